/*
 * Serves the exhibitor service-order screens over HTTP POST by relaying queries and updates to
 * remote Dubbo services and reshaping the results. Some endpoints limit their results to
 * exhibitors tied to the session user, looked up through the local exhibitor base-info service.
 * Results are either paged, in which case each entity is converted to a view object and repacked
 * into a PageInfo, or built into files. One path streams order attachments into a zip and uploads
 * it to OSS. The other splits orders into payment categories and builds a six-sheet Excel
 * workbook. In that export, a single totals map is filled by installExportVo, copied out, and
 * cleared between categories.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.alibaba.fastjson.JSONArray;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.OssUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfoExtend;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitorService.bean.SmebServiceOrderDto;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.ExhibitorInfoVO;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.ServiceOrderExportVO;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.ServiceOrderVO;
import com.melritra.erp.exhibitionArea.order.vo.OrderWholeAmountVO;
import com.melritra.erp.utils.ExcelUtil;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderTemp;
import com.melritra.exhibitor.export.SmebExhibitorInfoServiceExport;
import com.melritra.exhibitor.export.SmebServiceListServiceExport;
import com.melritra.exhibitor.export.SmebServiceOrderServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 订单管理接口
 */
@RestController
@Api(tags = "订单管理")
public class SmebServiceOrderController extends BaseController{

    /**
     * Remote order service used by every endpoint except exhibitorNoPower. It does the querying,
     * paging, summing and updating that this controller only forwards to.
     */
    @Reference
    private SmebServiceOrderServiceExport smebServiceOrderServiceExport;
    @Reference
    private SmebServiceListServiceExport smebServiceListServiceExport;
    /**
     * Remote exhibitor-info service; only exhibitorNoPower calls it, to get its paged result.
     */
    @Reference
    private SmebExhibitorInfoServiceExport smebExhibitorInfoServiceExport;

    /**
     * Local service that resolves the exhibitor base-info records tied to the session user. Their
     * ids become filters for exhibitorNoPower and serviceOrderPage.
     */
    @Autowired
    private SmdmExhibitorBaseInfoService exhibitorBaseInfoService;

    /**
     * Returns the order entities exactly as the remote service finds them for the company name,
     * with no paging and no view-object conversion.
     */
    @PostMapping
    @ApiOperation(value = "根据公司名查询订单", httpMethod = "POST", notes = "根据公司名查询订单")
    public Resp ListByBName(@ApiParam(required = true, value = "公司名") String businessName) throws Exception {

        List<SmebServiceOrder> list = smebServiceOrderServiceExport.ListByBName(businessName);

        return RespBulider.success(list);
    }

    /**
     * Loads the full order, sets its guarantee flag and writes the whole entity back. The id must
     * match an existing order, because the looked-up result is dereferenced without a check.
     */
    @PostMapping
    @ApiOperation(value = "担保订单", httpMethod = "POST", notes = "担保订单")
    public Resp guaranteeOrder(@ApiParam(required = true, value = "订单id") Integer id){

        //查询订单
        SmebServiceOrder smebServiceOrder = smebServiceOrderServiceExport.findById(id);
        // The value 1 is what exportServiceOrder tests for when it puts an unpaid order on the
        // guaranteed sheet.
        smebServiceOrder.setIsGuarantee(1);
        smebServiceOrderServiceExport.update(smebServiceOrder);

        return  RespBulider.success();
    }

    /**
     * Uses the same load, modify and update pattern as guaranteeOrder, replacing any stored
     * callback agreement URL with the one given.
     */
    @PostMapping
    @ApiOperation(value = "重新回传合同", httpMethod = "POST", notes = "重新回传合同")
    public Resp callBackAgreement(@ApiParam(required = true, value = "订单id") Integer id,
                                  @ApiParam(required = true, value = "回传合同url") String url){

        //查询订单
        SmebServiceOrder smebServiceOrder = smebServiceOrderServiceExport.findById(id);
        smebServiceOrder.setAgreementUrlCallback(url);
        smebServiceOrderServiceExport.update(smebServiceOrder);

        return  RespBulider.success();
    }


    /**
     * Builds an exhibitor filter from the session, namely the user's exhibition ids and the user
     * as follow-up person. It then asks the remote service for a page of the result of
     * listExhibitorNoPower restricted to those exhibitors, and converts each row to
     * ExhibitorInfoVO.
     */
    @PostMapping
    @ApiOperation(value = "查看未订电光地展商"	, httpMethod = "POST", notes = "查看未订电光地展商")
    public Resp exhibitorNoPower(@ModelAttribute SmebExhibitorInfo smebExhibitorInfo) {
        UserSession userSession = getSession();

        SmdmExhibitorBaseinfoExtend smdmExhibitorBaseinfo = new SmdmExhibitorBaseinfoExtend();
        String exhibitionIds  = userSession.getExhibitionIds();
        // Fills the exhibition filter only when the session holds a non-blank id string; otherwise
        // the filter stays unset.
        installExhibitionIds(smdmExhibitorBaseinfo, exhibitionIds);
        smdmExhibitorBaseinfo.setFollowUpId(userSession.getUserId());
        List<SmdmExhibitorBaseinfoExtend> list = exhibitorBaseInfoService.ListByModel(smdmExhibitorBaseinfo);

        // If the user follows no exhibitors, null is passed on rather than an empty list, so the
        // remote query gets no id restriction from this field.
        List<Integer> exhibitorIds = null;
        if (ArrayUtil.isNotEmpty(list)){
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
        }
        smebExhibitorInfo.setExhibitorBaseinfoIds(exhibitorIds);

        PageInfo<SmebExhibitorInfo> page = smebExhibitorInfoServiceExport.listExhibitorNoPower(smebExhibitorInfo);
        List<ExhibitorInfoVO> vos = new ArrayList<>();
        for (SmebExhibitorInfo info : page.getList()) {
            ExhibitorInfoVO vo = new ExhibitorInfoVO();
            vo.conversion(info);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * Parses a comma-separated id string, so "3,7" becomes [3, 7]. Elements are not trimmed, so
     * "3, 7" makes Integer.valueOf throw NumberFormatException and the request fails.
     */
    private void installExhibitionIds(SmdmExhibitorBaseinfoExtend smdmExhibitorBaseinfo, String exhibitionIds) {
        if (StringUtil.isNotBlank(exhibitionIds)) {
            String[] split = exhibitionIds.split(",");
            List<Integer> ids = new ArrayList<>();
            for (String str: split) {
                ids.add(Integer.valueOf(str));
            }
            smdmExhibitorBaseinfo.setExhibitionIds(ids);
        }
    }

    /**
     * Uses the same filter as the Excel export to collect the matching orders, then zips their
     * attachment files. With no matching orders it returns success with no data and writes no
     * file.
     */
    @PostMapping
    @ApiOperation(value = "打包下载安装图", httpMethod = "POST", notes = "打包下载安装图")
    public Resp download(@RequestBody SmebServiceOrderDto serviceOrderDto) {
        List<SmebServiceOrder> list = smebServiceOrderServiceExport.serviceOrderList(serviceOrderDto.getSmebServiceOrder(), serviceOrderDto.getExhibitName(), serviceOrderDto.getNumber(), serviceOrderDto.getYear(), serviceOrderDto.getBoothId());
        if (CollectionUtils.isEmpty(list)) {
            return RespBulider.success();
        }
        // The random UUID gives each request its own local zip path under the configured
        // directory, so concurrent downloads do not overwrite each other.
        String filePath = YmlConfigUtil.getConfigByKey("exhibitorZipDir") + "/订单安装图-" + UUID.randomUUID().toString() + ".zip";
        // Passes one URL per order. Blank or null URLs are skipped inside the helper, so the zip
        // can have fewer entries than there are orders.
        String downloadUrl = download(filePath, list.stream().map(v -> v.getAttachmentUrl()).collect(Collectors.toList()));
        return RespBulider.success(downloadUrl);
    }

    /**
     * Streams each URL's content into a local zip, uploads the zip to OSS under erp/serviceOrder/
     * plus the file name, deletes the local copy and returns the upload URL. Any IOException is
     * printed and null is returned. That includes the ZipException that ZipOutputStream throws
     * when two URLs end in the same file name.
     */
    public String download(String filePath, List<String> files){
        String uploadUrl = null;
        try {
            File file = new File(filePath);
            ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(file));
            for (int i = 0; i < files.size(); i++) {
                String fileUrl = files.get(i);
                if(StringUtil.isBlank(fileUrl)){
                    continue;
                }
                URL url = new URL(fileUrl);

                //实例化ZipEntry对象
                zos.putNextEntry(new ZipEntry(fileUrl.substring(fileUrl.lastIndexOf("/") + 1)));

                InputStream fis = url.openConnection().getInputStream();
                byte[] buffer = new byte[1024];
                int r = 0;
                // Only the r bytes actually read are written, so a short final read does not copy
                // stale buffer contents.
                while ((r = fis.read(buffer, 0, 1024)) != -1) {
                    zos.write(buffer, 0, r);
                }
                fis.close();
            }
            // The zip must be closed before the file is reopened, because close writes the central
            // directory; without it the uploaded archive would be incomplete.
            zos.flush(); // 冲刷缓冲区
            zos.close();
            InputStream inputStream = new FileInputStream(file);
            uploadUrl = OssUtil.uploadObject(inputStream, "erp/serviceOrder/" + file.getName(), YmlConfigUtil.getConfigByKey("bucketName"));
            // The file is deleted only after a successful upload; if an exception is thrown
            // earlier, the local zip is left on disk.
            file.delete();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uploadUrl;
    }

    /**
     * Pages orders with the last argument set to null, so unlike serviceOrderPage it applies no
     * exhibitor-id restriction for the session user.
     */
    @PostMapping
    @ApiOperation(value = "全部服务订单分页", httpMethod = "POST", notes = "全部服务订单分页")
    public Resp serviceOrderAll(@RequestBody SmebServiceOrderDto serviceOrderDto) throws Exception{

        PageInfo<SmebServiceOrder> page = smebServiceOrderServiceExport.findServiceOrderPage(serviceOrderDto.getSmebServiceOrder(), serviceOrderDto.getExhibitName(), serviceOrderDto.getNumber(), serviceOrderDto.getYear(), serviceOrderDto.getBoothId(), null);
        List<ServiceOrderVO> vos = new ArrayList<>();
        for (SmebServiceOrder info : page.getList()) {
            ServiceOrderVO vo = new ServiceOrderVO();
            vo.conversion(info);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * Asks the remote service for the summed amounts under the same filters. If it returns null,
     * an empty OrderWholeAmountVO is sent rather than null.
     */
    @PostMapping
    @ApiOperation(value = "根据model查询订单金额总和", httpMethod = "POST", notes = "根据model查询订单金额总和")
    public Resp selectWhloleAmount(@RequestBody SmebServiceOrderDto serviceOrderDto) throws Exception{
        Resp resp = new Resp();
        SmebServiceOrder smebServiceOrder = smebServiceOrderServiceExport.selectWhloleAmountByModel(serviceOrderDto.getSmebServiceOrder(), serviceOrderDto.getExhibitName(), serviceOrderDto.getNumber(), serviceOrderDto.getYear(), serviceOrderDto.getBoothId(), null);
        OrderWholeAmountVO wholeAmountVO = new OrderWholeAmountVO();
        if(ObjectUtils.isNotNull(smebServiceOrder)){
            wholeAmountVO.conversion(smebServiceOrder);
        }
        return resp.success(wholeAmountVO);
    }


    /**
     * Builds one workbook containing four detail sheets by payment state, a summary sheet with
     * per-category totals, and a check sheet with totals over all orders. It returns the URL that
     * ExcelUtil gives back.
     */
    @PostMapping
    @ApiOperation(value = "下载订单", httpMethod = "POST", notes = "下载订单")
    public Resp exportServiceOrder(@RequestBody SmebServiceOrderDto serviceOrderDto) {
        try{
            Map<String, ServiceOrderExportVO> totalMap = new LinkedHashMap<String, ServiceOrderExportVO>();
            List dataList = new ArrayList();
            List<ServiceOrderExportVO> totalList = new ArrayList<>();
            List<ServiceOrderExportVO> checkTotalList = new ArrayList<>();

            List<SmebServiceOrder> smebServiceOrders = smebServiceOrderServiceExport.serviceOrderList(serviceOrderDto.getSmebServiceOrder(), serviceOrderDto.getExhibitName(), serviceOrderDto.getNumber(), serviceOrderDto.getYear(), serviceOrderDto.getBoothId());
            //4种订单集合
            List<SmebServiceOrder> paidInFullOrders = new ArrayList<>();
            List<SmebServiceOrder> guaranteedUnpaidOrders = new ArrayList<>();
            List<SmebServiceOrder> unguaranteedUnpaidOrders = new ArrayList<>();
            List<SmebServiceOrder> partlyPaidOrders = new ArrayList<>();
            // The four tests are independent ifs. An order with both amounts 0 and isGuarantee 1
            // goes into two lists, while one with paidAmount 0 and isGuarantee other than 0 or 1
            // goes into none. Only the check sheet is built from every order.
            for (SmebServiceOrder smebServiceOrder : smebServiceOrders) {
                //已付全款
                if(smebServiceOrder.getUnpaidAmount() == 0){
                    paidInFullOrders.add(smebServiceOrder);
                }
                //未付款,已担保
                if(smebServiceOrder.getPaidAmount() == 0 && smebServiceOrder.getIsGuarantee() == 1){
                    guaranteedUnpaidOrders.add(smebServiceOrder);
                }
                //未付款,无担保
                if(smebServiceOrder.getPaidAmount() == 0 && smebServiceOrder.getIsGuarantee() == 0){
                    unguaranteedUnpaidOrders.add(smebServiceOrder);
                }
                //未付全款
                if(smebServiceOrder.getUnpaidAmount() > 0 && smebServiceOrder.getPaidAmount() > 0){
                    partlyPaidOrders.add(smebServiceOrder);
                }
            }

            // installExportVo adds this category's per-item totals to totalMap. They are copied
            // into totalList in insertion order, so the summary sheet has one block per category,
            // each row tagged with its category name.
            List<ServiceOrderExportVO> paidInFullRows = installExportVo(paidInFullOrders,"已付全款订单",totalMap);
            if(totalMap.size() > 0){
                for (String str : totalMap.keySet()){
                    totalList.add(totalMap.get(str));
                }
            }
            // Clearing is required. Without it, the next category would add to these totals, and
            // the same total objects would be appended to totalList again.
            totalMap.clear();
            List<ServiceOrderExportVO> guaranteedUnpaidRows = installExportVo(guaranteedUnpaidOrders,"未付款已担保订单",totalMap);
            if(totalMap.size() > 0){
                for (String str : totalMap.keySet()){
                    totalList.add(totalMap.get(str));
                }
            }
            totalMap.clear();
            List<ServiceOrderExportVO> unguaranteedUnpaidRows = installExportVo(unguaranteedUnpaidOrders,"未付款未担保订单",totalMap);
            if(totalMap.size() > 0){
                for (String str : totalMap.keySet()){
                    totalList.add(totalMap.get(str));
                }
            }
            totalMap.clear();
            List<ServiceOrderExportVO> partlyPaidRows = installExportVo(partlyPaidOrders,"未付全款订单",totalMap);
            if(totalMap.size() > 0){
                for (String str : totalMap.keySet()){
                    totalList.add(totalMap.get(str));
                }
            }
            totalMap.clear();

            // Reprocesses all orders; the detail rows are discarded and only the totals are kept,
            // for the check sheet.
            installExportVo(smebServiceOrders,"核对统计",totalMap);
            if(totalMap.size() > 0){
                for (String str : totalMap.keySet()){
                    checkTotalList.add(totalMap.get(str));
                }
            }
            totalMap.clear();

            // The order of dataList must match the order of sheetNames and titleList, since entry
            // i of each describes the same sheet.
            dataList.add(paidInFullRows);
            dataList.add(guaranteedUnpaidRows);
            dataList.add(unguaranteedUnpaidRows);
            dataList.add(partlyPaidRows);
            dataList.add(totalList);
            dataList.add(checkTotalList);
            List<String> sheetNames = new ArrayList<>();
            List<Map<String, String>> titleList = new ArrayList<>();
            sheetNames.add("已付全款订单");
            // The four category sheets use detail columns.
            titleList.add(getServiceOrderDetailTitles());
            sheetNames.add("未付款已担保订单");
            titleList.add(getServiceOrderDetailTitles());
            sheetNames.add("未付款未担保订单");
            titleList.add(getServiceOrderDetailTitles());
            sheetNames.add("未付全款订单");
            titleList.add(getServiceOrderDetailTitles());
            sheetNames.add("统计页");
            // The summary and check sheets use aggregate columns.
            titleList.add(getServiceOrderTitles());

            sheetNames.add("核对统计页");
            titleList.add(getServiceOrderTitles());


            if (null != dataList) {
                // The timestamp goes only to the minute, as in ...-14-05.xls, so two exports in
                // the same minute produce the same file path.
                String d = new SimpleDateFormat("yyyy-MM-dd-HH-mm").format(new Date());
                String filePath = "erp/serviceOrder/水电订单详情" + d + ".xls";
                String url = ExcelUtil.exportExcel(titleList, dataList, null, -2, 1, 1, sheetNames, filePath);
                return RespBulider.success(url);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return RespBulider.success();
    }

    /**
     * Turns each order's orderContent JSON array into one row per item, with booth data copied
     * from the parent order. It also accumulates a total per service name into the caller's map,
     * tagging each total with covarianceItem.
     */
    private List<ServiceOrderExportVO> installExportVo(List<SmebServiceOrder> list, String covarianceItem, Map<String, ServiceOrderExportVO> totalMap){
        //解析导出对象
        List<ServiceOrderExportVO> vos = new ArrayList<>();
        for (SmebServiceOrder smebServiceOrder : list) {
            String orderContent = smebServiceOrder.getOrderContent();
            List<SmebServiceOrderTemp> tempList = JSONArray.parseArray(orderContent, SmebServiceOrderTemp.class);
            for (SmebServiceOrderTemp smebServiceOrderTemp : tempList) {
                ServiceOrderExportVO vo = new ServiceOrderExportVO();
                vo.setAgreementExhibitName(smebServiceOrder.getAgreementExhibitName());
                vo.setBoothId(smebServiceOrder.getBoothId());
                vo.setBoothNo(smebServiceOrder.getBoothNo());
                vo.setBoothArea(smebServiceOrder.getBoothArea());
                // Only booth types 1 and 2 are mapped; any other value leaves the booth type
                // column empty.
                if (smebServiceOrder.getBoothType() == 1) {
                    vo.setBoothType("光地");
                }else if (smebServiceOrder.getBoothType() == 2){
                    vo.setBoothType("标摊");
                }
                vo.setServiceListName(smebServiceOrderTemp.getServiceListName());
                vo.setSpecifica(smebServiceOrderTemp.getSpecifica());
                vo.setCount(smebServiceOrderTemp.getTotal());
                vo.setRemark(smebServiceOrderTemp.getRemark() == null ? "" : smebServiceOrderTemp.getRemark());
                vo.setCreateTime(DateUtil.toTime(smebServiceOrder.getCreateTime()));
                // Stored prices are divided by 100, and the float cast makes this real division:
                // 12345 becomes 123.45, whereas integer division would give 123.
                vo.setInnerPrice((float)smebServiceOrderTemp.getInnerPrice() / 100);
                vo.setLeasePrice((float) smebServiceOrderTemp.getLeasePrice() / 100);
                vo.setTotalPrice((float) smebServiceOrderTemp.getTotalPrice() / 100);

                // Totals are keyed by service name only. Items with the same name but a different
                // spec or settlement price are merged, and the total row keeps the spec and inner
                // price of the first item seen.
                ServiceOrderExportVO obj = totalMap.get(vo.getServiceListName());
                if(null == obj){
                    obj = new ServiceOrderExportVO();
                    obj.setCount(0);
                    obj.setTotalPrice(0f);
                    obj.setSpecifica(vo.getSpecifica());
                    obj.setServiceListName(vo.getServiceListName());
                    obj.setInnerPrice(vo.getInnerPrice());
                    obj.setCovarianceItem(covarianceItem);
                    totalMap.put(vo.getServiceListName(),obj);
                }

                Integer count = vo.getCount();
                // Count and total price are summed across items. An item with count 2 and total
                // 30.0 added to an existing 3 and 45.0 gives 5 and 75.0.
                obj.setCount(obj.getCount() + count);
                obj.setTotalPrice(obj.getTotalPrice() + vo.getTotalPrice());
                vos.add(vo);
            }
        }
        return vos;
    }

    /**
     * Restricts paging to the session user's exhibitors. When there are none it returns success
     * with no data, so the remote service never receives an empty id list.
     */
    @PostMapping
    @ApiOperation(value = "服务订单分页", httpMethod = "POST", notes = "服务订单分页")
    public Resp serviceOrderPage(@RequestBody SmebServiceOrderDto serviceOrderDto) throws Exception{

        List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
        List<Integer> exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
        if(ArrayUtil.isEmpty(exhibitorIds)){
            return RespBulider.success();
        }
        PageInfo<SmebServiceOrder> page = smebServiceOrderServiceExport.findServiceOrderPage(serviceOrderDto.getSmebServiceOrder(), serviceOrderDto.getExhibitName(), serviceOrderDto.getNumber(), serviceOrderDto.getYear(), serviceOrderDto.getBoothId(), exhibitorIds);
        List<ServiceOrderVO> vos = new ArrayList<>();
        for (SmebServiceOrder info : page.getList()) {
            ServiceOrderVO vo = new ServiceOrderVO();
            vo.conversion(info);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }


    /**
     * The LinkedHashMap keeps insertion order, which fixes the column order. The keys match the
     * setter suffixes of ServiceOrderExportVO, and the values are the header captions.
     */
    public Map<String, String> getServiceOrderTitles(){
        Map<String, String> map = new LinkedHashMap<>();
        map.put("CovarianceItem","统计项");
        map.put("ServiceListName","项目名称");
        map.put("Specifica","项目规格");
        map.put("InnerPrice","与展馆结算单价");
        map.put("Count","数量");
        map.put("TotalPrice","总价");
        return map;
    }

    /**
     * Column map for the four detail sheets, in the same key-to-caption form as
     * getServiceOrderTitles, with order-level fields before item fields.
     */
    public static Map<String,String> getServiceOrderDetailTitles() {
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("AgreementExhibitName","公司名称");
        map.put("BoothId","展馆");
        map.put("BoothNo", "展位号");
        map.put("BoothArea", "展位面积");
        map.put("BoothType","展位类型");
        map.put("ServiceListName", "项目名称");
        map.put("Specifica", "项目规格");
        map.put("Count","数量");
        map.put("CreateTime", "订单时间");
        map.put("InnerPrice", "与展馆结算单价");
        map.put("LeasePrice", "用户单价");
        map.put("TotalPrice", "总价");
        map.put("Remark","备注");
        return map;
    }
}
