/*
 * Manages advert detail records: create, update, single and batch delete, lookup, paged listing
 * and toggling their enable status. Creation and update keep a remaining count tied to the total
 * count. The paged listing adds a sold quantity to each row. That quantity comes from parsing the
 * JSON sale content of every advert sale in one status and summing it per detail id. A second
 * lookup scans sales in another status and returns one summary row per sale that contains a given
 * detail id.
 */
package com.melritra.erp.exhibitionArea.project.advert.controller;

import com.alibaba.fastjson.JSONArray;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetail;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetailExtend;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertDetailService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertTypeService;
import com.melritra.erp.exhibitionArea.project.advert.vo.AdvertDetailVO;
import com.melritra.erp.exhibitionArea.project.advert.vo.AdvertSaleDetailVO;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "广告明细")
public class SmerpAdvertDetailController extends BaseController {

    /**
     * Source of the detail records that all the CRUD endpoints here read and write.
     */
    @Autowired
    private SmerpAdvertDetailService smerpAdvertDetailService;

    /**
     * Read only for sales filtered by service status, whose saleContent JSON is parsed here.
     */
    @Autowired
    private SmerpAdvertSaleService smerpAdvertSaleService;

    /**
     * Used only to expand a type id into the list of ids used by the paged query.
     */
    @Autowired
    private SmerpAdvertTypeService smerpAdvertTypeService;

    /**
     * 创建广告明细
     */
    @ApiOperation(value = "创建广告明细", httpMethod = "POST", notes = "创建广告明细")
    @PostMapping
    public Resp create(@ModelAttribute SmerpAdvertDetail smerpAdvertDetail) {
        supplementBasic(smerpAdvertDetail);
        // A new detail starts with nothing sold, so its remaining count equals its total count.
        smerpAdvertDetail.setRemainCount(smerpAdvertDetail.getTotalCount());
        boolean b = smerpAdvertDetailService.create(smerpAdvertDetail);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    /**
     * 修改广告明细
     */
    @ApiOperation(value = "修改广告明细", httpMethod = "POST", notes = "修改广告明细")
    @PostMapping
    public Resp update(@ModelAttribute SmerpAdvertDetail smerpAdvertDetail) {
        Integer id = smerpAdvertDetail.getId();
        if (id == null) {
            return RespBulider.badParameter();
        }
        // The stored record is read before the incoming object is written, because the new
        // remaining count depends on the old counts.
        SmerpAdvertDetail advertDetail = smerpAdvertDetailService.findById(id);
        Integer remainCount = advertDetail.getRemainCount();
        Integer totalCount = advertDetail.getTotalCount();
        Integer totalCountNew = smerpAdvertDetail.getTotalCount();
        // The remaining count moves by the change in total. For example, stored total 10 and
        // remaining 4 with new total 15 give 5 + 4 = 9, and new total 8 gives -2 + 4 = 2. A null
        // new total throws NullPointerException on unboxing.
        smerpAdvertDetail.setRemainCount((totalCountNew - totalCount) + remainCount);
        supplementLastUpdate(smerpAdvertDetail);
        boolean b = smerpAdvertDetailService.update(smerpAdvertDetail);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    /**
     * 删除广告种类
     */
    @ApiOperation(value = "删除广告种类", httpMethod = "POST", notes = "删除广告种类")
    @PostMapping
    public Resp delete(Integer id) {
        if (id == null) {
            return RespBulider.badParameter();
        }
        boolean b = smerpAdvertDetailService.deleteById(id);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    /**
     * 批量删除广告种类
     */
    @ApiOperation(value = "批量删除广告种类", httpMethod = "POST", notes = "批量删除广告种类")
    @PostMapping
    public Resp batchDelete(Integer[] ids) {
        // Both a null array and an empty array are answered with bad parameter before the service
        // is called.
        if (ArrayUtil.isEmpty(ids)) {
            return RespBulider.badParameter();
        }
        boolean b = smerpAdvertDetailService.batchDelete(ids);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    /**
     * 根据id获取广告明细
     */
    @ExculdeSecurity
    @ApiOperation(value = "获取广告明细", httpMethod = "POST", notes = "获取广告明细")
    @PostMapping
    public Resp findById(Integer id) {
        if (id == null) {
            return RespBulider.badParameter();
        }
        SmerpAdvertDetail smerpAdvertDetail = smerpAdvertDetailService.findById(id);
        AdvertDetailVO vo = new AdvertDetailVO();
        // The VO is built from whatever the service returned, with no buyCount set, unlike the
        // rows of the paged listing.
        vo.conversion(smerpAdvertDetail);
        return RespBulider.success(vo);
    }

    /**
     * 广告种类明细
     */
    @ApiOperation(value = "广告种类明细", httpMethod = "POST", notes = "广告种类明细")
    @PostMapping
    public Resp advertDetailAll(@ModelAttribute SmerpAdvertDetailExtend smerpAdvertDetail) {
        //根据广告类型Id查询它的子类Id集合
        Integer typeId = smerpAdvertDetail.getTypeId();
        // Only when typeId is given are typeIds filled from getChildLst. Otherwise typeIds stays
        // as it was bound from the request.
        if (typeId != null) {
            List<Integer> typeIds = smerpAdvertTypeService.getChildLst(typeId);
            smerpAdvertDetail.setTypeIds(typeIds);
        }
        //广告分页
        PageInfo<SmerpAdvertDetailExtend> page = smerpAdvertDetailService.selectPageByPageParam(smerpAdvertDetail);
        //统计已经售卖的广告数量
        Map<Integer, Integer> map = statisticalAdvertTotal();
        List<SmerpAdvertDetailExtend> list = page.getList();
        List<AdvertDetailVO> vos = new ArrayList<>();
        for (SmerpAdvertDetailExtend info : list) {

            AdvertDetailVO vo = new AdvertDetailVO();
            vo.conversion(info);
            // A detail with no counted sales gets null from the map, so its buyCount is null
            // rather than 0.
            vo.setBuyCount(map.get(info.getId()));
            vos.add(vo);
        }
        // Keeps the paging data of the query result but swaps its list for the VO list.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 统计已经销售的广告数量
     */
    private Map<Integer, Integer> statisticalAdvertTotal() {
        //查询销售的广告信息
        List<SmerpAdvertSale> smerpAdvertSales = smerpAdvertSaleService.listAdvertSaleByServiceStatus(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
        List<SmerpAdvertDetailExtend> smerpAdvertDetails = null;
        List<SmerpAdvertDetailExtend> smerpAdvertDetailList = new ArrayList<>();
        String saleContent = null;
        //解析销售广告中的销售内容字段集合
        for (SmerpAdvertSale smerpAdvertSale : smerpAdvertSales) {
            saleContent = smerpAdvertSale.getSaleContent();
            // Every element of every sale is gathered into one list before any summing happens.
            smerpAdvertDetails = JSONArray.parseArray(saleContent, SmerpAdvertDetailExtend.class);
            smerpAdvertDetailList.addAll(smerpAdvertDetails);
        }
        Map<Integer, Integer> map = new HashMap<>();
        //相同广告id的数量相加
        for (SmerpAdvertDetailExtend smerpAdvertDetail : smerpAdvertDetailList) {
            Integer id = smerpAdvertDetail.getId();
            Integer total = smerpAdvertDetail.getTotal();
            // Adds totals that share an id. For example, sale A [{id:3,total:2}] and sale B
            // [{id:3,total:5},{id:7,total:1}] give {3:7, 7:1}. A null total is stored as is on
            // first sight, but throws NullPointerException when added to an existing sum.
            if (map.containsKey(id)) {
                Integer integer = map.get(id);
                integer += total;
                map.put(id, integer);
            } else {
                map.put(id, total);
            }
        }
        return map;
    }

    /**
     * 修改广告上下架状态
     */
    @ApiOperation(value = "修改广告上下架状态", httpMethod = "POST", notes = "修改广告上下架状态")
    @PostMapping
    public Resp updateEnableStatus(Integer id, Integer enable) {
        // Both values are required. The enable value itself is not range-checked.
        if (id == null || enable == null) {
            return RespBulider.badParameter();
        }
        // The full stored record is loaded and only enable is changed, so the update writes every
        // other stored value back unchanged.
        SmerpAdvertDetail smerpAdvertDetail = smerpAdvertDetailService.findById(id);
        smerpAdvertDetail.setEnable(enable);
        boolean b = smerpAdvertDetailService.update(smerpAdvertDetail);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    /**
     * 根据广告id查询关联的销售信息
     */
    @ExculdeSecurity
    @ApiOperation(value = "根据广告id查询关联的销售信息", httpMethod = "POST", notes = "根据广告id查询关联的销售信息")
    @PostMapping
    public Resp listAdvertSaleByDetailId(Integer detailId) {
        //查询销售的广告信息
        List<SmerpAdvertSale> smerpAdvertSales = smerpAdvertSaleService.listAdvertSaleByServiceStatus(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT.getValue());
        List<SmerpAdvertDetailExtend> list = null;
        String saleContent = null;
        //解析json
        SmerpAdvertDetail advertDetail;
        List<AdvertSaleDetailVO> vos = new ArrayList<>();
        for (SmerpAdvertSale smerpAdvertSale : smerpAdvertSales) {
            saleContent = smerpAdvertSale.getSaleContent();
            list = JSONArray.parseArray(saleContent, SmerpAdvertDetailExtend.class);
            for (SmerpAdvertDetailExtend smerpAdvertDetail : list) {
                AdvertSaleDetailVO vo = new AdvertSaleDetailVO();

                //判断id是否相同,相同就保存数据
                Integer id = smerpAdvertDetail.getId();
                // A null detailId never matches, so the result is an empty list.
                if (id.equals(detailId)) {
                    vo.setCreateBy(smerpAdvertSale.getCreateBy());
                    vo.setCreateTime(DateUtil.toDateShort(smerpAdvertSale.getCreateTime()));
                    // The detail is read again for each matching sale to supply its name.
                    advertDetail = smerpAdvertDetailService.findById(id);
                    vo.setDetailName(advertDetail.getName());
                    vo.setExhibitorName(smerpAdvertSale.getExhibitorName());
                    // A sale without an agent id is reported as a self sale, and any other sale as
                    // an agent sale.
                    if (ObjectUtils.isNull(smerpAdvertSale.getAgentId())) {
                        vo.setSaleType(ErpConstant.SALE_TYPE_SELF);
                    } else {
                        vo.setSaleType(ErpConstant.SALE_TYPE_AGENT);
                    }
                    vo.setServiceStates(smerpAdvertSale.getServiceStates());
                    vo.setTotal(smerpAdvertDetail.getTotal());
                    vos.add(vo);
                    // Leaving the inner loop after the first match yields at most one row per
                    // sale, even if the sale lists the same detail twice.
                    break;
                }
            }
        }
        return RespBulider.success(vos);
    }
}
