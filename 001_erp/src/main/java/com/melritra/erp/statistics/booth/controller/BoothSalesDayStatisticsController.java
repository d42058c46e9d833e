/*
 * Serves the daily booth-sales statistics in three views (by exhibition, by hall and by
 * salesperson), a detail list of sale records, and an Excel export that puts the three views on
 * separate sheets. Each query endpoint loads daily statistic rows from its service, converts each
 * row into a BoothDayStatisticsVO and derives whole-number percentages from that VO's counts and
 * amounts. The exhibition and salesperson paths first overwrite fields of the request with values
 * from the current user session, so the session limits what the services return. The export reuses
 * the same queries through private builder methods, turns each VO into a map row and appends a
 * 14-cell total row made by installTotal.
 */
package com.melritra.erp.statistics.booth.controller;

import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSaleExtend;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayHallStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayProjectStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayUserStatistics;
import com.melritra.erp.statistics.booth.dto.BoothSalesDayStatisticsDTO;
import com.melritra.erp.statistics.booth.dto.BoothSalesStatistics;
import com.melritra.erp.statistics.booth.service.SmerpBoothDayHallStatisticsService;
import com.melritra.erp.statistics.booth.service.SmerpBoothDayProjectStatisticsService;
import com.melritra.erp.statistics.booth.service.SmerpBoothDayUserStatisticsService;
import com.melritra.erp.statistics.booth.vo.BoothDayStatisticsDetailVO;
import com.melritra.erp.statistics.booth.vo.BoothDayStatisticsExcelVO;
import com.melritra.erp.statistics.booth.vo.BoothDayStatisticsVO;
import com.melritra.erp.utils.excel.ExcelTool;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "展位日销售统计")
public class BoothSalesDayStatisticsController extends BaseController {

    /**
     * Each of the four services is used by one query endpoint and again by the matching export
     * builder, so a change to a service's filtering affects both the screen view and the
     * spreadsheet.
     */
    @Autowired
    private SmerpBoothDayProjectStatisticsService boothDayProjectStatisticsService;
    @Autowired
    private SmerpBoothDayHallStatisticsService boothDayHallStatisticsService;
    @Autowired
    private SmerpBoothDayUserStatisticsService boothDayUserStatisticsService;
    @Autowired
    private SmerpBoothSaleService boothSaleService;


    /**
     * 按展会查询
     */
    @PostMapping
    @ApiOperation(value = "按展会查询展位销售统计", notes = "按展会查询展位销售统计", httpMethod = "POST")
    public Resp<List<BoothDayStatisticsVO>> findBoothSalesStatisticsByexhibit(@RequestBody BoothSalesStatistics boothSalesStatistics) {
        // Whatever statistics level and exhibition ids the client sent are replaced by the
        // session's values before the query runs, so the request body cannot widen the result.
        UserSession userSession = getSession();
        boothSalesStatistics.setStatisticsLevel(userSession.getStatisticsLevel());
        boothSalesStatistics.setExhibitionIds(userSession.getExhibitionIds());

        List<SmerpBoothDayProjectStatistics> list = boothDayProjectStatisticsService.findByDayTimeAndExhibitId(boothSalesStatistics);
        List<BoothDayStatisticsVO> vos = new ArrayList<>();
        for(SmerpBoothDayProjectStatistics statistics : list){
            BoothDayStatisticsVO vo = new BoothDayStatisticsVO();
            vo.conversion(statistics);
            // 展位签约面积占比计算
            Double percentage = vo.getTargetArea() > 0 ? vo.getSignBoothArea() * 100 / vo.getTargetArea() : 0D;
            // 回款率(%)：(定金回款+结清尾款)数量 占 回签数量
            Integer returnRate = 0;
            // Integer division truncates the count rate, and the guard leaves it at 0 when nothing
            // is signed. For example, 3 down payments plus 1 full payment over 7 signed gives 400
            // / 7 = 57.
            if(vo.getSignCount() > 0){
                returnRate = (vo.getDownPaymentCount() + vo.getPaymentAllCount()) * 100 / vo.getSignCount();
            }
            // 回款金额率(%)：(定金回款+结清尾款)金额 占 (定金回款+结清尾款+未付)金额
            Long returnMoneyRate = 0L;
            // The sum of paid and unpaid amounts is the divisor, and the guard skips the division
            // when it is not positive, so the rate stays 0. Example: (3000 + 2000) * 100 / (3000 +
            // 2000 + 5000) = 50.
            if((vo.getDownPaymentAmount() + vo.getPaymentAllAmount() + vo.getUnpaidAmount()) > 0){
                returnMoneyRate = (vo.getDownPaymentAmount() + vo.getPaymentAllAmount()) * 100
                        / (vo.getDownPaymentAmount() + vo.getPaymentAllAmount() + vo.getUnpaidAmount());
            }

            // intValue drops any fractional part rather than rounding. For example, a percentage
            // of 61.7 is stored as 61.
            vo.setSignBoothAreaPercentage(percentage.intValue());
            vo.setReturnRatePercentage(returnRate.intValue());;
            vo.setReturnRateMoneyPercentage(returnMoneyRate.intValue());
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }


    /**
     * 按展馆查询
     */
    @PostMapping
    @ApiOperation(value = "按展馆查询展位销售统计", notes = "按展馆查询展位销售统计", httpMethod = "POST")
    public Resp<List<BoothDayStatisticsVO>> findBoothSalesStatisticsByHall(@RequestBody BoothSalesStatistics boothSalesStatistics) {
        // Only the day and the hall list from the request body reach the service here. No session
        // values are written to the request before this query, unlike the other two query
        // endpoints.
        List<SmerpBoothDayHallStatistics> list = boothDayHallStatisticsService.findByDayTimeAndHall(boothSalesStatistics.getDayTime(), boothSalesStatistics.getHalls());
        List<BoothDayStatisticsVO> vos = new ArrayList<>();
        for(SmerpBoothDayHallStatistics statistics : list){
            BoothDayStatisticsVO vo = new BoothDayStatisticsVO();
            vo.conversion(statistics);
            // 展位签约面积占比计算
            Double percentage = vo.getTargetArea() > 0 ? vo.getSignBoothArea() * 100 / vo.getTargetArea() : 0D;
            // 回款率(%)：(定金回款+结清尾款)数量 占 回签数量
            Integer returnRate = 0;
            if(vo.getSignCount() > 0){
                returnRate = (vo.getDownPaymentCount() + vo.getPaymentAllCount()) * 100 / vo.getSignCount();
            }
            // 回款金额率(%)：(定金回款+结清尾款)金额 占 (定金回款+结清尾款+未付)金额
            Long returnMoneyRate = 0L;
            if((vo.getDownPaymentAmount() + vo.getPaymentAllAmount() + vo.getUnpaidAmount()) > 0){
                returnMoneyRate = (vo.getDownPaymentAmount() + vo.getPaymentAllAmount()) * 100
                        / (vo.getDownPaymentAmount() + vo.getPaymentAllAmount() + vo.getUnpaidAmount());
            }

            vo.setSignBoothAreaPercentage(percentage.intValue());
            vo.setReturnRatePercentage(returnRate.intValue());;
            vo.setReturnRateMoneyPercentage(returnMoneyRate.intValue());
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }


    /**
     * 按业务员查询
     */
    @PostMapping
    @ApiOperation(value = "按业务员查询展位销售统计", notes = "按业务员查询展位销售统计", httpMethod = "POST")
    public Resp<List<BoothDayStatisticsVO>> findBoothSalesUserStatistics(@RequestBody BoothSalesStatistics boothSalesStatistics) {
        // Besides the level and exhibition ids, this view also copies the session's department id
        // and name into the request for the salesperson query.
        UserSession userSession = getSession();
        boothSalesStatistics.setStatisticsLevel(userSession.getStatisticsLevel());
        boothSalesStatistics.setExhibitionIds(userSession.getExhibitionIds());
        boothSalesStatistics.setDepartmentId(userSession.getDepartmentId());
        boothSalesStatistics.setName(userSession.getName());

        List<SmerpBoothDayUserStatistics> list = boothDayUserStatisticsService.findByDayTime(boothSalesStatistics);
        List<BoothDayStatisticsVO> vos = new ArrayList<>();
        for(SmerpBoothDayUserStatistics statistics : list){
            BoothDayStatisticsVO vo = new BoothDayStatisticsVO();
            vo.conversion(statistics);
            // 回款率(%)：(定金回款+结清尾款)数量 占 回签数量
            Integer returnRate = 0;
            // These guards test for != 0 rather than > 0, so a negative total still takes the
            // division branch. Only a zero total keeps the rate at 0.
            if(vo.getSignCount() != 0){
                returnRate = (vo.getDownPaymentCount() + vo.getPaymentAllCount()) * 100 / vo.getSignCount();
            }
            // 回款金额率(%)：(定金回款+结清尾款)金额 占 (定金回款+结清尾款+未付)金额
            Long returnMoneyRate = 0L;
            if((vo.getDownPaymentAmount() + vo.getPaymentAllAmount() + vo.getUnpaidAmount()) != 0){
                returnMoneyRate = (vo.getDownPaymentAmount() + vo.getPaymentAllAmount()) * 100
                        / (vo.getDownPaymentAmount() + vo.getPaymentAllAmount() + vo.getUnpaidAmount());
            }

            vo.setSignBoothAreaPercentage(returnRate.intValue());
            vo.setReturnRatePercentage(returnRate.intValue());;
            vo.setReturnRateMoneyPercentage(returnMoneyRate.intValue());

            vos.add(vo);
        }

        return RespBulider.success(vos);
    }

    /**
     * 日报表详情销售数据
     */
    @PostMapping
    @ApiOperation(value = "日报表详情销售数据", notes = "日报表详情销售数据", httpMethod = "POST")
    public Resp findSalesByParamsForDayStatistics(@ModelAttribute BoothSalesDayStatisticsDTO boothSalesDayStatisticsDTO) {
        // Both the service states and the day are required. If either is missing, the request is
        // rejected before any query runs. The DTO is bound with @ModelAttribute, so it comes from
        // request parameters rather than a JSON body.
        if (boothSalesDayStatisticsDTO.getServiceStates() == null || boothSalesDayStatisticsDTO.getDayTime() == null) {
            return RespBulider.badParameter();
        }
        List<SmerpBoothSaleExtend> list = boothSaleService.findSalesByParamsForDayStatistics(boothSalesDayStatisticsDTO);
        List<BoothDayStatisticsDetailVO> vos = new ArrayList<>();
        // Each element is handled through its SmerpBoothSale type, so the detail VO is filled only
        // through conversion from that base type.
        for (SmerpBoothSale boothSale : list) {
            BoothDayStatisticsDetailVO vo = new BoothDayStatisticsDetailVO();
            vo.conversion(boothSale);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "导出", notes = "导出", httpMethod = "POST")
    public Resp export(@RequestBody BoothSalesStatistics boothSalesStatistics) {
        // All four session values are written into one request object, which is then passed to
        // every sheet builder. The hall builder reads only the day and halls from it.
        UserSession userSession = getSession();
        boothSalesStatistics.setStatisticsLevel(userSession.getStatisticsLevel());
        boothSalesStatistics.setExhibitionIds(userSession.getExhibitionIds());
        boothSalesStatistics.setDepartmentId(userSession.getDepartmentId());
        boothSalesStatistics.setName(userSession.getName());

        List<BoothDayStatisticsExcelVO> vos = new ArrayList<>();

        // 按展会
        BoothDayStatisticsExcelVO projectVO = installBoothDayProjectStatistics(boothSalesStatistics);
        // Every sheet carries its own sheet name and a row-label field key. Sheets are added in
        // the order exhibition, hall, salesperson, and that list order is what reportMergeXls
        // receives.
        projectVO.setSheetName("展会");
        projectVO.setFieldName("exhibitName");
        vos.add(projectVO);

        // 按展馆
        BoothDayStatisticsExcelVO hallVO = installBoothDayHallStatistics(boothSalesStatistics);
        hallVO.setSheetName("展馆");
        hallVO.setFieldName("hall");
        vos.add(hallVO);

        // 按业务员
        BoothDayStatisticsExcelVO userVO = installBoothDayStatistics(boothSalesStatistics);
        userVO.setSheetName("业务员");
        userVO.setFieldName("userName");
        vos.add(userVO);

        try {
            String sheetTitle = "展位销售数据日报表（" + boothSalesStatistics.getDayTime() + "）";
            // head0 repeats a label once for each column it spans and has 14 entries, matching the
            // 14 colName keys and the 14 total cells. head1 has 12 entries, covering every column
            // after the first two.
            String head0[] = {"展会", "销售面积", "合同发出", "合同发出", "合同回签","合同回签","合同回签","合同回签","已付定金(已回签)","已付定金(已回签)", "结清余款(已回签)","结清余款(已回签)", "未付定金(已回签)","未付定金(已回签)"};
            String head1[] = { "数量(家)", "面积(平米)", "数量(家)", "面积(平米)", "销售率(%)","金额(元)","数量(家)","金额(元)","数量(家)","金额(元)","数量(家)", "金额(元)"};
            String headnum0[] = { "1,2,0,0", "1,2,1,1", "1,1,2,3", "1,1,4,7","1,1,8,9","1,1,10,11","1,1,12,13"};
            String colName[] = {
                    "exhibitName","targetArea","issueCount","issueBoothArea",
                    "signCount","signBoothArea","signBoothAreaPercentage","signBoothAmount",
                    "downPaymentCount","downPaymentAmount",
                    "paymentAllCount","paymentAllAmount",
                    "unpaidCount","unpaidAmount"};
            // The day string is embedded in both the sheet title and the file name; a random
            // suffix keeps exports of the same day apart.
            String filePath = "erp/boothDayStatistics/展位销售数据日报表-" + boothSalesStatistics.getDayTime() + "-" + UUID.randomUUID() + ".xls";
            // The spreadsheet is written to filePath, and the returned URL is what the client gets
            // as the response data.
            String url = ExcelTool.reportMergeXls(vos, sheetTitle, head0, headnum0, head1, colName, filePath);
            return RespBulider.success(url);
        } catch (Exception e) {
            e.printStackTrace();
            return RespBulider.success();
        }
    }

    /**
     * Runs the same exhibition query as the screen endpoint but derives only the signed-area
     * percentage; the two return rates are not computed for the export rows. Each VO is kept both
     * as a map row for the sheet and in a list used for the totals.
     */
    private BoothDayStatisticsExcelVO installBoothDayProjectStatistics(BoothSalesStatistics boothSalesStatistics) {
        List<SmerpBoothDayProjectStatistics> list = boothDayProjectStatisticsService.findByDayTimeAndExhibitId(boothSalesStatistics);
        BoothDayStatisticsExcelVO boothDayStatisticsExcelVO = new BoothDayStatisticsExcelVO();
        List<Map<String, Object>> data = new ArrayList<>();
        List<BoothDayStatisticsVO> vos = new ArrayList<>();
        for(SmerpBoothDayProjectStatistics statistics : list){
            BoothDayStatisticsVO vo = new BoothDayStatisticsVO();
            vo.conversion(statistics);
            Double percentage = vo.getTargetArea() > 0 ? vo.getSignBoothArea() * 100 / vo.getTargetArea() : 0D;
            vo.setSignBoothAreaPercentage(percentage.intValue());
            vos.add(vo);
            Map<String, Object> map = ExcelTool.objectToMap(vo);
            data.add(map);
        }
        // Passing true makes the total row include the target area and the overall sales rate.
        // Those figures only exist at exhibition and hall level.
        String[] str = installTotal(vos, true);
        boothDayStatisticsExcelVO.setList(data);
        boothDayStatisticsExcelVO.setTotal(str);
        return boothDayStatisticsExcelVO;
    }

    /**
     * Mirrors the exhibition builder for halls, filtering only by the request's day and hall list.
     */
    private BoothDayStatisticsExcelVO installBoothDayHallStatistics(BoothSalesStatistics boothSalesStatistics) {
        List<SmerpBoothDayHallStatistics> list = boothDayHallStatisticsService.findByDayTimeAndHall(boothSalesStatistics.getDayTime(), boothSalesStatistics.getHalls());
        BoothDayStatisticsExcelVO boothDayStatisticsExcelVO = new BoothDayStatisticsExcelVO();
        List<Map<String, Object>> data = new ArrayList<>();
        List<BoothDayStatisticsVO> vos = new ArrayList<>();
        for(SmerpBoothDayHallStatistics statistics : list){
            BoothDayStatisticsVO vo = new BoothDayStatisticsVO();
            vo.conversion(statistics);
            Double percentage = vo.getTargetArea() > 0 ? vo.getSignBoothArea() * 100 / vo.getTargetArea() : 0D;
            vo.setSignBoothAreaPercentage(percentage.intValue());
            vos.add(vo);
            Map<String, Object> map = ExcelTool.objectToMap(vo);
            data.add(map);
        }
        String[] str = installTotal(vos, true);
        boothDayStatisticsExcelVO.setList(data);
        boothDayStatisticsExcelVO.setTotal(str);
        return boothDayStatisticsExcelVO;
    }

    /**
     * No percentage is derived for salesperson rows. Passing false to installTotal leaves total
     * cells 1 and 6 unset (null), because there is no target area at this level.
     */
    private BoothDayStatisticsExcelVO installBoothDayStatistics(BoothSalesStatistics boothSalesStatistics) {
        List<SmerpBoothDayUserStatistics> list = boothDayUserStatisticsService.findByDayTime(boothSalesStatistics);
        BoothDayStatisticsExcelVO boothDayStatisticsExcelVO = new BoothDayStatisticsExcelVO();
        List<Map<String, Object>> data = new ArrayList<>();
        List<BoothDayStatisticsVO> vos = new ArrayList<>();
        for(SmerpBoothDayUserStatistics statistics : list){
            BoothDayStatisticsVO vo = new BoothDayStatisticsVO();
            vo.conversion(statistics);
            vos.add(vo);
            Map<String, Object> map = ExcelTool.objectToMap(vo);
            data.add(map);
        }

        String[] str = installTotal(vos, false);
        boothDayStatisticsExcelVO.setList(data);
        boothDayStatisticsExcelVO.setTotal(str);
        return boothDayStatisticsExcelVO;
    }

    /**
     * Builds a total row whose cell positions line up with colName: cell 0 holds the label, and
     * cells 1 to 13 hold sums over every VO, formatted as text. flag decides whether cells 1
     * (target area) and 6 (sales rate) are filled. With an empty list, every sum is 0, and the
     * sales rate becomes 0% because the target total is not positive.
     */
    private String[] installTotal(List<BoothDayStatisticsVO> vos, boolean flag) {
        String[] str = new String[14];
        str[0] = "总计";

        double targetAreaTotal = 0;
        // 目标面积(只计算按照展会展馆的)
        if (flag) {
            // The target total is kept in a local variable because the sales-rate step further
            // down needs it as its divisor.
            targetAreaTotal = vos.stream().mapToDouble(v -> v.getTargetArea()).sum();
            str[1] = ExcelTool.subZeroAndDot(String.valueOf(targetAreaTotal));
        }
        // 合同发出数量
        Integer issueCountTotal = vos.stream().mapToInt(v -> v.getIssueCount()).sum();
        str[2] = String.valueOf(issueCountTotal);

        // 合同发出面积
        double issueBoothAreaTotal = vos.stream().mapToDouble(v -> v.getIssueBoothArea()).sum();
        str[3] = ExcelTool.subZeroAndDot(String.valueOf(issueBoothAreaTotal));

        // 合同回签数量
        Integer signCountTotal = vos.stream().mapToInt(v -> v.getSignCount()).sum();
        str[4] = String.valueOf(signCountTotal);

        // 合同回签面积
        double signBoothAreaTotal = vos.stream().mapToDouble(v -> v.getSignBoothArea()).sum();
        str[5] = ExcelTool.subZeroAndDot(String.valueOf(signBoothAreaTotal));

        // 销售率(%)：合同回签面积总数 占 目标面积总数
        if (flag) {
            // The overall rate comes from the summed areas, not from averaging the row
            // percentages. Example: targets 1000 and 500 with signed areas 300 and 150 give 450 *
            // 100 / 1500 = 30, written as "30%".
            Double percentage = targetAreaTotal > 0 ? signBoothAreaTotal * 100 / targetAreaTotal : 0D;
            int signBoothAreaPercentageTotal = percentage.intValue();
            str[6] = String.valueOf(signBoothAreaPercentageTotal) + "%";
        }

        // 合同回签金额(/100 后格式化为String)
        long signBoothAmountTotal = vos.stream().mapToLong(v -> v.getSignBoothAmount()).sum();
        // Dividing by 100.0 produces a double, so the last two digits are kept as a fraction.
        // Integer division by 100 would drop them before formatting.
        str[7] = ExcelTool.formatString(signBoothAmountTotal / 100.0);

        // 已付定金（已签约）数量
        int downPaymentCountTotal = vos.stream().mapToInt(v -> v.getDownPaymentCount()).sum();
        str[8] = String.valueOf(downPaymentCountTotal);

        // 已付定金（已签约）金额
        long downPaymentAmountTotal = vos.stream().mapToLong(v -> v.getDownPaymentAmount()).sum();
        // The down-payment, full-payment and unpaid amounts follow the same pattern: add as long,
        // divide by 100.0, format.
        str[9] = ExcelTool.formatString(downPaymentAmountTotal / 100.0);

        // 结清余款（已签约）数量
        int paymentAllCountTotal = vos.stream().mapToInt(v -> v.getPaymentAllCount()).sum();
        str[10] = String.valueOf(paymentAllCountTotal);

        // 结清余款（已签约）金额
        long paymentAllAmountTotal = vos.stream().mapToLong(v -> v.getPaymentAllAmount()).sum();
        str[11] = ExcelTool.formatString(paymentAllAmountTotal / 100.0);

        // 未付定金（已签约）数量
        int unpaidCountTotal = vos.stream().mapToInt(v -> v.getUnpaidCount()).sum();
        str[12] = String.valueOf(unpaidCountTotal);

        // 未付定金（已签约）金额
        long unpaidAmountTotal = vos.stream().mapToLong(v -> v.getUnpaidAmount()).sum();
        str[13] = ExcelTool.formatString(unpaidAmountTotal / 100.0);

        // Cells not assigned above remain null in the returned array.
        return str;
    }

}
