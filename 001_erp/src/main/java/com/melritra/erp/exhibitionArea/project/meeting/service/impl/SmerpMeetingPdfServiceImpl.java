/*
 * Builds one meeting-room sale document as a PDF and returns its storage URL. The integer type
 * picks a classpath HTML template. Sale, contact, exhibitor, sponsor and creator data then fill
 * its ${obj.*} placeholders. The private helpers turn the sale's JSON room list and payment terms
 * into HTML table rows for those placeholders. The filled HTML is written to a temporary file and
 * converted to PDF; the HTML is then deleted. The PDF is uploaded to an OSS bucket and the local
 * copy is deleted, so only the uploaded object outlives the call.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.OssUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.config.bean.SmerpSponsorBusinessBaseinfo;
import com.melritra.erp.config.service.SmerpMeetingPayRatioConfigService;
import com.melritra.erp.config.service.SmerpSponsorBusinessBaseinfoService;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContact;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgentContactService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactService;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetailExtend;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingPdfService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingQuotationService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingRoomDetailService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingRoomService;
import com.melritra.erp.utils.AmountUtil;
import com.melritra.erp.utils.CustomWKHtmlToPdfUtil;
import com.melritra.erp.utils.FileUtil;
import com.melritra.erp.utils.Number2UpperUtil;
import com.melritra.erp.utils.OssUrlUtil;
import com.melritra.erp.utils.YmlConfigUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Description 会议室销售单、合同、报价单PDF生成
 * @ClassName SmerpMeetingPdfServiceImpl
 **/
@Service
public class SmerpMeetingPdfServiceImpl implements SmerpMeetingPdfService {

    @Autowired
    private SmdmExhibitorContactService contactService;

    @Autowired
    private SmdmExhibitorAgentContactService agentContactService;

    @Autowired
    private SmerpSponsorBusinessBaseinfoService baseinfoService;

    /**
     * Finds the sale's creator, whose name, mobile, phone and email fill the quotation and
     * contract contact placeholders.
     */
    @Autowired
    private SmdmUserService userService;

    /**
     * Looked up by the sale's exhibitor id and contact id; its fields are used only when a
     * matching contact is found.
     */
    @Autowired
    private SmdmExhibitorContactService smdmExhibitorContactService;

    /**
     * Supplies the exhibitor short name and zip code for the Chinese contract.
     */
    @Autowired
    private SmdmExhibitorBaseInfoService smdmExhibitorBaseInfoService;

    @Autowired
    private SmerpMeetingQuotationService smerpMeetingQuotationService;

    @Autowired
    private SmerpMeetingRoomService smerpMeetingRoomService;

    @Autowired
    private SmerpMeetingRoomDetailService smerpMeetingDetailService;

    /**
     * Loaded by the sale's sponsor id to fill the sponsor name, address, bank and account
     * placeholders.
     */
    @Autowired
    private SmerpSponsorBusinessBaseinfoService sponsorBusinessBaseinfoService;

    /**
     * Gives the advance-payment percentage for a project, which payRatioConfig uses to split the
     * payment schedule into two rows.
     */
    @Autowired
    private SmerpMeetingPayRatioConfigService MeetingPayRatioConfigService;

    /**
     * The no argument names both temporary files and feeds the OSS path for types 1, 2 and 8. The
     * result is the upload URL, or null when the upload throws UnsupportedEncodingException.
     */
    @Override
    public String createMeetingSalePdf(SmerpMeetingSale meetingSale, SmerpProjectMeeting projectMeeting, String no, Integer type, String newSurplusDate) {

        /**
         * 1代表带有报价单，2代表中文合同，3代表合同缴费凭证通知,4代表补交余款通知 8英文合同
         */
        String htmlPath = null;
        // The type codes here must match the cases of the filling switch below, so a new document
        // type needs a case in both.
        switch (type) {
            case 1:
                htmlPath = "static/meeting/contract_quotation.html";
                break;
            case 2:
                htmlPath = "static/meeting/contract_cn.html";
                break;
            case 3:
                htmlPath = "static/meeting/contract_pay.html";
                break;
            case 4:
                htmlPath = "static/meeting/contract_repay.html";
                break;
            case 8:
                htmlPath = "static/meeting/contract_en.html";
                break;
            default:
                break;
        }
        String ossFilePath = null;
        String temporaryPath = null;
        try {
            // The returned directory is joined to the file names by plain concatenation, so any
            // trailing separator has to come from it.
            temporaryPath = FileUtil.getFilePath();
        } catch (FileNotFoundException e) {

        }
        // Both temporary files share the document number, e.g. no "Q001" gives Q001.pdf and
        // Q001.html in the same directory.
        String pdfFilePath = temporaryPath + no + ".pdf";
        String htmlFilePath = temporaryPath + no + ".html";
        //读取模板
        Resource resource = new ClassPathResource(htmlPath);
        InputStream inputStream = null;
        try {
            inputStream = resource.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //读取html转为String形式
        String htmlContent = FileUtil.readFile(inputStream);
        Integer exhibitorId = meetingSale.getExhibitorId();
        Integer contactId = meetingSale.getContactId();
        Integer sponsorId = meetingSale.getSponsorId();
        SmerpSponsorBusinessBaseinfo sponsorBusinessBaseinfo = sponsorBusinessBaseinfoService.findById(sponsorId);
        SmdmExhibitorContact smdmExhibitorContact = smdmExhibitorContactService.findByExhibitorIdAndContactId(exhibitorId, contactId);
        meetingSale.getSaleContent();
        SmdmUser smdmUser = userService.findSmdmUserById(meetingSale.getCreateById());
        // Formats year, month and day with Chinese unit characters, padding month and day to two
        // digits.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy年MM月dd日");

        // Each case sets its own OSS path and replaces only its own template's placeholders.
        // String.replace swaps every occurrence, and any placeholder left unmatched stays as
        // literal text in the PDF.
        switch (type) {
            case 1:
                ossFilePath = OssUrlUtil.meetingQuotationFilePath(meetingSale, projectMeeting, no);
                //公司名称
                htmlContent = htmlContent.replace("${obj.comFullName}", meetingSale.getExhibitorName());
                //联系人
                if (smdmExhibitorContact != null) {
                    // Null contact fields become empty strings because String.replace throws
                    // NullPointerException on a null replacement.
                    htmlContent = htmlContent.replace("${obj.contact}", smdmExhibitorContact.getName()).replace("${obj.contactMobile}",
                            smdmExhibitorContact.getMobile() == null ? "" : smdmExhibitorContact.getMobile());
                    htmlContent = htmlContent.replace("${obj.contactEmail}", smdmExhibitorContact.getEmail() == null ? "" : smdmExhibitorContact.getEmail());
                }
                // The actual amount is divided by 100 with integer division before formatting, so
                // 12345 becomes 123 and the remainder is dropped.
                htmlContent = htmlContent.replace("${obj.quotationNo}", no).replace("${obj.totalPrice}", AmountUtil.format(meetingSale.getActualAmount() / 100));
                htmlContent = htmlContent.replace("${obj.quotationDate}", DateUtil.toDateShort(new Date()));
                //负责联系人
                htmlContent = htmlContent.replace("${obj.quotationMobile}", smdmUser.getMobile()).replace("${obj.quotationName}", smdmUser.getName());
                //会议室明细
                String itemDetail = getItemDetail(meetingSale.getSaleContent());
                htmlContent = htmlContent.replace("${obj.detail}", itemDetail);
                // In the quotation the sponsor name is filled only when the sponsor record exists.
                if (sponsorBusinessBaseinfo != null) {
                    htmlContent = htmlContent.replace("${obj.sponsorName}", sponsorBusinessBaseinfo.getName());
                }
                break;
            case 2:
                // The contract uses the agreement exhibit name rather than the exhibitor name that
                // the quotation uses.
                ossFilePath = OssUrlUtil.meetingAgreementFilePath(meetingSale, projectMeeting, no);
                //合同编号
                htmlContent = htmlContent.replace("${obj.agreementNo}", no);
                //参展企业
                htmlContent = htmlContent.replace("${obj.comFullName}", meetingSale.getAgreementExhibitName());
                htmlContent = htmlContent.replace("${obj.address}", meetingSale.getAddress() == null ? "" : meetingSale.getAddress());
                if (smdmExhibitorContact != null) {
                    //联系人
                    htmlContent = htmlContent.replace("${obj.contact}", smdmExhibitorContact.getName()).replace("${obj.contactTelphone}", smdmExhibitorContact.getTel() == null ? "" : smdmExhibitorContact.getTel());
                    htmlContent = htmlContent.replace("${obj.contactEmail}", smdmExhibitorContact.getEmail() == null ? "" : smdmExhibitorContact.getEmail()).replace("${obj.contactMobile}", smdmExhibitorContact.getMobile() == null ? "" : smdmExhibitorContact.getMobile());
                    //职务
                    htmlContent = htmlContent.replace("${obj.contactPosition}", smdmExhibitorContact.getPosition() == null ? "" : smdmExhibitorContact.getPosition());
                }
                // The exhibitor record is fetched only for the contract, in a second lookup by the
                // same exhibitor id.
                SmdmExhibitorBaseinfo smdmExhibitorBaseinfo = smdmExhibitorBaseInfoService.findById(exhibitorId);
                if (smdmExhibitorBaseinfo != null) {
                    //展商简称
                    htmlContent = htmlContent.replace("${obj.shortName}", smdmExhibitorBaseinfo.getShortName() == null ? "" : smdmExhibitorBaseinfo.getShortName());
                    //邮编
                    htmlContent = htmlContent.replace("${obj.code}", smdmExhibitorBaseinfo.getZipcode() == null ? "" : smdmExhibitorBaseinfo.getZipcode());
                }
                //会议室详情
                htmlContent = htmlContent.replace("${obj.meetingDetail}", agreementMeetingDetail(meetingSale));
                // The key is spelled "yaer" here and must match the template text exactly, or the
                // year is not filled.
                htmlContent = htmlContent.replace("${obj.yaer}", projectMeeting.getYear().toString()).replace("${obj.exhibitName}", projectMeeting.getExhibitName());
                // One truncated whole amount feeds both the worded and the numeric total, e.g.
                // 250099 gives 2500 for each, so the two always agree.
                int totalPrice = meetingSale.getActualAmount() / 100;
                // The worded amount is wrapped in a span with class "big" before it fills the
                // totalPriceEn placeholder.
                String totalPriceEn = Number2UpperUtil.number2CNMontrayUnit(new BigDecimal(totalPrice));
                htmlContent = htmlContent.replace("${obj.totalPriceEn}", "<span class=\"big\">" + totalPriceEn + "</span>").replace("${obj.totalPrice}", AmountUtil.format(totalPrice));
                //余款日期
                htmlContent = htmlContent.replace("${obj.surplusDate}", sd.format(meetingSale.getSurplusDate()));
                //电子文件提交日期
                htmlContent = htmlContent.replace("${obj.fileLastSubmitDate}", sd.format(meetingSale.getFileLastSubmitDate()));
                //备注
                htmlContent = htmlContent.replace("${obj.agreementRemark}", meetingSale.getAgreementRemark() == null ? "&nbsp;" : escapeHtml(meetingSale.getAgreementRemark()));
                //负责联系人
                htmlContent = htmlContent.replace("${obj.sponsorContact}", smdmUser.getName()).replace("${obj.sponsorMobile}", smdmUser.getMobile());
                htmlContent = htmlContent.replace("${obj.sponsorTel}", smdmUser.getPhone() == null ? "" : smdmUser.getPhone()).replace("${obj.sponsorEmail}", smdmUser.getEmail() == null ? "" : smdmUser.getEmail());
                // Unlike the quotation, the contract and the payment notice read the sponsor
                // fields with no null check on the sponsor record.
                htmlContent = htmlContent.replace("${obj.sponsorName}", sponsorBusinessBaseinfo.getName()).replace("${obj.sponsorAddress}", sponsorBusinessBaseinfo.getAddress());
                htmlContent = htmlContent.replace("${obj.sponsorBank}", sponsorBusinessBaseinfo.getBank()).replace("${obj.sponsorAccount}", sponsorBusinessBaseinfo.getAccounts());
                break;
            case 3:
                /*费用到账通知*/
                ossFilePath = OssUrlUtil.meetingPaymentFilePath(meetingSale, projectMeeting);
                //公司名称
                htmlContent = htmlContent.replace("${obj.comFullName}", meetingSale.getAgreementExhibitName());
                //联系人
                if (smdmExhibitorContact != null) {
                    htmlContent = htmlContent.replace("${obj.contact}", smdmExhibitorContact.getName()).replace("${obj.contactEmail}", smdmExhibitorContact.getEmail() == null ? "" : smdmExhibitorContact.getEmail());
                }
                //会议室详情
                htmlContent = htmlContent.replace("${obj.meetingDetail}", payMeetingDetail(meetingSale));
                //总金额
                htmlContent = htmlContent.replace("${obj.totalPrice}", AmountUtil.format(meetingSale.getActualAmount() / 100));
                htmlContent = htmlContent.replace("${obj.sponsorName}", sponsorBusinessBaseinfo.getName());
                htmlContent = htmlContent.replace("${obj.sponsorBank}", sponsorBusinessBaseinfo.getBank()).replace("${obj.sponsorAccount}", sponsorBusinessBaseinfo.getAccounts());
                // Fills the payment schedule rows that payRatioConfig builds from the sale's
                // payment type.
                htmlContent = htmlContent.replace("${obj.payTime}", payRatioConfig(meetingSale));
                // The notice carries the date on which it is generated.
                htmlContent = htmlContent.replace("${obj.newDate}", sd.format(new Date()));
                break;
            case 4:
                /*补余款到账通知*/
                ossFilePath = OssUrlUtil.getMeetingPaymentSurplusFilePath(meetingSale, projectMeeting);
                // Types 4 and 8 only set the upload path, so their templates are converted with no
                // placeholders replaced.
                break;
            case 8:
                ossFilePath = OssUrlUtil.meetingAgreementFilePath(meetingSale, projectMeeting, no);
                break;
            default:
                break;
        }

        try {
            // The template stream is needed only for the earlier read, so it is closed before any
            // file output.
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //把替换值写入模板并生成HTML
        FileUtil.writerFile(htmlFilePath, htmlContent);
        //生成PDF
        try {
            // Conversion errors are printed and the method carries on to open and upload the PDF.
            CustomWKHtmlToPdfUtil.htmlToPdf(htmlFilePath, pdfFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The HTML file is deleted right after conversion because only the PDF is uploaded.
        FileUtil.delF(htmlFilePath);
        File pdfFile = new File(pdfFilePath);
        InputStream pdfStream = null;
        try {
            pdfStream = new FileInputStream(pdfFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The bucket name comes from the configuration key "bucketName".
        String bucketName = YmlConfigUtil.getConfigByKey("bucketName");
        String url = null;
        try {
            // The finally block deletes the local PDF whether or not the upload throws.
            url = OssUtil.uploadObject(pdfStream, ossFilePath, bucketName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            FileUtil.delF(pdfFilePath);
        }
        try {
            pdfStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns the URL from the upload, which stays null if the upload threw.
        return url;
    }

    /**
     * Builds the payment schedule rows: two rows for type 1, one row for type 2, and an empty
     * string for any other type. Amounts are divided by 100 with integer division.
     */
    private String payRatioConfig(SmerpMeetingSale smerpMeetingSale) {
        StringBuilder sb = new StringBuilder();
        Integer paymentType = smerpMeetingSale.getPaymentType();
        // Comparing the Integer with an int literal unboxes it, so a null payment type throws
        // NullPointerException here.
        if (paymentType == 1) {
            Integer advanceRatio = MeetingPayRatioConfigService.findAdvanceRatioByProjectId(smerpMeetingSale.getProjectId());
            sb.append("<tr><td>预付款</td><td>").append(advanceRatio).append("%</td><td>").append(AmountUtil.format(smerpMeetingSale.getAdvanceAmount() / 100))
                    .append("</td><td>").append(DateUtil.toDateShort(smerpMeetingSale.getAdvenceDate())).append("</td></tr>");
            // The balance percentage is 100 minus the advance ratio, e.g. an advance of 30 shows
            // 30% and 70%, so the two rows sum to 100%.
            sb.append("<tr><td>余款</td><td>").append(100 - advanceRatio).append("%</td><td>").append(AmountUtil.format(smerpMeetingSale.getSurplusAmount() / 100))
                    .append("</td><td>").append(DateUtil.toDateShort(smerpMeetingSale.getSurplusDate())).append("</td></tr>");
        } else if (paymentType == 2) {
            // A one-off payment shows the full actual amount at 100%, dated with the balance date.
            sb.append("<tr><td>一次性付款</td><td>").append("100%</td><td>").append(AmountUtil.format(smerpMeetingSale.getActualAmount() / 100))
                    .append("</td><td>").append(DateUtil.toDateShort(smerpMeetingSale.getSurplusDate())).append("</td></tr>");
        }
        return sb.toString();
    }

    /**
     * Builds one row per room from the sale's JSON list: the escaped room name, the raw total and
     * the total price divided by 100.
     */
    private String payMeetingDetail(SmerpMeetingSale meetingSale) {
        List<SmerpMeetingRoomDetailExtend> list = JSONArray.parseArray(meetingSale.getSaleContent(), SmerpMeetingRoomDetailExtend.class);
        StringBuilder sb = new StringBuilder();
        SmerpMeetingRoomDetailExtend smerpMeetingDetail;
        for (SmerpMeetingRoomDetailExtend aList : list) {
            smerpMeetingDetail = aList;
            Integer totalPrice = smerpMeetingDetail.getTotalPrice();
            String format = AmountUtil.format(totalPrice / 100);
            sb.append("<tr><td>").append(escapeHtml(smerpMeetingDetail.getRoomName())).append("</td><td>").append(smerpMeetingDetail.getTotal()).append("</td> <td>").append(format).append("</td></tr>");
        }
        return sb.toString();
    }

    /**
     * Renders the contract's numbered room rows. The sale-level discount decides whether each row
     * shows only the total or the price calculation.
     */
    private String agreementMeetingDetail(SmerpMeetingSale meetingSale) {
        Integer discount = meetingSale.getDiscount();
        List<SmerpMeetingRoomDetailExtend> list = JSONArray.parseArray(meetingSale.getSaleContent(), SmerpMeetingRoomDetailExtend.class);
        StringBuilder sb = new StringBuilder();
        // A discount above 100 gives the plain layout. At 100 or below, each row shows unit price
        // × item discount = total. For example, price 100000 and total 90000 become 1000 and 900
        // before formatting, with the item's discount printed unchanged between them.
        if (discount > 100) {
            for (int i = 0; i < list.size(); i++) {
                SmerpMeetingRoomDetailExtend view = list.get(i);
                // Rows are numbered from 1 using the loop index, followed by the escaped room
                // name.
                sb.append("<tr><td>").append(i + 1).append("、会议室：").append(escapeHtml(view.getRoomName())).append("；");
                // The remark is appended only when it is neither null nor empty.
                if (StringUtils.hasLength(view.getRemark())) {
                    sb.append("备注：").append(escapeHtml(view.getRemark()));
                }
                sb.append("</td><td>").append(AmountUtil.format(view.getTotalPrice() / 100)).append("元").append("</td></tr>");
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                SmerpMeetingRoomDetailExtend view = list.get(i);
                sb.append("<tr><td>").append(i + 1).append("、会议室：").append(escapeHtml(view.getRoomName())).append("；");
                if (StringUtils.hasLength(view.getRemark())) {
                    sb.append("备注：").append(escapeHtml(view.getRemark()));
                }
                sb.append("</td><td>").append(AmountUtil.format(view.getPrice() / 100)).append(" × ").append(view.getDiscount()).append(" = ").append(AmountUtil.format(view.getTotalPrice() / 100)).append("元").append("</td></tr>");

            }
        }
        return sb.toString();
    }

    /**
     * 获取会议室明细
     */
    private String getItemDetail(String saleContent) {
        if (StringUtil.isBlank(saleContent)) {
            return "";
        }
        List<SmerpMeetingRoomDetailExtend> list = JSONArray.parseArray(saleContent, SmerpMeetingRoomDetailExtend.class);
        String detail = "";
        SmerpMeetingRoomDetailExtend smerpMeetingDetail;
        for (SmerpMeetingRoomDetailExtend aList : list) {
            smerpMeetingDetail = aList;
            // A null remark becomes an empty cell; any other remark is HTML-escaped.
            String remark = smerpMeetingDetail.getRemark() == null ? "" : escapeHtml(smerpMeetingDetail.getRemark());
            detail = detail + "<tr><td >" + escapeHtml(smerpMeetingDetail.getRoomName()) + "</td><td >" + AmountUtil.format(smerpMeetingDetail.getPrice() / 100) + "</td><td >" + AmountUtil.format(smerpMeetingDetail.getTotalPrice() / 100) + "</td><td >" + smerpMeetingDetail.getPutStyle() + "</td><td >" + smerpMeetingDetail.getBaseConfig() + "</td><td >" + remark + "</td></tr>";
        }
        return detail;
    }

    /**
     * Ampersands are replaced first so the entities added by the later replacements are not
     * escaped again, e.g. "A&B<1>" becomes "A&amp;B&lt;1&gt;". A null input returns null.
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
