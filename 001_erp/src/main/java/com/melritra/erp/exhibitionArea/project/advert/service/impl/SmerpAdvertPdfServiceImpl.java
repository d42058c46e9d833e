/*
 * Builds an advertising-sale document as a PDF and returns the URL it was uploaded to. The type
 * code picks an HTML template from the classpath, and the sale, project, contact, creator user and
 * sponsor records fill its ${obj.*} placeholders through plain string replacement. The private
 * helpers turn the sale's JSON content into HTML table rows, and text values pass through
 * escapeHtml first. The filled HTML goes to a temporary file named after the document number, is
 * converted to PDF and then deleted, and the PDF is deleted once the upload finishes. Stored
 * amounts are shown after integer division by 100.
 */
package com.melritra.erp.exhibitionArea.project.advert.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.OssUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.config.bean.SmerpSponsorBusinessBaseinfo;
import com.melritra.erp.config.service.SmerpAdvertPayRatioConfigService;
import com.melritra.erp.config.service.SmerpSponsorBusinessBaseinfoService;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentContact;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContact;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgentContactService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactService;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetail;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetailExtend;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertDetailService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertPdfService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertQuotationService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertTypeService;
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
 * Spring service whose injected lookups supply the records that fill the templates; the class
 * holds no per-call state apart from these services.
 */
@Service
public class SmerpAdvertPdfServiceImpl implements SmerpAdvertPdfService {

    @Autowired
    private SmdmExhibitorContactService contactService;

    /**
     * Used only for type 2 when the sale has an agent, to fill the sponsor contact fields from the
     * agent's contact.
     */
    @Autowired
    private SmdmExhibitorAgentContactService agentContactService;

    @Autowired
    private SmerpSponsorBusinessBaseinfoService baseinfoService;
    
    /**
     * Resolves the sale's creator, whose name and mobile appear on quotations and, when there is
     * no agent, as the sponsor contact on contracts.
     */
    @Autowired
    private SmdmUserService userService;

    /**
     * Finds the customer contact from the sale's exhibitor id and contact id; a null result leaves
     * the contact placeholders unreplaced.
     */
    @Autowired
    private SmdmExhibitorContactService smdmExhibitorContactService;

    /**
     * Supplies the short name and zip code shown on the Chinese contract.
     */
    @Autowired
    private SmdmExhibitorBaseInfoService smdmExhibitorBaseInfoService;

    @Autowired
    private SmerpAdvertQuotationService smerpAdvertQuotationService;

    @Autowired
    private SmerpAdvertTypeService smerpAdvertTypeService;

    /**
     * Looked up once per sale line by id to get the item's display name and, in one contract
     * layout, its unit price.
     */
    @Autowired
    private SmerpAdvertDetailService smerpAdvertDetailService;

    /**
     * Supplies the sponsor's name, address, bank and account shown on the documents.
     */
    @Autowired
    private SmerpSponsorBusinessBaseinfoService sponsorBusinessBaseinfoService;

    /**
     * Provides the project's advance-payment percentage for payment notices with split payment.
     */
    @Autowired
    private SmerpAdvertPayRatioConfigService advertPayRatioConfigService;

    /**
     * 合同类型 1报价单 2合同中文 3付款单 4尾款付款单 8合同英文 9专场付款单
     */
    @Override
    public String createAdvertSalePdf(SmerpAdvertSale advertSale, SmerpProjectAdvert projectAdvert, String no, Integer type,String newSurplusDate) {
        // Only types 1, 2, 3, 4, 8 and 9 select a template, and any other value leaves htmlPath
        // null.
        String htmlPath = null;
        switch (type){
            case 1:
                htmlPath = "static/advert/contract_quotation.html";
                break;
            case 2:
                htmlPath = "static/advert/contract_cn.html";
                break;
            case 3:
                htmlPath = "static/advert/contract_pay.html";
                break;
            case 4:
                htmlPath = "static/advert/contract_repay.html";
                break;
            case 8:
                htmlPath = "static/advert/contract_en.html";
                break;
            case 9:
                htmlPath = "static/advert/contract_special.html";
                break;
        }

        String ossFilePath = null;
        // Working files go in a fixed subfolder of the JVM temp directory, and the trailing
        // separator lets file names be appended directly.
        String temporaryPath = new File(System.getProperty("java.io.tmpdir"), "temporaryErpPath") + File.separator;

        // The HTML and PDF names come from the document number, so two calls with the same number
        // at once would use the same files.
        String pdfFilePath = temporaryPath + no + ".pdf";
        String htmlFilePath = temporaryPath + no + ".html";
        Resource resource = new ClassPathResource(htmlPath);
        InputStream inputStream = null;
        try {
            // A read failure is only printed, which leaves inputStream null for the read and the
            // close that follow.
            inputStream = resource.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The whole template is read into one string, and every later replace returns a new copy
        // of it.
        String s = FileUtil.readFile(inputStream);

        Integer exhibitorId = advertSale.getExhibitorId();
        Integer contactId = advertSale.getContactId();
        Integer sponsorId = advertSale.getSponsorId();

        SmerpSponsorBusinessBaseinfo sponsorBusinessBaseinfo = sponsorBusinessBaseinfoService.findById(sponsorId);
        // May return null, and each branch checks for that before using the contact.
        SmdmExhibitorContact smdmExhibitorContact = smdmExhibitorContactService.findByExhibitorIdAndContactId(exhibitorId, contactId);
        advertSale.getSaleContent();
        SmdmUser smdmUser = userService.findSmdmUserById(advertSale.getCreateById());

        // The begin date is formatted with the year and the end date without it, so the range
        // reads year-month-day, a dash, then month-day.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy年M月d日");
        SimpleDateFormat sd1 = new SimpleDateFormat("M月d日");
        String exhibitBeginDate = sd.format(projectAdvert.getExhibitBeginDate());
        String exhibitEndDate = sd1.format(projectAdvert.getExhibitEndDate());
        // Chooses the storage path and fills placeholders by type; types 4, 8 and 9 only set the
        // path and convert the template unchanged.
        switch (type){
            case 1:
                ossFilePath = OssUrlUtil.advertQuotationFilePath(advertSale,projectAdvert,no);
                // The quotation shows the exhibitor name, while the contract and payment notice
                // use the agreement exhibitor name.
                s = s.replace("${obj.comFullName}",escapeHtml(advertSale.getExhibitorName()));
                if (smdmExhibitorContact != null ){
                    // Missing mobile or email becomes an empty string, so the field reads blank
                    // rather than showing the raw placeholder.
                    s = s.replace("${obj.contact}", escapeHtml(smdmExhibitorContact.getName())).replace("${obj.contactMobile}",smdmExhibitorContact.getMobile() == null ? "" : escapeHtml(smdmExhibitorContact.getMobile()));
                    s = s.replace("${obj.contactEmail}", smdmExhibitorContact.getEmail() == null ? "" : escapeHtml(smdmExhibitorContact.getEmail()));
                }
                s = s.replace("${obj.number}", projectAdvert.getNumber().toString());
                s = s.replace("${obj.exhibitDate}", exhibitBeginDate+ "-" + exhibitEndDate);
                s = s.replace("${obj.yaer}",projectAdvert.getYear().toString()).replace("${obj.exhibitName}",escapeHtml(projectAdvert.getExhibitName()));
                // The integer division drops any remainder, so a stored 1234599 is shown through
                // AmountUtil.format as 12345.
                s = s.replace("${obj.quotationNo}", escapeHtml(no)).replace("${obj.totalPrice}", AmountUtil.format(advertSale.getActualAmount().intValue()/100));
                s = s.replace("${obj.quotationDate}", DateUtil.toDateShort(new Date()));
                s = s.replace("${obj.quotationMobile}",escapeHtml(smdmUser.getMobile())).replace("${obj.quotationName}",escapeHtml(smdmUser.getName()));
                // Returns ready-made rows with text already escaped, so the result is inserted as
                // it is.
                String itemDetail = getItemDetail(advertSale.getSaleContent());

                s = s.replace("${obj.detail}", itemDetail);
                // With no sponsor record the sponsor name placeholder stays in the output as
                // literal text.
                if( sponsorBusinessBaseinfo !=null){
                    s = s.replace("${obj.sponsorName}", escapeHtml(sponsorBusinessBaseinfo.getName()));
                }
                break;
            case 2:
                // Passes the document number into the path, unlike the payment paths in cases 3, 4
                // and 9.
                ossFilePath = OssUrlUtil.advertAgreementFilePath(advertSale,projectAdvert,no);
                s = s.replace("${obj.agreementNo}", escapeHtml(no)).replace("${obj.comFullName}", escapeHtml(advertSale.getAgreementExhibitName()));
                s = s.replace("${obj.address}", advertSale.getAddress() == null ? "" : escapeHtml(advertSale.getAddress()));
                if (smdmExhibitorContact != null ){
                    s = s.replace("${obj.contact}", escapeHtml(smdmExhibitorContact.getName())).replace("${obj.contactTelphone}",smdmExhibitorContact.getTel() == null ? "" : escapeHtml(smdmExhibitorContact.getTel()));
                    s = s.replace("${obj.contactEmail}", smdmExhibitorContact.getEmail() == null ? "" : escapeHtml(smdmExhibitorContact.getEmail())).replace("${obj.contactMobile}",smdmExhibitorContact.getMobile() == null ? "" : escapeHtml(smdmExhibitorContact.getMobile()));
                    s = s.replace("${obj.contactPosition}",smdmExhibitorContact.getPosition() == null ? "" : escapeHtml(smdmExhibitorContact.getPosition()));
                }
                s = s.replace("${obj.number}", projectAdvert.getNumber().toString());
                s = s.replace("${obj.exhibitDate}", exhibitBeginDate+ "-" + exhibitEndDate);
                SmdmExhibitorBaseinfo smdmExhibitorBaseinfo = smdmExhibitorBaseInfoService.findById(exhibitorId);
                if (smdmExhibitorBaseinfo !=null ){
                    s = s.replace("${obj.shortName}", smdmExhibitorBaseinfo.getShortName() == null ? "" : escapeHtml(smdmExhibitorBaseinfo.getShortName()));
                    s = s.replace("${obj.code}", smdmExhibitorBaseinfo.getZipcode() == null ? "" : escapeHtml(smdmExhibitorBaseinfo.getZipcode()));
                }

                // The rows use one of two layouts depending on the sale's discount value; see
                // agreementAdvertDetail.
                String advertDetail = agreementAdvertDetail(advertSale);

                s = s.replace("${obj.advertDetail}", advertDetail);

                s = s.replace("${obj.yaer}",projectAdvert.getYear().toString()).replace("${obj.exhibitName}",escapeHtml(projectAdvert.getExhibitName()));
                // The whole-unit total feeds both the numeric amount and the text from
                // Number2UpperUtil.number2CNMontrayUnit, so both show the same truncated value.
                int totalPrice = advertSale.getActualAmount().intValue() / 100;
                String totalPriceEn = Number2UpperUtil.number2CNMontrayUnit(new BigDecimal(totalPrice));
                // The converted amount is wrapped in a span of class big so the template's styles
                // can set it apart.
                s = s.replace("${obj.totalPriceEn}","<span class=\"big\">" + totalPriceEn+ "</span>").replace("${obj.totalPrice}",AmountUtil.format(totalPrice));
                s = s.replace("${obj.surplusDate}", sd.format(advertSale.getSurplusDate()));
                s = s.replace("${obj.fileLastSubmitDate}", sd.format(advertSale.getFileLastSubmitDate()));
                // A missing remark becomes a non-breaking space, so the remark cell is never
                // completely empty.
                s = s.replace("${obj.agreementRemark}", advertSale.getAgreementRemark() == null ? "&nbsp;" : escapeHtml(advertSale.getAgreementRemark()));
                Integer agentId = advertSale.getAgentId();
                // With an agent, the agent's contact fills the sponsor contact fields; without
                // one, the sale's creator fills them.
                if (agentId !=null ){
                    Integer agentContactId = advertSale.getAgentContactId();
                    SmdmExhibitorAgentContact smdmExhibitorAgentContact = agentContactService.findById(agentContactId);
                    // The agent contact's mobile, tel and email each become an empty string when
                    // missing.
                    s = s.replace("${obj.sponsorContact}", escapeHtml(smdmExhibitorAgentContact.getName())).replace("${obj.sponsorMobile}", smdmExhibitorAgentContact.getMobile() == null ? "" : escapeHtml(smdmExhibitorAgentContact.getMobile()));
                    s = s.replace("${obj.sponsorTel}", smdmExhibitorAgentContact.getTel() == null ? "" : escapeHtml(smdmExhibitorAgentContact.getTel())).replace("${obj.sponsorEmail}", smdmExhibitorAgentContact.getEmail() == null ? "" : escapeHtml(smdmExhibitorAgentContact.getEmail()));
                }else {
                    s = s.replace("${obj.sponsorContact}", escapeHtml(smdmUser.getName())).replace("${obj.sponsorMobile}",escapeHtml(smdmUser.getMobile()));
                    s = s.replace("${obj.sponsorTel}",smdmUser.getPhone() == null ? "" : escapeHtml(smdmUser.getPhone())).replace("${obj.sponsorEmail}",smdmUser.getEmail() == null ? "" : escapeHtml(smdmUser.getEmail()));
                }
                // Cases 2 and 3 read the sponsor record without the null check that case 1 makes.
                s = s.replace("${obj.sponsorName}", escapeHtml(sponsorBusinessBaseinfo.getName())).replace("${obj.sponsorAddress}", escapeHtml(sponsorBusinessBaseinfo.getAddress()) );
                s = s.replace("${obj.sponsorBank}", escapeHtml(sponsorBusinessBaseinfo.getBank())).replace("${obj.sponsorAccount}", escapeHtml(sponsorBusinessBaseinfo.getAccounts()));
                break;
            case 3:
                // The payment path is built from the sale and project only, with no document
                // number.
                ossFilePath = OssUrlUtil.advertPaymentFilePath(advertSale,projectAdvert);
                s = s.replace("${obj.number}", projectAdvert.getNumber().toString());
                s = s.replace("${obj.exhibitDate}", exhibitBeginDate+ "-" + exhibitEndDate);
                s = s.replace("${obj.yaer}",projectAdvert.getYear().toString()).replace("${obj.exhibitName}",escapeHtml(projectAdvert.getExhibitName()));
                s = s.replace("${obj.comFullName}", escapeHtml(advertSale.getAgreementExhibitName()));
                if (smdmExhibitorContact != null ){
                    s = s.replace("${obj.contact}", escapeHtml(smdmExhibitorContact.getName())).replace("${obj.contactEmail}",smdmExhibitorContact.getEmail() == null ? "" : escapeHtml(smdmExhibitorContact.getEmail()));
                }
                // Lists each sale line as name, quantity and amount; see payAdvertDetail.
                String advertDetail1 = payAdvertDetail(advertSale);
                s = s.replace("${obj.advertDetail}", advertDetail1);
                s = s.replace("${obj.totalPrice}", AmountUtil.format(advertSale.getActualAmount().intValue()/100));
                s = s.replace("${obj.sponsorName}", escapeHtml(sponsorBusinessBaseinfo.getName()));
                s = s.replace("${obj.sponsorBank}", escapeHtml(sponsorBusinessBaseinfo.getBank())).replace("${obj.sponsorAccount}", escapeHtml(sponsorBusinessBaseinfo.getAccounts()));
                // Adds the schedule rows, either an advance plus a remainder or a single full
                // payment.
                s = s.replace("${obj.payTime}",payRatioConfig(advertSale));
                // The notice is dated on the day it is generated.
                s = s.replace("${obj.newDate}",sd.format(new Date()));
                break;
            case 4:
                ossFilePath = OssUrlUtil.getPaymentSurplusFilePath(advertSale,projectAdvert);
                break;
            case 8:
                ossFilePath = OssUrlUtil.advertAgreementFilePath(advertSale,projectAdvert,no);
                break;
            case 9:
                ossFilePath = OssUrlUtil.getPaymentSpecialFilePath(advertSale, projectAdvert);
                break;
            default:
                break;
        }
        try {
            // The template stream is closed only after the switch, because nothing reads it past
            // the FileUtil.readFile call.
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //将新生成内容写入html

        FileUtil.writerFile(htmlFilePath,s);

        //生成pdf
        try {
            // Conversion errors are only printed, and the method carries on to open and upload
            // whatever PDF path results.
            CustomWKHtmlToPdfUtil.htmlToPdf(htmlFilePath,pdfFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The HTML file is removed right after conversion, since only the PDF is uploaded.
        FileUtil.delF(htmlFilePath);
        //将pdf上传至oss
        File f=new File(pdfFilePath);
        InputStream in=null;
        try {
            in = new FileInputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The storage bucket comes from the application's YAML config under the key bucketName.
        String bucketName = YmlConfigUtil.getConfigByKey("bucketName");

        String url = null;
        try {
            // The finally block removes the local PDF whether the upload returns or throws, so no
            // PDF stays behind in the temp folder.
            url = OssUtil.uploadObject(in, ossFilePath, bucketName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }finally {
            //上传完毕删除pdf
            FileUtil.delF(pdfFilePath);
        }
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when uploadObject threw UnsupportedEncodingException; otherwise the value it
        // returned.
        return url;
    }

    /**
     * Builds the payment schedule rows for the payment notice. paymentType 1 gives two rows: the
     * advance at the project's configured percentage and the remainder at 100 minus that, so an
     * advance of 30 gives a remainder row of 70%. paymentType 2 gives one 100% row for the whole
     * actual amount, due on the surplus date. Any other type gives an empty string.
     */
    private String payRatioConfig(SmerpAdvertSale smerpAdvertSale) {
        StringBuilder sb = new StringBuilder();
        Integer paymentType = smerpAdvertSale.getPaymentType();
        if (paymentType == 1){
            Integer advanceRatio = advertPayRatioConfigService.findAdvanceRatioByProjectId(smerpAdvertSale.getProjectId());
            // The advance and remainder amounts are stored separately on the sale, and each is
            // divided by 100 on its own instead of being computed from the percentage.
            sb.append("<tr><td>预付款</td><td>").append(advanceRatio).append("%</td><td>").append(AmountUtil.format(smerpAdvertSale.getAdvanceAmount().intValue()/100))
                    .append("</td><td>").append(DateUtil.toDateShort(smerpAdvertSale.getAdvenceDate())).append("</td></tr>");
            sb.append("<tr><td>余款</td><td>").append(100-advanceRatio).append("%</td><td>").append(AmountUtil.format(smerpAdvertSale.getSurplusAmount().intValue()/100))
                    .append("</td><td>").append(DateUtil.toDateShort(smerpAdvertSale.getSurplusDate())).append("</td></tr>");
        }else if (paymentType == 2){
            sb.append("<tr><td>一次性付款</td><td>").append("100%</td><td>").append(AmountUtil.format(smerpAdvertSale.getActualAmount().intValue()/100))
                    .append("</td><td>").append(DateUtil.toDateShort(smerpAdvertSale.getSurplusDate())).append("</td></tr>");
        }
        return sb.toString();
    }

    /**
     * Parses the sale's JSON content into line items and makes one three-cell row per item: the
     * name from the detail record found by id, the quantity, and the line total divided by 100. An
     * empty JSON array yields an empty string.
     */
    private String payAdvertDetail(SmerpAdvertSale advertSale) {
        List<SmerpAdvertDetailExtend> list = JSONArray.parseArray(advertSale.getSaleContent(), SmerpAdvertDetailExtend.class);
        SmerpAdvertDetail smerpAdvertDetail1;
        StringBuilder sb = new StringBuilder();
        for (SmerpAdvertDetailExtend smerpAdvertDetail : list) {
            Integer id = smerpAdvertDetail.getId();
            smerpAdvertDetail1 = smerpAdvertDetailService.findById(id);
            Integer totalPrice = smerpAdvertDetail.getTotalPrice();
            // A totalPrice of 90050 is shown as 900, since the integer division drops the last two
            // digits.
            String format = AmountUtil.format(totalPrice/100);

            sb.append("<tr><td>").append(escapeHtml(smerpAdvertDetail1.getName())).append("</td><td>")
                .append(smerpAdvertDetail.getTotal()).append("</td> <td>").append(format)
                .append("</td></tr>");
        }
        return sb.toString();
    }

    /**
     * Builds the numbered item rows for the Chinese contract from the sale's JSON content. The
     * sale's discount chooses the layout, and every row ends with the line total divided by 100
     * and the 元 suffix.
     */
    private String agreementAdvertDetail(SmerpAdvertSale advertSale) {
        Integer discount = advertSale.getDiscount();
        List<SmerpAdvertDetailExtend> list = JSONArray.parseArray(advertSale.getSaleContent(), SmerpAdvertDetailExtend.class);
        StringBuilder sb = new StringBuilder();
        SmerpAdvertDetail smerpAdvertDetail;
        // Above 100 the rows give only name × quantity and the total. Otherwise they also spell
        // out the calculation, e.g. unit price 50000, quantity 2, discount 90, total 90000 renders
        // as "500 × 2 × 90 = 900元".
        if (discount > 100){
            for (int i = 0; i < list.size(); i++) {
                SmerpAdvertDetailExtend view = list.get(i);
                Integer id = view.getId();
                smerpAdvertDetail = smerpAdvertDetailService.findById(id);
                // Numbering starts at 1 from the list position, so rows follow the order of the
                // JSON array.
                sb.append("<tr><td>").append(i+1).append("、广告名称：").append(escapeHtml(smerpAdvertDetail.getName()))
                    .append(" × ").append(view.getTotal()).append("；");
                // The remark is added only when it is non-null and non-empty.
                if (StringUtils.hasLength(view.getRemark())){
                    sb.append("备注：").append(escapeHtml(view.getRemark()));
                }
                sb.append("</td><td>").append(AmountUtil.format(view.getTotalPrice()/100)).append("元</td></tr>");

            }
        }else {
            for (int i = 0; i < list.size(); i++) {
                SmerpAdvertDetailExtend view = list.get(i);
                Integer id = view.getId();
                smerpAdvertDetail = smerpAdvertDetailService.findById(id);
                sb.append("<tr><td>").append(i+1).append("、广告名称：").append(escapeHtml(smerpAdvertDetail.getName())).append("；");

                if (StringUtils.hasLength(view.getRemark())){
                    sb.append("备注：").append(escapeHtml(view.getRemark()));
                }
                // In this layout the unit price comes from the detail record, while the quantity
                // and discount come from the sale line.
                sb.append("</td><td>").append(AmountUtil.format(smerpAdvertDetail.getPrice()/100))
                    .append(" × ").append(view.getTotal()).append(" × ").append(view.getDiscount())
                    .append(" = ").append(AmountUtil.format(view.getTotalPrice()/100)).append("元</td></tr>");

            }
        }
        return sb.toString();
    }

    /**
     * Builds the quotation's five-column rows (name, unit price, quantity, line total, remark)
     * from the sale's JSON content. Blank content returns an empty string before any parsing. For
     * each item the name comes from the detail record found by id, while the price, quantity and
     * total come from the JSON line, each amount divided by 100.
     */
    private String getItemDetail(String saleContent) {
        if (StringUtil.isBlank(saleContent)){
            return "";
        }
        List<SmerpAdvertDetailExtend> list = JSONArray.parseArray(saleContent, SmerpAdvertDetailExtend.class);

        String detail = "";
        for (SmerpAdvertDetailExtend smerpAdvertDetail : list) {
            Integer id = smerpAdvertDetail.getId();
            SmerpAdvertDetail smerpAdvertDetail1 = smerpAdvertDetailService.findById(id);


            // A null remark becomes an empty cell instead of the text "null" that concatenation
            // would produce.
            String remark = smerpAdvertDetail.getRemark() == null ? "" : escapeHtml(smerpAdvertDetail.getRemark());
            detail += "<tr><td >"+escapeHtml(smerpAdvertDetail1.getName())+"</td><td >" +
                AmountUtil.format(smerpAdvertDetail.getPrice()/100)+"</td><td >"+smerpAdvertDetail.getTotal()+"</td><td >"+
                AmountUtil.format(smerpAdvertDetail.getTotalPrice()/100)+"</td><td >"+remark+"</td></tr>";

        }
        return detail;
    }

    /**
     * Replaces the five HTML-special characters with entities so that record text can go into the
     * templates as text and not as markup; for example, A<B & "C" becomes A&lt;B &amp;
     * &quot;C&quot;. Other characters are copied unchanged, and null is returned as null, which is
     * why callers turn nullable fields into an empty string before calling it.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
