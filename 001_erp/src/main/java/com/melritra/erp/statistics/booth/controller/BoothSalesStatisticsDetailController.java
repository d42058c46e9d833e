/*
 * Lists and exports booth sale records whose status is forced to normal. The paged list can narrow
 * sales to chosen exhibitions through their project booth ids, then tags each VO as a self or
 * agent sale. The export loads every matching sale and copies it into an extend bean. It adds
 * converted amounts, the agent's business name, and labels for sale type, booth type and order
 * status. It then writes an .xls through ExcelUtil, with column headers from the caller's
 * exportData JSON, and returns the resulting URL.
 */
package com.melritra.erp.statistics.booth.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgent;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgentService;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSaleExtend;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.exhibitionArea.project.booth.vo.BoothSaleVO;
import com.melritra.erp.utils.ExcelUtil;
import com.melritra.erp.common.utils.NumberUtil;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 销售数据详情 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "销售数据详情")
public class BoothSalesStatisticsDetailController extends BaseController {
    /**
     * Source of the sale records for both the list and the export.
     */
    @Autowired
    private SmerpBoothSaleService boothSaleService;
    /**
     * Resolves exhibitions to project booths so the list can filter by project id.
     */
    @Autowired
    private SmerpProjectBoothService projectBoothService;
    /**
     * Looked up once per exported sale that has an agent.
     */
    @Autowired
    private SmdmExhibitorAgentService agentService;

    /**
     * 导出销售详情Excel表。
     *
     * @param sale
     * @return 成功或失败
     */
    @ApiOperation(value = "下载销售数据详情", httpMethod = "POST", notes = "下载销售数据详情")
    @PostMapping
    public Resp exportSaleDetail(@ApiParam(required = true, value = "订单对象") SmerpBoothSaleExtend sale, String exportData)
            throws Exception {
        // A blank exportData fails with code "500" before any query runs.
        if (StringUtil.isBlank(exportData))
            return RespBulider.failure("500", "请选择需要导入的字段值");
        // Overrides any status the caller sent, so only normal records are exported.
        sale.setStatus(ErpConstant.STATUS_NORMAL);
        // Unpaged query, so the export covers every matching record.
        List<SmerpBoothSale> list = boothSaleService.findByList(sale);

        List<SmerpBoothSaleExtend> extendList = new ArrayList<>();
        for (SmerpBoothSale dbSale : list) {
            SmerpBoothSaleExtend saleExtend = new SmerpBoothSaleExtend();
            // copyProperties fills the fields shared with the sale; the export-only fields are set
            // below.
            BeanUtils.copyProperties(dbSale, saleExtend);
            // Each amount is converted only when present; a null amount leaves its export field
            // unset instead of failing.
            if (ObjectUtils.isNotNull(dbSale.getActualAmount()))
                saleExtend.setExportActualAmount(NumberUtil.toFloat(dbSale.getActualAmount(), 100));
            if (ObjectUtils.isNotNull(dbSale.getAmount()))
                saleExtend.setExportAmount(NumberUtil.toFloat(dbSale.getAmount(), 100));
            if (ObjectUtils.isNotNull(dbSale.getPaidAmount()))
                saleExtend.setExportPaidAmount(NumberUtil.toFloat(dbSale.getPaidAmount(), 100));
            if (ObjectUtils.isNotNull(dbSale.getUnpaidAmount()))
                saleExtend.setExportUnpaidAmount(NumberUtil.toFloat(dbSale.getUnpaidAmount(), 100));
            // 代理商名称
            if (dbSale.getAgentId() != null) {
                // One service call per agent sale; when the agent is not found the name stays
                // unset.
                SmdmExhibitorAgent agent = agentService.findById(dbSale.getAgentId());
                if (!Objects.isNull(agent)) {
                    saleExtend.setAgentName(agent.getBusinessName());
                }
            }
            // 销售类型
            saleExtend.setSaleTypeStr(dbSale.getAgentId() != null ? "代理" : "自售");
            //标准展位/光地
            saleExtend.setBoothTypeStr(dbSale.getBoothType() == 1 ? "标摊" : "光地");
            //订单状态
            saleExtend.setServiceStatesStr(getServiceStatesStr(dbSale.getServiceStates()));
            extendList.add(saleExtend);
        }
        //Excel表单中表头  表头与具体内容对应
        JSONArray json = JSONArray.fromObject(exportData);
        // A minute-level timestamp plus a random suffix in the file name keeps each export apart.
        String d = new SimpleDateFormat("yyyy-MM-dd-HH-mm").format(new Date());
        // The minute stamp plus a random UUID gives each export a separate path under erp/order/.
        String filePath = "erp/order/销售详情" + d + "-" + UUID.randomUUID() + ".xls";
        // The string that exportExcelOss returns is sent back as the response data.
        String url = ExcelUtil.exportExcelOss(ExcelUtil.excelTitle(json), extendList, null, -1, 1, 1, "", filePath);
        return RespBulider.success(url);
    }

    /**
     * 查找销售数据详情-分页
     *
     * @return 展位销售表列表集合
     */
    @ApiOperation(value = "销售数据详情-分页", httpMethod = "POST", notes = "销售数据详情-分页")
    @PostMapping
    public Resp<PageInfo> boothSaleList(@RequestBody SmerpBoothSaleExtend boothSale) {
        // 筛选展会的展位数据
        if (!CollectionUtils.isEmpty(boothSale.getExhibitionIds())) {
            // When exhibitions are given, the filter narrows to their project booth ids; if none
            // match, an empty page is returned.
            List<SmerpProjectBooth> booth = projectBoothService.findByExhibit(boothSale.getExhibitionIds(), boothSale.getNumber(), boothSale.getYear());
            // booth may be non-null yet empty, and that case takes the empty-page branch.
            if (!CollectionUtils.isEmpty(booth)) {
                // Project booth ids replace any projectIds the caller sent.
                boothSale.setProjectIds(booth.stream().map(v -> v.getId()).collect(Collectors.toList()));
            } else {
                // Returns early with an empty page instead of running an unfiltered query.
                return RespBulider.success(new PageInfo(new ArrayList<>()));
            }
        }

        // 有效状态
        boothSale.setStatus(ErpConstant.STATUS_NORMAL);

        // Paging comes from the fields carried on boothSale.
        PageInfo<SmerpBoothSale> page = boothSaleService.findByModel(boothSale);

        List<BoothSaleVO> vos = new ArrayList<>();
        for (SmerpBoothSale sboothSale : page.getList()) {
            BoothSaleVO vo = new BoothSaleVO();
            vo.conversion(sboothSale);
            // A null agent id marks a self sale; any agent id marks an agent sale.
            if (ObjectUtils.isNull(sboothSale.getAgentId())) {
                vo.setSaleType(ErpConstant.SALE_TYPE_SELF);
            } else {
                vo.setSaleType(ErpConstant.SALE_TYPE_AGENT);
            }

            vos.add(vo);
        }

        // Copies paging metadata from page into a new PageInfo holding the VOs; the raw List cast
        // lets VOs fill a PageInfo typed for sales.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * Rebuilds the map on each call; a null or unknown code returns null, since HashMap.get
     * returns null for a missing key.
     */
    private String getServiceStatesStr(Integer serviceStates) {
        Map<Integer, String> maps = new HashMap<>();
        maps.put(1, "价格确认");
        maps.put(2, "提交报价单审批");
        maps.put(3, "报价单审批拒绝");
        maps.put(4, "报价单审批通过");
        maps.put(5, "提交合同审批");
        maps.put(6, "合同审批拒绝");
        maps.put(7, "合同审批通过");
        maps.put(8, "待付款");
        maps.put(9, "已付部分款");
        maps.put(10, "交易完成");
        String serviceStatesStr = maps.get(serviceStates);
        return serviceStatesStr;
    }
}
