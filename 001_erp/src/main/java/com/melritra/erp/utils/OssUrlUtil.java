/*
 * Builds object-storage keys for booth, advert and meeting sale documents by joining fixed folder
 * names with values read from the sale and project records, and picks the language-specific booth
 * PDF template URL. Booth keys start erp/sponsor/project number/booth/ and then a document folder;
 * advert and meeting keys start erp/advert or erp/meeting, then project number and exhibit name.
 * Every method only concatenates strings: no value is checked or escaped, a null getter result
 * becomes the text null, and a slash inside a value adds a path level. Document file names end in
 * a fixed per-type suffix and .pdf.
 */
package com.melritra.erp.utils;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSaleExtend;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateProjectExtend;

public class OssUrlUtil {

    /**
     * 获取展位 合同、报价单、付款通知函、余款通知函，路径相同的路径地址
     * @param smerpBoothSale
     * @param booth
     * @param agreementNo
     * @return
     */
    public static String getFileSavePath(SmerpBoothSaleExtend smerpBoothSale, SmerpProjectBooth booth, String agreementNo) {
        // Gives the agreement key without the document suffix; getAgreementFilePath builds exactly
        // this string and appends its suffix. Example: sponsor S, project number P1, booth A2,
        // agreement no N and exhibit name E give erp/S/P1/A2/agreement/N/E.
        String filePath =
                "erp" +
                        "/" + smerpBoothSale.getSponsorName() +
                        "/" + booth.getNumber() +
                        "/" + smerpBoothSale.getBooth() +
                        "/agreement" +
                        "/" + agreementNo +
                        "/" + smerpBoothSale.getAgreementExhibitName();
        return filePath;
    }

    /**
     * 展位合同
     * @param smerpBoothSale
     * @param booth
     * @param agreementNo
     * @return
     */
    public static String getAgreementFilePath(SmerpBoothSaleExtend smerpBoothSale, SmerpProjectBooth booth, String agreementNo) {
        // Same segments as getFileSavePath, with the exhibit name joined to the fixed agreement
        // suffix, e.g. erp/S/P1/A2/agreement/N/E_<suffix>.pdf.
        String filePath =
                "erp" +
                        "/" + smerpBoothSale.getSponsorName() +
                        "/" + booth.getNumber() +
                        "/" + smerpBoothSale.getBooth() +
                        "/agreement" +
                        "/" + agreementNo +
                        "/" + smerpBoothSale.getAgreementExhibitName() + "_\u5c55\u4f4d\u5408\u540c.pdf";
        return filePath;
    }

    /**
     * 展位报价单
     * @param smerpBoothSale
     * @param booth
     * @param quotationNo
     * @return
     */
    public static String getQuotationFilePath(SmerpBoothSaleExtend smerpBoothSale, SmerpProjectBooth booth, String quotationNo) {
        // Uses a quotation folder keyed by quotationNo instead of agreement/agreementNo, so a
        // quotation and an agreement with the same number do not share a folder.
        String filePath =
                "erp" +
                        "/" + smerpBoothSale.getSponsorName() +
                        "/" + booth.getNumber() +
                        "/" + smerpBoothSale.getBooth() +
                        "/quotation" +
                        "/" + quotationNo + "/" + smerpBoothSale.getAgreementExhibitName() + "_\u62a5\u4ef7\u5355.pdf";
        return filePath;
    }

    /**
     * 付款通知函
     * @param smerpBoothSale
     * @param booth
     * @return
     */
    public static String getPaymentFilePath(SmerpBoothSaleExtend smerpBoothSale, SmerpProjectBooth booth) {
        // Payment notice keys carry no document number, so one booth sale has one payment key and
        // a regenerated notice gets the same key.
        String filePath =
                "erp" +
                        "/" + smerpBoothSale.getSponsorName() +
                        "/" + booth.getNumber() +
                        "/" + smerpBoothSale.getBooth() +
                        "/payment" +
                        "/" + smerpBoothSale.getAgreementExhibitName() + "_\u4ed8\u6b3e\u901a\u77e5\u51fd.pdf";
        return filePath;
    }

    /**
     * 余款通知函
     * @param smerpBoothSale
     * @param booth
     * @return
     */
    public static String getPaymentSurplusFilePath(SmerpBoothSaleExtend smerpBoothSale, SmerpProjectBooth booth) {
        // Same layout as getPaymentFilePath with a paymentSurplus folder and its own suffix; this
        // overload takes booth records, while the advert overload below builds erp/advert keys.
        String filePath =
                "erp" +
                        "/" + smerpBoothSale.getSponsorName() +
                        "/" + booth.getNumber() +
                        "/" + smerpBoothSale.getBooth() +
                        "/paymentSurplus" +
                        "/" + smerpBoothSale.getAgreementExhibitName() + "_\u4f59\u6b3e\u901a\u77e5\u51fd.pdf";
        return filePath;
    }

    /**
     * 参展确认函
     * @param smerpBoothSale
     * @param booth
     * @return
     */
    public static String getExhibitLetterFilePath(SmerpBoothSaleExtend smerpBoothSale, SmerpProjectBooth booth) {
        // No number segment either, giving one key per combination of sponsor, project number,
        // booth and exhibit name.
        String filePath =
                "erp" +
                        "/" + smerpBoothSale.getSponsorName() +
                        "/" + booth.getNumber() +
                        "/" + smerpBoothSale.getBooth() +
                        "/exhibitLetter" +
                        "/" + smerpBoothSale.getAgreementExhibitName() + "_\u53c2\u5c55\u786e\u8ba4\u51fd.pdf";
        return filePath;
    }

    /**
     * 展位PDF模板地址
     * @return
     */
    public static String getBoothPdfTemplateFilePath() {
        // Returns the fixed folder erp/template/boothTemplate/ with a trailing slash, so a caller
        // appends a file name directly.
        String filePath =
                "erp" +
                        "/template" +
                        "/boothTemplate" +
                        "/";
        return filePath;
    }

    /**
     * 邮件模板地址
     * @return
     */
    public static String getEmailTemplateFilePath() {
        // Fixed folder erp/template/emailTemplate/, also ending in a slash for direct file-name
        // appending.
        String filePath =
                "erp" +
                        "/template" +
                        "/emailTemplate" +
                        "/";
        return filePath;
    }


    public static String getBoothPdfTemplatePath(SmerpBoothSale smerpBoothSale, SmerpBoothTemplateProjectExtend templateProject) {
        String filePath;
        // Only the exact, case-sensitive value en selects the English template URL; any other
        // agreement type gets the cn URL, and a null agreement type throws NullPointerException
        // because equals is called on it.
        if (smerpBoothSale.getAgreementType().equals("en")) {
            filePath = templateProject.getEnFileUrl();
        } else {
            filePath = templateProject.getCnFileUrl();
        }
        return filePath;
    }

    /**
     * 补充协议路径管理
     * @param smerpBoothSale
     * @param booth
     * @param agreementNo
     * @return
     */
    public static String getSupplyAgreementFilePath(SmerpBoothSaleExtend smerpBoothSale, SmerpProjectBooth booth, String agreementNo) {
        // The folder is SupplyAgreement with a capital S, unlike the lower-case folders of the
        // other booth documents; below it come agreementNo and the exhibit name with its suffix.
        String filePath =
                "erp" +
                        "/" + smerpBoothSale.getSponsorName() +
                        "/" + booth.getNumber() +
                        "/" + smerpBoothSale.getBooth() +
                        "/SupplyAgreement" +
                        "/" + agreementNo + "/" + smerpBoothSale.getAgreementExhibitName() + "_\u5c55\u4f1a\u53d8\u66f4\u786e\u8ba4\u51fd.pdf";
        return filePath;
    }


    /**
     * 合同回调路径管理
     * @param smerpAdvertSale 广告销售搜集
     * @param smerpProjectAdvert 广告标准
     * @param agreementNo 编号
     * @return
     */
    public static String advertAgreementCallbackFilePath(SmerpAdvertSale smerpAdvertSale, SmerpProjectAdvert smerpProjectAdvert, String agreementNo) {
        // Returns only the folder for one advert agreement, with no file name:
        // erp/advert/P1/E/agreement/N for project number P1, exhibit name E and agreement no N.
        String filePath =
                "erp" +
                        "/advert" +
                        "/" + smerpProjectAdvert.getNumber() +
                        "/" + smerpAdvertSale.getAgreementExhibitName() +
                        "/agreement" +
                        "/" + agreementNo;
        return filePath;
    }

    /**
     * 合同路径管理
     * @param smerpAdvertSale
     * @param smerpProjectAdvert
     * @param agreementNo
     * @return
     */
    public static String advertAgreementFilePath(SmerpAdvertSale smerpAdvertSale, SmerpProjectAdvert smerpProjectAdvert, String agreementNo) {
        // Here agreementNo is not a folder: it is joined by an underscore to the exhibit name and
        // suffix, so the file sits directly in agreement, e.g.
        // erp/advert/P1/E/agreement/N_E_<suffix>.pdf, not inside the folder
        // advertAgreementCallbackFilePath returns.
        String filePath =
                "erp" +
                        "/advert" +
                        "/" + smerpProjectAdvert.getNumber() +
                        "/" + smerpAdvertSale.getAgreementExhibitName() +
                        "/agreement" +
                        "/" + agreementNo +
                        "_" + smerpAdvertSale.getAgreementExhibitName() + "_\u5e7f\u544a\u5408\u540c.pdf";
        return filePath;
    }

    /**
     * 报价单路径管理
     * @param smerpAdvertSale
     * @param smerpProjectAdvert
     * @param quotationNo
     * @return
     */
    public static String advertQuotationFilePath(SmerpAdvertSale smerpAdvertSale, SmerpProjectAdvert smerpProjectAdvert, String quotationNo) {
        // The folder is named quotationNo, and the file name is the quotation number, an
        // underscore, the exhibit name and the suffix, e.g.
        // erp/advert/P1/E/quotationNo/Q_E_<suffix>.pdf.
        String filePath =
                "erp" +
                        "/advert" +
                        "/" + smerpProjectAdvert.getNumber() +
                        "/" + smerpAdvertSale.getAgreementExhibitName() +
                        "/quotationNo" +
                        "/" + quotationNo +
                        "_" + smerpAdvertSale.getAgreementExhibitName() + "_\u62a5\u4ef7\u5355.pdf";
        return filePath;
    }

    /**
     * 付款通知函
     * @param smerpAdvertSale
     * @param smerpProjectAdvert
     * @return
     */
    public static String advertPaymentFilePath(SmerpAdvertSale smerpAdvertSale, SmerpProjectAdvert smerpProjectAdvert) {
        // No document number appears, so each project number and exhibit name pair has a single
        // payment notice key.
        String filePath =
                "erp" +
                        "/advert" +
                        "/" + smerpProjectAdvert.getNumber() +
                        "/" + smerpAdvertSale.getAgreementExhibitName() +
                        "/payment" +
                        "/" + smerpAdvertSale.getAgreementExhibitName() + "_\u4ed8\u6b3e\u901a\u77e5\u51fd.pdf";
        return filePath;
    }

    /**
     * 余款通知函
     * @param smerpAdvertSale
     * @param smerpProjectAdvert
     * @return
     */
    public static String getPaymentSurplusFilePath(SmerpAdvertSale smerpAdvertSale, SmerpProjectAdvert smerpProjectAdvert) {
        // Overloads the booth getPaymentSurplusFilePath by parameter types; passing advert records
        // selects this erp/advert layout.
        String filePath =
                "erp" +
                        "/advert" +
                        "/" + smerpProjectAdvert.getNumber() +
                        "/" + smerpAdvertSale.getAgreementExhibitName() +
                        "/paymentSurplus" +
                        "/" + smerpAdvertSale.getAgreementExhibitName() + "_\u4f59\u6b3e\u901a\u77e5\u51fd.pdf";
        return filePath;
    }


    /**
     * 特殊价格审批单
     * @param smerpAdvertSale
     * @param smerpProjectAdvert
     * @return
     */
    public static String getPaymentSpecialFilePath(SmerpAdvertSale smerpAdvertSale, SmerpProjectAdvert smerpProjectAdvert) {
        // Special price approvals go in a Special folder, with a capital S, next to payment and
        // paymentSurplus.
        String filePath =
                "erp" +
                        "/advert" +
                        "/" + smerpProjectAdvert.getNumber() +
                        "/" + smerpAdvertSale.getAgreementExhibitName() +
                        "/Special" +
                        "/" + smerpAdvertSale.getAgreementExhibitName() + "_\u7279\u6b8a\u4ef7\u683c\u5ba1\u6279.pdf";
        return filePath;
    }


    /**
     * 会议合同回调路径管理
     * @param smerpMeetingSale
     * @param smerpProjectMeeting
     * @param agreementNo
     * @return
     */
    public static String meetingAgreementCallbackFilePath(SmerpMeetingSale smerpMeetingSale, SmerpProjectMeeting smerpProjectMeeting, String agreementNo) {
        // Meeting counterpart of advertAgreementCallbackFilePath: a folder with no file name,
        // erp/meeting/P1/E/agreement/N.
        String filePath =
                "erp" +
                        "/meeting" +
                        "/" + smerpProjectMeeting.getNumber() +
                        "/" + smerpMeetingSale.getAgreementExhibitName() +
                        "/agreement" +
                        "/" + agreementNo;
        return filePath;
    }

    /**
     * 会议合同路径管理
     * @param smerpMeetingSale
     * @param smerpProjectMeeting
     * @param agreementNo
     * @return
     */
    public static String meetingAgreementFilePath(SmerpMeetingSale smerpMeetingSale, SmerpProjectMeeting smerpProjectMeeting, String agreementNo) {
        // The file sits directly in agreement as agreementNo_exhibitName_suffix.pdf, not inside
        // the folder meetingAgreementCallbackFilePath returns.
        String filePath =
                "erp" +
                        "/meeting" +
                        "/" + smerpProjectMeeting.getNumber() +
                        "/" + smerpMeetingSale.getAgreementExhibitName() +
                        "/agreement" +
                        "/" + agreementNo +
                        "_" + smerpMeetingSale.getAgreementExhibitName() + "_\u5e7f\u544a\u5408\u540c.pdf";
        return filePath;
    }

    /**
     * 会议报价单路径管理
     * @param smerpMeetingSale
     * @param smerpProjectMeeting
     * @param quotationNo
     * @return
     */
    public static String meetingQuotationFilePath(SmerpMeetingSale smerpMeetingSale, SmerpProjectMeeting smerpProjectMeeting, String quotationNo) {
        // Mirrors advertQuotationFilePath under erp/meeting: folder quotationNo, file
        // quotationNo_exhibitName_suffix.pdf.
        String filePath =
                "erp" +
                        "/meeting" +
                        "/" + smerpProjectMeeting.getNumber() +
                        "/" + smerpMeetingSale.getAgreementExhibitName() +
                        "/quotationNo" +
                        "/" + quotationNo +
                        "_" + smerpMeetingSale.getAgreementExhibitName() + "_\u62a5\u4ef7\u5355.pdf";
        return filePath;
    }

    /**
     * 会议付款通知函
     * @param smerpMeetingSale
     * @param smerpProjectMeeting
     * @return
     */
    public static String meetingPaymentFilePath(SmerpMeetingSale smerpMeetingSale, SmerpProjectMeeting smerpProjectMeeting) {
        // One payment notice key per meeting project number and exhibit name, as no document
        // number is included.
        String filePath =
                "erp" +
                        "/meeting" +
                        "/" + smerpProjectMeeting.getNumber() +
                        "/" + smerpMeetingSale.getAgreementExhibitName() +
                        "/payment" +
                        "/" + smerpMeetingSale.getAgreementExhibitName() + "_\u4ed8\u6b3e\u901a\u77e5\u51fd.pdf";
        return filePath;
    }

    /**
     * 会议余款通知函
     * @param smerpMeetingSale
     * @param smerpProjectMeeting
     * @return
     */
    public static String getMeetingPaymentSurplusFilePath(SmerpMeetingSale smerpMeetingSale, SmerpProjectMeeting smerpProjectMeeting) {
        // Counterpart of meetingPaymentFilePath, differing only in the paymentSurplus folder and
        // the suffix.
        String filePath =
                "erp" +
                        "/meeting" +
                        "/" + smerpProjectMeeting.getNumber() +
                        "/" + smerpMeetingSale.getAgreementExhibitName() +
                        "/paymentSurplus" +
                        "/" + smerpMeetingSale.getAgreementExhibitName() + "_\u4f59\u6b3e\u901a\u77e5\u51fd.pdf";
        return filePath;
    }
}
