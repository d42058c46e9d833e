/*
 * Fills a booth-sale PDF template with data gathered from several services and uploads the
 * finished file. It also offers thin wrappers over the template-project mappers for batch insert,
 * update, delete and queries. createBoothSalePdf finds the project's template for a template type,
 * copies the sale into an extend bean, and collects the related beans into a map keyed by each
 * bean's class name. Placeholder definitions read from a properties file name a class and a
 * property, so each one is filled by reflection through getFieldValueByFieldName. Fixed
 * placeholders are then filled in code, and the template type picks the save path, the
 * type-specific placeholders and whether a stamp is applied before upload.
 */
package com.melritra.erp.template.pdf.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.PropertiesUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.config.bean.SmerpBoothPayRatioConfig;
import com.melritra.erp.config.bean.SmerpExhibit;
import com.melritra.erp.config.bean.SmerpSponsorBusinessBaseinfo;
import com.melritra.erp.config.service.SmerpBoothPayRatioConfigService;
import com.melritra.erp.config.service.SmerpExhibitService;
import com.melritra.erp.config.service.SmerpSponsorBusinessBaseinfoService;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentContact;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContact;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgentContactService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactService;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSaleExtend;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateProject;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateProjectExample;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateProjectExtend;
import com.melritra.erp.template.pdf.dao.SmerpBoothTemplateProjectExtendMapper;
import com.melritra.erp.template.pdf.dao.SmerpBoothTemplateProjectMapper;
import com.melritra.erp.template.pdf.dto.PdfTemplateField;
import com.melritra.erp.template.pdf.service.SmerpBoothTemplateProjectService;
import com.melritra.erp.utils.AmountUtil;
import com.melritra.erp.utils.Number2UpperUtil;
import com.melritra.erp.common.utils.NumberUtil;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.OssUrlUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.pdf.PdfReplacer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service whose only state is the injected mappers and services, so each call works from
 * freshly fetched data.
 */
@Service
public class SmerpBoothTemplateProjectServiceImpl implements SmerpBoothTemplateProjectService {

    /**
     * The example-based mapper serves delete by ids and filtered selection, while the extend
     * mapper below serves batch writes and template lookup by parameters.
     */
    @Autowired
    private SmerpBoothTemplateProjectMapper templateProjectMapper;
    @Autowired
    private SmerpBoothTemplateProjectExtendMapper templateProjectExtendMapper;
    @Autowired
    private SmdmExhibitorContactService contactService;
    @Autowired
    private SmdmExhibitorAgentContactService agentContactService;
    @Autowired
    private SmerpSponsorBusinessBaseinfoService baseinfoService;
    @Autowired
    private SmdmUserService userService;

    /**
     * Supplies the advance ratio printed on payment documents (template type 3), matched on
     * project and hall.
     */
    @Autowired
    private SmerpBoothPayRatioConfigService payRatioConfigService;
    @Autowired
    private SmdmExhibitorBaseInfoService exhibitorBaseInfoService;
    @Autowired
    private SmerpProjectBoothService projectBoothService;
    @Autowired
    private SmerpExhibitService exhibitService;

    /**
     * Hands the whole list to the extend mapper's batchInsert in one call; nothing is checked
     * here.
     */
    @Override
    public void bacthInsert(List<SmerpBoothTemplateProject> list) {
        templateProjectExtendMapper.batchInsert(list);
    }

    /**
     * Hands the whole list to the extend mapper's batchModify in one call; nothing is checked
     * here.
     */
    @Override
    public void bacthModify(List<SmerpBoothTemplateProject> list) {
        templateProjectExtendMapper.batchModify(list);
    }

    @Override
    public void bacthDelete(
        List<Integer> ids) {
        // The id criterion is built only when the list has entries, so an empty or null list
        // leaves the table untouched instead of issuing a delete with an empty IN list.
        if (ArrayUtil.isNotEmpty(ids)) {
            SmerpBoothTemplateProjectExample example = new SmerpBoothTemplateProjectExample();
            SmerpBoothTemplateProjectExample.Criteria createCriteria = example.createCriteria();
            createCriteria.andIdIn(ids);
            templateProjectMapper.deleteByExample(example);
        }
    }

    /**
     * Delegates to the extend mapper and passes projectId as given, null included.
     */
    @Override
    public List<SmerpBoothTemplateProjectExtend> selectListByProjectId(Integer projectId) {
        return templateProjectExtendMapper.selectByProjectId(projectId);
    }

    /**
     * This is the same lookup createBoothSalePdf performs, where only projectId and templateType
     * are set on the parameter bean.
     */
    @Override
    public SmerpBoothTemplateProjectExtend selectTemplateByParams(
        SmerpBoothTemplateProjectExtend templateProjectExtend) {
        return templateProjectExtendMapper.selectTemplateByParams(templateProjectExtend);
    }

    /**
     * Builds one document from the template of the given type and returns what the upload call
     * returns. It returns null when no template or exhibit is found, when templateType is not 1 to
     * 5, or when any exception is thrown, because every exception is caught and only printed. no
     * is the quotation or agreement number for types 1 and 2. surplusDate only matters for type 4,
     * where a non-blank value replaces the sale's own surplus date.
     */
    @Override
    public String createBoothSalePdf(SmerpBoothSale boothSale, SmerpProjectBooth projectBooth, String no,
        Integer templateType, String surplusDate) {
        String fileSavePath;
        String result = null;
        try {
            // 获取展位合同模版
            SmerpBoothTemplateProjectExtend templateProject = new SmerpBoothTemplateProjectExtend();
            // Templates are looked up with the booth's parent id as the project id, together with
            // the requested type.
            templateProject.setProjectId(projectBooth.getParentId());
            templateProject.setTemplateType(templateType);
            SmerpBoothTemplateProjectExtend boothTemplateProject = templateProjectExtendMapper
                .selectTemplateByParams(templateProject);
            if (ObjectUtils.isNull(boothTemplateProject)) {
                return null;
            }
            SmerpExhibit exhibit = exhibitService.findById(projectBooth.getExhibitId());
            if (ObjectUtils.isNull(exhibit)) {
                return null;
            }
            SmerpBoothSaleExtend smerpBoothSaleExtend = new SmerpBoothSaleExtend();
            // Spring copies the same-named properties of the sale into the extend bean, so the
            // setSponsorName call further down changes only the copy, not the caller's boothSale.
            BeanUtils.copyProperties(boothSale, smerpBoothSaleExtend);
            String fileUrl = OssUrlUtil.getBoothPdfTemplatePath(smerpBoothSaleExtend, boothTemplateProject);
            // 读模板
            PdfReplacer textReplacer = new PdfReplacer(fileUrl);
            // 模板默认字体
            Integer basefontSize = 10;
            Map<String, Object> map = new HashMap<>();
            // Keys are fully qualified class names, which match the propertyClass values in the
            // placeholder definitions; there is one entry per class, so a later bean of the same
            // class would replace an earlier one.
            map.put(smerpBoothSaleExtend.getClass().getName(), smerpBoothSaleExtend);
            // An agent application with an agent contact id adds the agent contact; otherwise the
            // user who created the sale is added, so only one of the two is put in the map.
            if (smerpBoothSaleExtend.getAgentFlag() && smerpBoothSaleExtend.getAgentContactId() != null) {
                SmdmExhibitorAgentContact agentContact = agentContactService
                    .findById(smerpBoothSaleExtend.getAgentContactId());
                if (ObjectUtils.isNotNull(agentContact)) {
                    map.put(agentContact.getClass().getName(), agentContact);
                }
            } else {
                SmdmUser user = userService.findSmdmUserById(smerpBoothSaleExtend.getCreateById());
                map.put(user.getClass().getName(), user);
            }

            SmdmExhibitorBaseinfo baseInfo = exhibitorBaseInfoService.findById(smerpBoothSaleExtend.getExhibitorId());
            if (ObjectUtils.isNotNull(baseInfo)) {
                map.put(baseInfo.getClass().getName(), baseInfo);
            }
            SmdmExhibitorContact exhibitorContact = contactService.findById(smerpBoothSaleExtend.getContactId());
            if (ObjectUtils.isNotNull(exhibitorContact)) {
                map.put(exhibitorContact.getClass().getName(), exhibitorContact);
            }
            SmerpSponsorBusinessBaseinfo sponsorBusinessBaseinfo = baseinfoService
                .findById(smerpBoothSaleExtend.getSponsorId());
            if (ObjectUtils.isNotNull(sponsorBusinessBaseinfo)) {
                // sponsorName is set before the placeholders are filled, so a definition that
                // reads sponsorName from the sale bean sees the sponsor's name.
                smerpBoothSaleExtend.setSponsorName(sponsorBusinessBaseinfo.getName());
                map.put(sponsorBusinessBaseinfo.getClass().getName(), sponsorBusinessBaseinfo);
            }
            SmerpBoothPayRatioConfig smerpBoothPayRatioConfig = new SmerpBoothPayRatioConfig();
            smerpBoothPayRatioConfig.setProjectId(smerpBoothSaleExtend.getProjectId());
            smerpBoothPayRatioConfig.setHall(smerpBoothSaleExtend.getHall());
            SmerpBoothPayRatioConfig payRatioConfig = payRatioConfigService
                .findConfigByModel(smerpBoothPayRatioConfig);
            if (ObjectUtils.isNotNull(payRatioConfig)) {
                map.put(payRatioConfig.getClass().getName(), payRatioConfig);
            }
            // 模板固定属性
            String pdfTemplateFields = PropertiesUtil.getPropertiesValue("properties/pdfTemplateField.properties",
                "replaceField");
            if (StringUtil.isNotBlank(pdfTemplateFields)) {
                String[] array = pdfTemplateFields.split(";");
                for (int i = 0; i < array.length; i++) {
                    String str = array[i];
                    JSONObject resultObj = JSON.parseObject(str);
                    PdfTemplateField templateField = JSON.toJavaObject(resultObj, PdfTemplateField.class);
                    String propretyClass = templateField.getPropertyClass();
                    // propertyClass and propertyName are comma lists: index 0 is the normal
                    // source, and index 1 is the source used for agent applications.
                    String[] classs = propretyClass.split(",");
                    String[] propertyName = templateField.getPropertyName().split(",");
                    // A class that was never put into the map gives null here, which is handled
                    // after the agent override.
                    Object fieldObject = map.get(classs[0]);
                    String property = propertyName[0];
                    // 代理申请时，联系人相关字段取代理联系人的信息
                    if (smerpBoothSaleExtend.getAgentFlag() && smerpBoothSaleExtend.getAgentContactId() != null) {
                        // For the eight contact placeholders listed here, the bean comes from the
                        // second class in the definition. For example, a ${sponsorContactName}
                        // entry that lists the agent contact class second is read from the agent
                        // contact bean, so these definitions need a second class element.
                        if (templateField.getFieldName().equals("${paySponsorContactNameEn}")
                            || templateField.getFieldName().equals("${paySponsorContactName}")
                            || templateField.getFieldName().equals("${paySponsorContactMobile}")
                            || templateField.getFieldName().equals("${sponsorContactNameEn}")
                            || templateField.getFieldName().equals("${sponsorContactName}")
                            || templateField.getFieldName().equals("${sponsorContactMobile}")
                            || templateField.getFieldName().equals("${sponsorContactTel}")
                            || templateField.getFieldName().equals("${sponsorContactEmail}")) {
                            fieldObject = map.get(classs[1]);
                        }
                        if (templateField.getFieldName().equals("${sponsorContactTel}")
                            || templateField.getFieldName().equals("${sponsorContactNameEn}")
                            || templateField.getFieldName().equals("${paySponsorContactNameEn}")) {
                            // Three of those placeholders also switch to the second property name;
                            // the other five read their first property name from the agent bean.
                            property = propertyName[1];
                        }
                    }
                    // When the source bean was not found and so is not in the map, no replaceText
                    // call is made for this placeholder.
                    if (ObjectUtils.isNull(fieldObject)) {
                        continue;
                    }
                    Object fieldValueByFieldName = getFieldValueByFieldName(property, fieldObject);
                    Integer fontSize = basefontSize;
                    if (StringUtil.isNotBlank(templateField.getFontSize())) {
                        // A fontSize in the definition overrides the default of 10 and must parse
                        // as an integer; otherwise the NumberFormatException ends the method
                        // through the catch and it returns null.
                        fontSize = Integer.parseInt(templateField.getFontSize());
                    }
                    // A null field value is written as an empty string, so the placeholder is
                    // still replaced.
                    if (ObjectUtils.isNotNull(fieldValueByFieldName)) {
                        textReplacer.replaceText(templateField.getFieldName().trim(), fieldValueByFieldName.toString(),
                            fontSize, BaseColor.WHITE);
                    } else {
                        textReplacer.replaceText(templateField.getFieldName().trim(), "", fontSize, BaseColor.WHITE);
                    }
                }
            }
            Integer fontSizeOther = 10;
            // The Chinese remark is split across two placeholders at 50 characters. A 70-character
            // remark puts characters 0 to 49 in ${remark1} and 50 to 69 in ${remark2}. A remark of
            // 50 or fewer characters goes wholly into ${remark1}, and a blank remark clears both.
            if (StringUtil.isNotBlank(smerpBoothSaleExtend.getAgreementRemark())
                && smerpBoothSaleExtend.getAgreementRemark().length() > 50) {
                textReplacer.replaceText("${remark1}", smerpBoothSaleExtend.getAgreementRemark().substring(0, 50),
                    fontSizeOther, BaseColor.WHITE);
                textReplacer.replaceText("${remark2}",
                    smerpBoothSaleExtend.getAgreementRemark().substring(50,
                        smerpBoothSaleExtend.getAgreementRemark().length()),
                    fontSizeOther, BaseColor.WHITE);
            } else if (StringUtil.isNotBlank(smerpBoothSaleExtend.getAgreementRemark())
                && smerpBoothSaleExtend.getAgreementRemark().length() < 51) {
                textReplacer.replaceText("${remark1}", smerpBoothSaleExtend.getAgreementRemark(), fontSizeOther,
                    BaseColor.WHITE);
                textReplacer.replaceText("${remark2}", "", fontSizeOther, BaseColor.WHITE);
            } else if (StringUtil.isBlank(smerpBoothSaleExtend.getAgreementRemark())) {
                textReplacer.replaceText("${remark1}", "", fontSizeOther, BaseColor.WHITE);
                textReplacer.replaceText("${remark2}", "", fontSizeOther, BaseColor.WHITE);
            }

            // 中文
            textReplacer.replaceText("${actualAmount}",
                "¥ " + AmountUtil.changeF2Y(Long.valueOf(smerpBoothSaleExtend.getActualAmount().intValue())),
                fontSizeOther, BaseColor.WHITE);

            // actualAmount is taken as an integer with two implied decimals:
            // BigDecimal.valueOf(123456, 2) is 1234.56, which Number2UpperUtil renders. The
            // ${actualAmount} line above passes the same integer to AmountUtil.changeF2Y, and
            // intValue drops any fractional part first.
            textReplacer.replaceText("${actualAmountUpper}", Number2UpperUtil
                .number2CNMontrayUnit(
                    BigDecimal.valueOf(smerpBoothSaleExtend.getActualAmount().intValue(), 2)),
                fontSizeOther, BaseColor.WHITE);

            // Booth type 1 prints the standard-booth wording and any other value prints the
            // raw-space wording, matching the Standard Booth / Raw Space choice in the English
            // block.
            textReplacer.replaceText("${boothType}",
                Objects.equals(smerpBoothSaleExtend.getBoothType(), 1) ? "标摊" : "光地", fontSizeOther, BaseColor.WHITE);
            // Payment type 1 prints the stored advance date; any other payment type prints a
            // dashed placeholder date.
            if (smerpBoothSaleExtend.getPaymentType() == 1) {
                textReplacer.replaceText("${advanceDate}", DateUtil.toDateShort(smerpBoothSaleExtend.getAdvenceDate()),
                    fontSizeOther, BaseColor.WHITE);
            } else {
                textReplacer.replaceText("${advanceDate}", "--年--月--日", fontSizeOther, BaseColor.WHITE);
            }

            textReplacer.replaceText("${surplusDate}", DateUtil.toDateShort(smerpBoothSaleExtend.getSurplusDate()),
                fontSizeOther, BaseColor.WHITE);

            // Custom booths append customSize in parentheses, while others append high x wide. For
            // example, area 36, high 6 and wide 6 give "36 ( 6x6 )" when getStringDouble renders
            // them as whole numbers. A positive gift area then appends the gifted area after the
            // 赠送面积 label.
            String boothArea = NumberUtil.getStringDouble(smerpBoothSaleExtend.getBoothArea());
            if (smerpBoothSaleExtend.getCustomFlag()) {
                boothArea = boothArea + " ( " + smerpBoothSaleExtend.getCustomSize() + " )";
            } else {
                boothArea = boothArea + " ( " + NumberUtil.getStringDouble(smerpBoothSaleExtend.getHigh()) + "x"
                    + NumberUtil.getStringDouble(smerpBoothSaleExtend.getWide()) + " )";
            }

            if (smerpBoothSaleExtend.getBoothGiveArea() > 0) {
                boothArea += " 赠送面积：" + NumberUtil.getStringDouble(smerpBoothSaleExtend.getBoothGiveArea());
            }

            textReplacer.replaceText("${boothArea}", boothArea, 10, BaseColor.WHITE);

            textReplacer.replaceText("${projectType}",
                Objects.equals(smerpBoothSaleExtend.getBoothType(), 1) ? "展位费" : "展位费（含光地管理费）", fontSizeOther,
                BaseColor.WHITE);

            // ${amount} carries the area and any gift area but leaves out the dimensions shown in
            // ${boothArea}.
            String amount = NumberUtil.getStringDouble(smerpBoothSaleExtend.getBoothArea());
            if (smerpBoothSaleExtend.getBoothGiveArea() > 0) {
                amount += " 赠送面积：" + NumberUtil.getStringDouble(smerpBoothSaleExtend.getBoothGiveArea());
            }
            textReplacer.replaceText("${amount}", amount, fontSizeOther, BaseColor.WHITE);

            // The booth's year is joined directly to the Chinese exhibit name, with no separator,
            // at font size 16.
            textReplacer.replaceText("${exhibitionName}", projectBooth.getYear() + exhibit.getName(), 16,
                BaseColor.WHITE);

            // 英文
            if (smerpBoothSaleExtend.getAgreementType().equals("en")) {
                String exhibitionNameEn = projectBooth.getYear() + " " + exhibit.getNameEn();
                // The English name, year plus a space plus the English exhibit name, is split at
                // 45 characters. A 60-character name puts characters 0 to 44 in
                // ${exhibitionNameEn1} and 45 to 59 in ${exhibitionNameEn2}.
                if (StringUtil.isNotBlank(exhibitionNameEn) && exhibitionNameEn.length() > 45) {
                    textReplacer.replaceText("${exhibitionNameEn1}", exhibitionNameEn.substring(0, 45), 13,
                        BaseColor.WHITE);
                    textReplacer.replaceText("${exhibitionNameEn2}",
                        exhibitionNameEn.substring(45, exhibitionNameEn.length()), 13, BaseColor.WHITE);
                } else if (StringUtil.isNotBlank(exhibitionNameEn) && exhibitionNameEn.length() <= 45) {
                    textReplacer.replaceText("${exhibitionNameEn1}", exhibitionNameEn, 13, BaseColor.WHITE);
                    textReplacer.replaceText("${exhibitionNameEn2}", "", 13, BaseColor.WHITE);
                } else if (StringUtil.isBlank(exhibitionNameEn)) {
                    textReplacer.replaceText("${exhibitionNameEn1}", "", 13, BaseColor.WHITE);
                    textReplacer.replaceText("${exhibitionNameEn2}", "", 13, BaseColor.WHITE);
                }
                // The English remark splits at 100 characters instead of 50, so a 130-character
                // remark gives characters 0 to 99 and 100 to 129.
                if (StringUtil.isNotBlank(smerpBoothSaleExtend.getAgreementRemark())
                    && smerpBoothSaleExtend.getAgreementRemark().length() > 100) {
                    textReplacer.replaceText("${remarkEn1}", smerpBoothSaleExtend.getAgreementRemark().substring(0, 100),
                        fontSizeOther, BaseColor.WHITE);
                    textReplacer.replaceText("${remarkEn2}",
                        smerpBoothSaleExtend.getAgreementRemark().substring(100,
                            smerpBoothSaleExtend.getAgreementRemark().length()),
                        fontSizeOther, BaseColor.WHITE);
                } else if (StringUtil.isNotBlank(smerpBoothSaleExtend.getAgreementRemark())
                    && smerpBoothSaleExtend.getAgreementRemark().length() <= 100) {
                    textReplacer.replaceText("${remarkEn1}", smerpBoothSaleExtend.getAgreementRemark(), fontSizeOther,
                        BaseColor.WHITE);
                    textReplacer.replaceText("${remarkEn2}", "", fontSizeOther, BaseColor.WHITE);
                } else if (StringUtil.isBlank(smerpBoothSaleExtend.getAgreementRemark())) {
                    textReplacer.replaceText("${remarkEn1}", "", fontSizeOther, BaseColor.WHITE);
                    textReplacer.replaceText("${remarkEn2}", "", fontSizeOther, BaseColor.WHITE);
                }

                textReplacer.replaceText("${boothTypeEn}",
                    Objects.equals(smerpBoothSaleExtend.getBoothType(), 1) ? "Standard Booth" : " Raw Space",
                    fontSizeOther, BaseColor.WHITE);
                String boothAreaEn = NumberUtil.getStringDouble(smerpBoothSaleExtend.getBoothArea());
                if (smerpBoothSaleExtend.getCustomFlag()) {
                    boothAreaEn = boothAreaEn + " ( " + smerpBoothSaleExtend.getCustomSize() + " )";
                } else {
                    boothAreaEn = boothAreaEn + " ( " + NumberUtil.getStringDouble(smerpBoothSaleExtend.getHigh()) + "x"
                        + NumberUtil.getStringDouble(smerpBoothSaleExtend.getWide()) + " ) ";
                }
                textReplacer.replaceText("${boothAreaEn}", boothAreaEn, fontSizeOther, BaseColor.WHITE);
                // Same integer-to-amount conversion as ${actualAmount}, prefixed with RMB instead
                // of the yuan sign.
                textReplacer.replaceText("${actualAmountEn}", "RMB  " + AmountUtil.changeF2Y(
                    Long.valueOf(smerpBoothSaleExtend.getActualAmount().intValue())),
                    fontSizeOther, BaseColor.WHITE);
                // English dates use the pattern day, full month name, year in the English locale,
                // at font size 9.
                textReplacer.replaceText("${advanceDateEn}",
                    DateUtil.toDate(smerpBoothSaleExtend.getAdvenceDate(), "dd MMMM yyyy", Locale.ENGLISH), 9,
                    BaseColor.WHITE);
                textReplacer.replaceText("${surplusDateEn}",
                    DateUtil.toDate(smerpBoothSaleExtend.getSurplusDate(), "dd MMMM yyyy", Locale.ENGLISH), 9,
                    BaseColor.WHITE);
            }

            // PDF中添加印章
            String stampFileUrl;
            // The stamp image follows the agreement type: "en" takes the sponsor's English stamp
            // URL and anything else takes the Chinese one, both from the sponsor bean fetched
            // earlier.
            if (smerpBoothSaleExtend.getAgreementType().equals("en")) {
                stampFileUrl = sponsorBusinessBaseinfo.getStampUrlEn();
            } else {
                stampFileUrl = sponsorBusinessBaseinfo.getStampUrlCn();
            }
            // Types 1 and 2 upload without a stamp, and types 3, 4 and 5 go through
            // toStampPdfAndUpLoad with the chosen stamp. Every type reads its bucket from the
            // bucketName config key, and any other type leaves result null.
            switch (templateType) {
                case 1:
                    fileSavePath = OssUrlUtil.getQuotationFilePath(smerpBoothSaleExtend, projectBooth, no);
                    // Quotations also carry the given number and the current date in short form.
                    textReplacer.replaceText("${quotationNo}", no, 10, BaseColor.WHITE);
                    textReplacer.replaceText("${quotationDate}", DateUtil.toDateShort(new Date()), 10,
                        BaseColor.WHITE);
                    result = textReplacer.toPdfAndUpLoad(fileSavePath, YmlConfigUtil.getConfigByKey("bucketName"));
                    break;
                case 2:
                    fileSavePath = OssUrlUtil.getAgreementFilePath(smerpBoothSaleExtend, projectBooth, no);
                    // Agreements carry only the given number before the unstamped upload.
                    textReplacer.replaceText("${agreementNo}", no, 10, BaseColor.WHITE);
                    result = textReplacer.toPdfAndUpLoad(fileSavePath, YmlConfigUtil.getConfigByKey("bucketName"));
                    break;
                case 3:
                    fileSavePath = OssUrlUtil.getPaymentFilePath(smerpBoothSaleExtend, projectBooth);
                    // Payment type 1 splits the payment into advance and remainder: an
                    // advanceRatio of 30 prints "30%" for the advance and 100 - 30 = "70%" for the
                    // remainder. Other payment types print full payment at "100%" and blank the
                    // remainder placeholders.
                    if (smerpBoothSaleExtend.getPaymentType() == 1) {
                        textReplacer.replaceText("${surplusRatio}", String.valueOf(100 - payRatioConfig.getAdvanceRatio())
                            + "%", fontSizeOther, BaseColor.WHITE);
                        textReplacer.replaceText("${surplusAmount}",
                            AmountUtil.changeF2Y(Long.valueOf(smerpBoothSaleExtend.getSurplusAmount().intValue())),
                            fontSizeOther, BaseColor.WHITE);
                        textReplacer.replaceText("${advanceProject}", "预付款", fontSizeOther, BaseColor.WHITE);
                        textReplacer.replaceText("${surplusProject}", "尾款", fontSizeOther, BaseColor.WHITE);
                        textReplacer.replaceText("${advanceRatio}",
                            String.valueOf(payRatioConfig.getAdvanceRatio()) + "%", fontSizeOther,
                            BaseColor.WHITE);
                    } else {
                        textReplacer.replaceText("${surplusRatio}", "", fontSizeOther, BaseColor.WHITE);
                        textReplacer.replaceText("${surplusAmount}", "", fontSizeOther, BaseColor.WHITE);
                        textReplacer.replaceText("${surplusProject}", "", fontSizeOther, BaseColor.WHITE);
                        textReplacer.replaceText("${surplusDate}", "", fontSizeOther, BaseColor.WHITE);
                        textReplacer.replaceText("${advanceProject}", "全款", fontSizeOther, BaseColor.WHITE);
                        textReplacer.replaceText("${advanceRatio}", "100%", fontSizeOther, BaseColor.WHITE);
                    }

                    // The advance date and advance amount are written for every payment type in
                    // this case.
                    textReplacer.replaceText("${advanceDate}", DateUtil.toDateShort(smerpBoothSaleExtend.getAdvenceDate()),
                        fontSizeOther,
                        BaseColor.WHITE);
                    textReplacer.replaceText("${advanceAmount}",
                        AmountUtil.changeF2Y(Long.valueOf(smerpBoothSaleExtend.getAdvanceAmount().intValue())),
                        fontSizeOther, BaseColor.WHITE);

                    result = textReplacer.toStampPdfAndUpLoad(fileSavePath,
                        YmlConfigUtil.getConfigByKey("bucketName"), stampFileUrl);
                    break;
                case 4:
                    fileSavePath = OssUrlUtil.getPaymentSurplusFilePath(smerpBoothSaleExtend, projectBooth);
                    // A non-blank surplusDate argument is printed as given, without reformatting;
                    // otherwise the sale's stored surplus date is formatted in short form.
                    if (StringUtil.isNotBlank(surplusDate)) {
                        textReplacer.replaceText("${newSurplusDate}", surplusDate, 10, BaseColor.WHITE);
                    } else {
                        textReplacer.replaceText("${newSurplusDate}",
                            DateUtil.toDateShort(smerpBoothSaleExtend.getSurplusDate()), 10, BaseColor.WHITE);
                    }

                    textReplacer.replaceText("${newSurplusProject}", "余款", fontSizeOther, BaseColor.WHITE);
                    // The remaining amount comes from unpaidAmount and the paid part from
                    // paidAmount, both converted through intValue like the other amounts.
                    textReplacer.replaceText("${newSurplusAmount}",
                        AmountUtil.changeF2Y(Long.valueOf(smerpBoothSaleExtend.getUnpaidAmount().intValue())),
                        fontSizeOther, BaseColor.WHITE);
                    textReplacer.replaceText("${newAdvanceAmount}",
                        AmountUtil.changeF2Y(Long.valueOf(smerpBoothSaleExtend.getPaidAmount().intValue())),
                        fontSizeOther, BaseColor.WHITE);
                    textReplacer.replaceText("${newAdvanceProject}", "预付款", fontSizeOther, BaseColor.WHITE);
                    result = textReplacer.toStampPdfAndUpLoad(fileSavePath,
                        YmlConfigUtil.getConfigByKey("bucketName"), stampFileUrl);
                    break;
                case 5:
                    fileSavePath = OssUrlUtil.getExhibitLetterFilePath(smerpBoothSaleExtend, projectBooth);
                    // ${date} receives one fixed value for exhibit ids 1 and 2 and another for
                    // every other exhibit id.
                    if (projectBooth.getExhibitId() == 1 || projectBooth.getExhibitId() == 2) {
                        textReplacer.replaceText("${date}", "28", fontSizeOther,
                            BaseColor.WHITE);
                    } else {
                        textReplacer.replaceText("${date}", "29", fontSizeOther,
                            BaseColor.WHITE);
                    }
                    result = textReplacer.toStampPdfAndUpLoad(fileSavePath,
                        YmlConfigUtil.getConfigByKey("bucketName"), stampFileUrl);
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            // Every failure is printed and swallowed by these catches, so it reaches the caller
            // only as a null result, since upload is the last step of each case.
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads a field by name, including private and inherited ones, starting at the object's class
     * and walking up the superclasses until Object. It returns the value of the first declared
     * match, even if that value is null. If no class declares the field it also returns null, so
     * callers cannot tell a missing field from a null value. The object must not be null, which
     * createBoothSalePdf checks before calling.
     */
    private static Object getFieldValueByFieldName(String fieldName, Object object) {
        Field field = null;
        Class<?> clazz = object.getClass();
        while (clazz != Object.class) {

            try {
                field = clazz.getDeclaredField(fieldName);
                // Lifting access checks lets private fields of the beans be read.
                field.setAccessible(true);
                return field.get(object);
            } catch (Exception e) {
                // 异常不能往外抛，否则无法继续到父类中查找字段
                e.printStackTrace();
            }
            // After a NoSuchFieldException at this level the search moves to the superclass,
            // printing a stack trace for each level that lacks the field.
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    @Override
    public List<SmerpBoothTemplateProject> findListByParams(Integer projectId, Integer templateId) {

        // Each non-null argument adds an equality condition; with both null the criteria stay
        // empty and the select is not filtered.
        SmerpBoothTemplateProjectExample example = new SmerpBoothTemplateProjectExample();
        SmerpBoothTemplateProjectExample.Criteria createCriteria = example.createCriteria();
        if (projectId != null) {
            createCriteria.andProjectIdEqualTo(projectId);
        }
        if (templateId != null) {
            createCriteria.andTemplateIdEqualTo(templateId);
        }

        return templateProjectMapper.selectByExample(example);

    }

}
