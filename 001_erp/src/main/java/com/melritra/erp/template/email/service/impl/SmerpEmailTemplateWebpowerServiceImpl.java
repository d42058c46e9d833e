/*
 * Sends email templates through a remote Dubbo mail service and records each send. It keeps a
 * table that links a local template id to the mailing id the remote service created for it. The
 * first send for a template builds an Email from the template, registers it remotely and saves
 * that link; later sends reuse the stored mailing id. Each recipient send then writes an email log
 * row whose status comes from the response code. The booth, advert and meeting methods first pick
 * a document URL for the sale, may mark a quotation or agreement as sent, and then call sendEmail
 * once per usable contact.
 */
package com.melritra.erp.template.email.service.impl;

import com.alibaba.dubbo.config.annotation.Reference;
import com.alibaba.fastjson.JSONArray;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.constant.TaskEmailConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContact;
import com.melritra.erp.exhibitionArea.exhibitor.dto.EmailDto;
import com.melritra.erp.exhibitionArea.exhibitor.dto.ExhibitorEmail;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactService;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertAgreement;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertQuotation;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertAgreementService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertQuotationService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothAgreement;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothQuotation;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothAgreementService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothQuotationService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingAgreement;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingQuotation;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingAgreementService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingQuotationService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingSaleService;
import com.melritra.erp.template.email.bean.SmerpEmailLog;
import com.melritra.erp.template.email.bean.SmerpEmailTemplate;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateWebpower;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateWebpowerExample;
import com.melritra.erp.template.email.dao.SmerpEmailTemplateWebpowerMapper;
import com.melritra.erp.template.email.dto.EmailAttachment;
import com.melritra.erp.template.email.dto.EmailResult;
import com.melritra.erp.template.email.service.SmerpEmailLogService;
import com.melritra.erp.template.email.service.SmerpEmailTemplateService;
import com.melritra.erp.template.email.service.SmerpEmailTemplateWebpowerService;
import com.melritra.erp.utils.FileUtil;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.publicservice.export.WebPowerEmailServiceExport;
import com.melritra.publicservice.pojo.Resp;
import com.melritra.publicservice.pojo.webpower.Email;
import com.melritra.publicservice.pojo.webpower.ExhibitorTemplateField;
import com.melritra.publicservice.pojo.webpower.MailingStatsSummaryResult;
import com.melritra.publicservice.pojo.webpower.Result;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The sale, quotation, agreement, contact and user services are used only by the three
 * sale-specific send methods at the end of the class.
 */
@Service
public class SmerpEmailTemplateWebpowerServiceImpl implements SmerpEmailTemplateWebpowerService {
    /**
     * Rows here pair a local template id with the remote mailing id. findWebpowerByTemplateId
     * reads them, deleteByTemplateId removes them, and both send methods insert one when none
     * exists.
     */
    @Autowired
    private SmerpEmailTemplateWebpowerMapper emailTemplateWebpowerMapper;
    @Autowired
    private SmerpEmailTemplateService emailTemplateService;
    /**
     * Remote Dubbo reference. Calls can throw on provider or network failure, and the send methods
     * catch that only around the recipient send, not around addEmail.
     */
    @Reference
    private WebPowerEmailServiceExport webPowerEmailServiceExport;
    @Autowired
    private SmerpEmailLogService emailLogService;
    @Autowired
    private SmerpBoothSaleService boothSaleService;
    @Autowired
    private SmerpAdvertSaleService advertSaleService;

    @Autowired
    private SmerpBoothQuotationService boothQuotationService;
    @Autowired
    private SmerpBoothAgreementService boothAgreementService;
    @Autowired
    private SmdmExhibitorContactService contactService;
    @Autowired
    private SmerpAdvertQuotationService advertQuotationService;
    @Autowired
    private SmerpAdvertAgreementService advertAgreementService;
    @Autowired
    private SmerpMeetingSaleService meetingSaleService;
    @Autowired
    private SmerpMeetingQuotationService meetingQuotationService;
    @Autowired
    private SmerpMeetingAgreementService meetingAgreementService;
    @Autowired
    private SmdmUserService userService;

    @Override
    public SmerpEmailTemplateWebpower queryObject(Integer id) {
        // Plain primary-key lookup. The result is null when no row has this id.
        return emailTemplateWebpowerMapper.selectByPrimaryKey(id);
    }

    @Override
    public boolean save(SmerpEmailTemplateWebpower smerpEmailTemplateWebpower) {
        // insertSelective returns the affected row count, so true means at least one row was
        // written. sendEmail and batchSendEmail ignore this result.
        int i = emailTemplateWebpowerMapper.insertSelective(smerpEmailTemplateWebpower);
        return i > 0;
    }

    @Override
    public SmerpEmailTemplateWebpower findWebpowerByTemplateId(Integer templateId) {

        // Only rows of type EAMIL_TYPE_2 count as the template's mailing. If several match, the
        // first one the mapper returns wins. A null result tells the send methods to create a new
        // remote mailing.
        SmerpEmailTemplateWebpowerExample example = new SmerpEmailTemplateWebpowerExample();
        SmerpEmailTemplateWebpowerExample.Criteria criteria = example.createCriteria();

        criteria.andTemplateIdEqualTo(templateId);
        criteria.andTypeEqualTo(TaskEmailConstant.EAMIL_TYPE_2);
        List<SmerpEmailTemplateWebpower> list = emailTemplateWebpowerMapper.selectByExample(example);

        if (ArrayUtil.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public String sendEmail(String recieverEmail, String recieverName, Integer templateId, UserSession session, ExhibitorTemplateField exbibitorInfoTemplate, String refileUrl, String languageType, Integer exhibitorId) {
        // Checked before any configuration, remote or database work. The caller receives a message
        // string, not an exception.
        if (exhibitorId == null) {
            return "展商id不能为空";
        }

        SmerpEmailTemplateWebpower info = findWebpowerByTemplateId(templateId);
        // Campaign and group ids come from configuration on every call. A missing or non-numeric
        // value makes Integer.valueOf throw NumberFormatException before anything is sent.
        Integer CAMPAIGNID = Integer.valueOf(YmlConfigUtil.getConfigByKey("emailCampaignId"));
        Integer GROUPID = Integer.valueOf(YmlConfigUtil.getConfigByKey("emailGroupId"));
        // Stays null unless a mailing is created in this call. Template attachment URLs therefore
        // reach the remote send only on the call that created the mailing; later sends pass null
        // here and rely on refileUrl.
        String mailFileUrl = null;
        Integer webpowerMailingId = null;
        //如果没没有邮件id则安装邮件
        if (null == info) {
            //安装邮件
            Email email = installEamil(templateId, CAMPAIGNID);
            // installEamil returns null only when the template row does not exist.
            if (email == null) {
                return "邮件模板不存在";
            }
            mailFileUrl = email.getEmailFileUrl();
            Resp resp = webPowerEmailServiceExport.addEmail(email);
            // Only code "501" stops the send here. Any other code goes on to read the data as a
            // Result carrying the new mailing id.
            if ("501".equals(resp.getCode())) {
                return "发送邮件失败。";
            }
            //安装后的邮件id
            Result result = (Result) resp.getData();
            webpowerMailingId = result.getEmailId();
            //保存发进之后产生的邮件id信息
            SmerpEmailTemplateWebpower emailTemplateWebpower = new SmerpEmailTemplateWebpower();
            // The link is saved before the recipient send. A failed send still leaves the mailing
            // registered, and the next call for this template reuses it.
            emailTemplateWebpower.setTemplateId(templateId);
            emailTemplateWebpower.setWebpowerMailingId(webpowerMailingId);
            //设置邮件名称
            emailTemplateWebpower.setWebpowerMailingName(email.getEmailName());
            emailTemplateWebpower.setType(TaskEmailConstant.EAMIL_TYPE_2);
            //补充基础信息
            SupplementBasicUtil.supplementBasic(emailTemplateWebpower, session);
            save(emailTemplateWebpower);
        } else {
            webpowerMailingId = info.getWebpowerMailingId();
        }
        //发送邮件
        Resp resp = new Resp();
        // Any exception is turned into code "500" with message "发送失败". The log below is then still
        // written, with exception status.
        try {
            resp = webPowerEmailServiceExport.addRecipientAndSendForErp(CAMPAIGNID, webpowerMailingId, GROUPID,
                    recieverEmail, languageType, exbibitorInfoTemplate, mailFileUrl, refileUrl);
        } catch (Exception e) {
            resp.setCode("500");
            resp.setMessage("发送失败");
            e.printStackTrace();
        }
        //添加邮件日志
        SmerpEmailLog log = installEmailLog(resp, templateId, recieverEmail, recieverName, webpowerMailingId, session, exhibitorId);
        emailLogService.save(log);

        // On success this is the remote service's own message. Booth, advert and meeting callers
        // store it per contact as the result text.
        return resp.getMessage();
    }

    @Override
    public String batchSendEmail(ExhibitorEmail exhibitorEmail, UserSession session, ExhibitorTemplateField exbibitorInfoTemplate,
                                 String refileUrl, String languageType) throws IOException, IllegalAccessException {
        // Builds or reuses the mailing exactly as sendEmail does, then sends to every entry of the
        // list with the same campaign, group, template fields and file URLs.
        Integer templateId = exhibitorEmail.getTemplateId();
        SmerpEmailTemplateWebpower info = findWebpowerByTemplateId(templateId);
        Integer CAMPAIGNID = Integer.valueOf(YmlConfigUtil.getConfigByKey("emailCampaignId"));
        Integer GROUPID = Integer.valueOf(YmlConfigUtil.getConfigByKey("emailGroupId"));
        String mailFileUrl = null;
        Integer webpowerMailingId = null;
        //如果没没有邮件id则安装邮件
        if (null == info) {
            //安装邮件
            Email email = installEamil(templateId, CAMPAIGNID);
            if (email == null) {
                return "邮件模板不存在";
            }
            mailFileUrl = email.getEmailFileUrl();
            Resp resp = webPowerEmailServiceExport.addEmail(email);
            if ("501".equals(resp.getCode())) {
                return "发送邮件失败。";
            }
            //安装后的邮件id
            Result result = (Result) resp.getData();
            webpowerMailingId = result.getEmailId();
            //保存发进之后产生的邮件id信息
            SmerpEmailTemplateWebpower emailTemplateWebpower = new SmerpEmailTemplateWebpower();
            emailTemplateWebpower.setTemplateId(templateId);
            emailTemplateWebpower.setWebpowerMailingId(webpowerMailingId);
            //设置邮件名称
            emailTemplateWebpower.setWebpowerMailingName(email.getEmailName());
            emailTemplateWebpower.setType(TaskEmailConstant.EAMIL_TYPE_2);
            //补充基础信息
            SupplementBasicUtil.supplementBasic(emailTemplateWebpower, session);
            save(emailTemplateWebpower);
        } else {
            webpowerMailingId = info.getWebpowerMailingId();
        }
        //发送邮件
        Resp resp = new Resp();
        // Logs are gathered in memory and inserted together after the loop, not one by one as in
        // sendEmail.
        List<SmerpEmailLog> logs = new ArrayList<>();
        try {
            List<EmailDto> list = exhibitorEmail.getList();
            // If getList() returns null, the loop throws, the catch below sets "发送失败", and nothing
            // is sent or logged.
            for (EmailDto dto : list) {
                String recieverEmail = dto.getRecieverEmail();
                // The first blank address ends the whole batch. Earlier recipients are already
                // sent and logged, and later ones are skipped. The message is set on the last
                // response, so it becomes the return value.
                if (StringUtil.isBlank(recieverEmail)) {
                    resp.setMessage("邮箱不能为空");
                    break;
                }
                String recieverName = dto.getRecieverName();
                Integer exhibitorId = dto.getExhibitorId();

                // There is no per-recipient catch. One exception ends the loop and leaves the
                // failing recipient without a log, while logs gathered before it are still
                // inserted.
                resp = webPowerEmailServiceExport.addRecipientAndSendForErp(CAMPAIGNID, webpowerMailingId, GROUPID, recieverEmail,
                        languageType, exbibitorInfoTemplate, mailFileUrl, refileUrl);
                SmerpEmailLog log = installEmailLog(resp, templateId, recieverEmail, recieverName, webpowerMailingId, session, exhibitorId);
                logs.add(log);
            }

        } catch (Exception e) {
            resp.setCode("500");
            resp.setMessage("发送失败");
            e.printStackTrace();
        }
        //添加邮件日志
        if (ArrayUtil.isNotEmpty(logs)) {
            emailLogService.batchInsert(logs);
        }

        // Only the last response's message is returned. With three recipients where the first
        // fails and the third succeeds, the caller sees the third's message.
        return resp.getMessage();
    }

    @Override
    public List<MailingStatsSummaryResult> emailOpenTotal(Integer mailingId) {
        return null;
    }

    @Override
    public void deleteByTemplateId(Integer templateId) {
        // Unlike the lookup, this has no type filter, so every link row of the template is
        // removed. The next send then creates a fresh remote mailing.
        SmerpEmailTemplateWebpowerExample example = new SmerpEmailTemplateWebpowerExample();
        SmerpEmailTemplateWebpowerExample.Criteria criteria = example.createCriteria();

        criteria.andTemplateIdEqualTo(templateId);
        emailTemplateWebpowerMapper.deleteByExample(example);
    }

    @Override
    public Email installEamil(Integer templateId, Integer campaignid) {
        // Turns a stored template into a remote Email but does not send or save anything. The
        // caller registers it and records the returned id.
        SmerpEmailTemplate emailTemplate = emailTemplateService.queryObject(templateId);
        if (emailTemplate == null) {
            return null;
        }
        Email email = new Email();
        email.setSubject(emailTemplate.getSubject());
        email.setCampaignId(campaignid);
        // A millisecond timestamp is appended to keep remote mailing names distinct. A template
        // named "Invite" at millisecond 123 becomes "Invite123".
        email.setEmailName(emailTemplate.getName() + System.currentTimeMillis());
        // The mailing language is fixed to "cn". The languageType given to the send methods only
        // reaches the recipient send call.
        email.setLang("cn");

        email.setSenderId(emailTemplate.getSendId());
        email.setFromName(emailTemplate.getFromName());
        // The attachment column holds a JSON array of EmailAttachment. Only each url is kept, and
        // the URLs are joined with ",". Two entries with urls "a" and "b" give "a,b", the same
        // comma-joined form that booth case 7 builds.
        if (StringUtil.isNotBlank(emailTemplate.getAttachment())) {
            List<String> attachmentUrlList = new ArrayList<>();
            List<EmailAttachment> ts = JSONArray.parseArray(emailTemplate.getAttachment(), EmailAttachment.class);
            for (EmailAttachment attachment : ts) {
                attachmentUrlList.add(attachment.getUrl());
            }
            String attachmentUrl = StringUtil.join(",", attachmentUrlList);

            email.setEmailFileUrl(attachmentUrl);
        }
        // A text template supplies its content as HTML. A file-URL template has its file read into
        // a string by FileUtil. Any other type leaves the HTML unset.
        if (TaskEmailConstant.EMAIL_TYPE_TEXT.equals(emailTemplate.getType())) {
            email.setEmailHtml(emailTemplate.getContent());
        } else if (TaskEmailConstant.EMAIL_TYPE_FILE_URL.equals(emailTemplate.getType())) {
            String fileUrl = emailTemplate.getFileUrl();
            String s = FileUtil.fileUrlToString(fileUrl);
            email.setEmailHtml(s);
        }
        return email;
    }

    @Override
    public SmerpEmailTemplateWebpower getByMailingId(Integer mailingId) {
        // Reverse lookup from a remote mailing id to its link row. There is no type filter, and
        // the first match wins.
        SmerpEmailTemplateWebpowerExample example = new SmerpEmailTemplateWebpowerExample();
        SmerpEmailTemplateWebpowerExample.Criteria criteria = example.createCriteria();

        criteria.andWebpowerMailingIdEqualTo(mailingId);
        List<SmerpEmailTemplateWebpower> list = emailTemplateWebpowerMapper.selectByExample(example);

        if (ArrayUtil.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 安装邮件日志
     */
    private SmerpEmailLog installEmailLog(Resp resp, Integer templateId, String recieverEmail, String recieverName, Integer webpowerMailingId, UserSession session, Integer exhibitorId) {
        SmerpEmailLog log = new SmerpEmailLog();
        // The template is loaded again for each log. In a batch that means one query per
        // recipient. A missing template only drops its name from the remark.
        SmerpEmailTemplate emailTemplate = emailTemplateService.queryObject(templateId);
        log.setRecieverEmail(recieverEmail);
        log.setRecieverName(recieverName);
        log.setSendUserId(session.getUserId());
        // The start date is taken when the log is built, which is after the remote call has
        // returned.
        log.setStartDate(new Date());
        log.setWebpowerMailingId(webpowerMailingId);
        //设置邮件记录里的展商id
        log.setExhibitorId(exhibitorId);
        //补充基础信息
        SupplementBasicUtil.supplementBasic(log, session);
        // Only code "200" counts as a normal send. The synthetic "500" from the catch blocks,
        // "501" and any other code are all recorded as exceptions.
        if ("200".equals(resp.getCode())) {
            log.setSendStatus(ErpConstant.STATUS_NORMAL);
        } else {
            log.setSendStatus(ErpConstant.STATUS_EXCEPTION);
        }
        // supplementBasic has already run, so any create time it set appears in the remark. The
        // text is the session user's name, then the create time, then "发送了", then the template
        // name when the template exists.
        String remark = "";
        remark += session.getName() + log.getCreateTime() + "发送了";
        if (emailTemplate != null) {
            remark += emailTemplate.getName();
        }
        log.setRemark(remark);
        return log;
    }

    @Override
    @Transactional
    public com.welterix.common.web.response.Resp sendEmailForBooth(Integer[] contactIds, Integer type, Integer templateId, Integer saleId, UserSession session) {
        com.welterix.common.web.response.Resp resp = new com.welterix.common.web.response.Resp();
        // A missing sale ends the call before any status is changed or any mail is sent.
        SmerpBoothSale boothSale = boothSaleService.findById(saleId);
        if (ObjectUtils.isNull(boothSale)) {
            return resp.error("未找到该销售记录，发送失败");
        }
        SmerpBoothAgreement agreement = new SmerpBoothAgreement();
        String fileUrl = null;
        // The type selects which document URL goes out as refileUrl. Any type not listed falls to
        // default, which leaves fileUrl null and changes no status.
        switch (type) {
            case 1: //报价单邮件模块
                 // The blank-URL check below also covers a null quotation, so the status update
                 // after it is only reached with a real quotation.
                 SmerpBoothQuotation quotation = boothQuotationService.findObjectBySaleId(saleId);
                if (ObjectUtils.isNotNull(quotation)) {
                    fileUrl = quotation.getFileUrl();
                }
                if (StringUtil.isBlank(fileUrl)) {
                    return resp.error("未找到该报价单，发送失败");
                }
                //报价单状态改为已发送
                quotation.setServiceStates(ErpApiEnum.QuotationStatus.SEND_QUOTATION.getValue());
                // Last-update fields are filled in before modify persists the new service state.
                SupplementBasicUtil.supplementLastUpdate(quotation, session);
                 boothQuotationService.modify(quotation);
                 break;
            case 2://合同邮件模板
                // Same rule as case 1: the agreement's file must exist, otherwise the call ends
                // before its state is set to sent.
                agreement = boothAgreementService.findObjectBySaleId(saleId);
                if (ObjectUtils.isNotNull(agreement)) {
                    fileUrl = agreement.getFileUrl();
                }
                if (StringUtil.isBlank(fileUrl)) {
                    return resp.error("未找到该合同，发送失败");
                }
                //合同状态改为已发送
                agreement.setServiceStates(ErpApiEnum.AgreementStatus.SEND_AGREEMENT.getValue());
                SupplementBasicUtil.supplementLastUpdate(agreement, session);
                boothAgreementService.modify(agreement);
                break;
            case 3://付款通知函
                agreement = boothAgreementService.findObjectBySaleId(saleId);
                // Cases 3, 4 and 5 only read a letter URL and stop when it is blank. They do not
                // change any quotation or agreement state.
                if (ObjectUtils.isNotNull(agreement) && StringUtil.isNotBlank(agreement.getPaymentNotifyUrl())) {
                    fileUrl = agreement.getPaymentNotifyUrl();
                }
                if (StringUtil.isBlank(fileUrl)) {
                    return resp.error("未找到该付款通知函，发送失败");
                }
                break;
            case 4://余款通知函
                agreement = boothAgreementService.findObjectBySaleId(saleId);
                if (ObjectUtils.isNotNull(agreement) && StringUtil.isNotBlank(agreement.getSurplusPaymentNotifyUrl())) {
                    fileUrl = agreement.getSurplusPaymentNotifyUrl();
                }
                if (StringUtil.isBlank(fileUrl)) {
                    return resp.error("未找到该余款通知函，发送失败");
                }
                break;
            case 5://参展确认函
                // The confirmation letter is stored on the sale itself, so no agreement lookup is
                // needed.
                fileUrl = boothSale.getExhibitionLetterUrl();
                if (StringUtil.isBlank(fileUrl)) {
                    return resp.error("未找到该参展确认函，发送失败");
                }
                break;
            case 6://未回传合同
                agreement = boothAgreementService.findObjectBySaleId(saleId);
                if (ObjectUtils.isNotNull(agreement) && StringUtil.isNotBlank(agreement.getBackFileUrl())) {
                    fileUrl = agreement.getBackFileUrl();
                }
                if (StringUtil.isBlank(fileUrl)) {
                    return resp.error("未找到该回传合同，发送失败");
                }
                // Marks the agreement as having been asked for its signed copy back.
                agreement.setServiceStates(ErpApiEnum.AgreementStatus.SEND_UPLOAD_AGREEMENT.getValue());
                SupplementBasicUtil.supplementLastUpdate(agreement, session);
                boothAgreementService.modify(agreement);
                break;
            case 7://未回传合同或付款通知函
                agreement = boothAgreementService.findObjectBySaleId(saleId);
                // Both URLs must be present. They are joined as "backUrl,paymentUrl", so with "x"
                // and "y" the email carries "x,y".
                if (ObjectUtils.isNotNull(agreement) && StringUtil.isNotBlank(agreement.getBackFileUrl())
                        && StringUtil.isNotBlank(agreement.getPaymentNotifyUrl())) {
                    fileUrl = agreement.getBackFileUrl() + "," + agreement.getPaymentNotifyUrl();
                }
                if (StringUtil.isBlank(fileUrl)) {
                    return resp.error("未找到该回传合同或者是付款通知函，发送失败");
                }
                agreement.setServiceStates(ErpApiEnum.AgreementStatus.SEND_UPLOAD_AGREEMENT.getValue());
                SupplementBasicUtil.supplementLastUpdate(agreement, session);
                boothAgreementService.modify(agreement);
                break;
            default:
                break;
        }
        // These values fill placeholders in the remote mail for this sale. Advert and meeting
        // sends set only the exhibitor name.
        ExhibitorTemplateField templateField = new ExhibitorTemplateField();
        templateField.setExhibitorName(boothSale.getExhibitorName());
        templateField.setBoothNo(boothSale.getBooth());
        // The sponsor details come from the user who created the sale. If that user is not found,
        // the sponsor fields stay unset and the mail is still sent.
        SmdmUser user = userService.findSmdmUserById(boothSale.getCreateById());
        if (ObjectUtils.isNotNull(user)) {
            templateField.setSponsorName(user.getName());
            templateField.setSponsorEmail(user.getEmail());
            templateField.setSponsorPhone(user.getMobile());
            templateField.setSponsorQq(user.getQq());
            templateField.setSponsorTelphone(user.getPhone());
        }
        // A null contactIds array throws here, after the switch has already run.
        List<Integer> ids = Arrays.asList(contactIds);
        List<SmdmExhibitorContact> contacts = contactService.findByIds(ids);
        List<EmailResult> results = new ArrayList<>();
        // This check runs after the switch may already have updated a quotation or agreement
        // status.
        if (CollectionUtils.isEmpty(contacts)) {
            return resp.error("联系人信息不存在！");
        }
        // Contacts lacking a name or an email are skipped without a result entry. The results list
        // only describes contacts that were actually attempted.
        for (SmdmExhibitorContact contact : contacts) {
            EmailResult result = new EmailResult();
            if (StringUtil.isNotBlank(contact.getName()) && StringUtil.isNotBlank(contact.getEmail())) {
                // Each contact goes through the full sendEmail path. The first may create the
                // remote mailing, and later contacts find the link row saved by that first call.
                String sendResult = sendEmail(contact.getEmail(), contact.getName(), templateId, session, templateField, fileUrl, "cn", boothSale.getExhibitorId());
                result.setResult(sendResult);
                result.setEmail(contact.getEmail());
                result .setName(contact.getName());
                results.add(result);
            }
        }
        // The overall response is always "200" once the loop runs. Each contact's own outcome is
        // only visible in its EmailResult.
        resp.setMessage("操作成功！");
        resp.setCode("200");
        resp.setData(results);
        return resp;
    }

    @Override
    @Transactional
    public com.welterix.common.web.response.Resp sendEmailForAdvert(Integer[] contactIds, Integer type, Integer templateId, Integer saleId, UserSession session) {
        com.welterix.common.web.response.Resp resp = new com.welterix.common.web.response.Resp();
        SmerpAdvertSale advertSale = advertSaleService.findById(saleId);
        if (ObjectUtils.isNull(advertSale)) {
            return resp.error("未找到该销售记录，发送失败");
        }
        SmerpAdvertAgreement agreement = new SmerpAdvertAgreement();
        String fileUrl = null;
        switch (type) {
            case 1: //报价单邮件模块
                SmerpAdvertQuotation quotation = advertQuotationService.findObjectBySaleId(saleId);
                if (ObjectUtils.isNotNull(quotation)) {
                    fileUrl = quotation.getFileUrl();
                }
                // Only a missing quotation aborts. A quotation with a blank file URL is still
                // marked and mailed, with a null or blank refileUrl.
                if (ObjectUtils.isNull(quotation)) {
                    return resp.error("未找到该报价单，发送失败");
                }
                quotation.setServiceStates(ErpApiEnum.QuotationStatus.AUDIT_SUCESS.getValue());
                SupplementBasicUtil.supplementLastUpdate(quotation, session);
                advertQuotationService.modify(quotation);
                break;
            case 2://合同邮件模板
                agreement = advertAgreementService.findObjectBySaleId(saleId);
                if (ObjectUtils.isNotNull(agreement)) {
                    fileUrl = agreement.getFileUrl();
                }
                if (ObjectUtils.isNull(agreement)) {
                    return resp.error("未找到该合同，发送失败");
                }
                //合同状态改为已发送
                agreement.setServiceStates(ErpApiEnum.AgreementStatus.SEND_AGREEMENT.getValue());
                SupplementBasicUtil.supplementLastUpdate(agreement, session);
                advertAgreementService.modify(agreement);
                break;
            // When the agreement or its URL is missing, fileUrl stays null and the mail is still
            // sent, without a document.
            case 3://付款通知函
                agreement = advertAgreementService.findObjectBySaleId(saleId);
                if (ObjectUtils.isNotNull(agreement) && StringUtil.isNotBlank(agreement.getPaymentNotifyUrl())) {
                    fileUrl = agreement.getPaymentNotifyUrl();
                }
                break;
            case 4://余款通知函
                agreement = advertAgreementService.findObjectBySaleId(saleId);
                if (ObjectUtils.isNotNull(agreement) && StringUtil.isNotBlank(agreement.getSurplusPaymentNotifyUrl())) {
                    fileUrl = agreement.getSurplusPaymentNotifyUrl();
                }
                break;
            case 6://未回传合同
                agreement = advertAgreementService.findObjectBySaleId(saleId);
                if (ObjectUtils.isNotNull(agreement) && StringUtil.isNotBlank(agreement.getBackFileUrl())) {
                    fileUrl = agreement.getBackFileUrl();
                }
                if (ObjectUtils.isNull(agreement)) {
                    return resp.error("未找到该回传合同，发送失败");
                }
                agreement.setServiceStates(ErpApiEnum.AgreementStatus.SEND_UPLOAD_AGREEMENT.getValue());
                SupplementBasicUtil.supplementLastUpdate(agreement, session);
                advertAgreementService.modify(agreement);
                break;
            case 7://未回传合同或付款通知函
                agreement = advertAgreementService.findObjectBySaleId(saleId);
                if (ObjectUtils.isNotNull(agreement) && StringUtil.isNotBlank(agreement.getBackFileUrl())
                        && StringUtil.isNotBlank(agreement.getPaymentNotifyUrl())) {
                    fileUrl = agreement.getBackFileUrl() + "," + agreement.getPaymentNotifyUrl();
                }
                break;
            default:
                break;
        }
        // Only the exhibitor name is filled. No booth number or sponsor details are set for advert
        // sends.
        ExhibitorTemplateField templateField = new ExhibitorTemplateField();
        templateField.setExhibitorName(advertSale.getExhibitorName());
        List<Integer> ids = Arrays.asList(contactIds);
        List<SmdmExhibitorContact> contacts = contactService.findByIds(ids);
        List<EmailResult> results = new ArrayList<>();
        if (CollectionUtils.isEmpty(contacts)) {
            return resp.error("联系人信息不存在！");
        }
        for (SmdmExhibitorContact contact : contacts) {
            EmailResult result = new EmailResult();
            if (StringUtil.isNotBlank(contact.getName()) && StringUtil.isNotBlank(contact.getEmail())) {
                String sendResult = sendEmail(contact.getEmail(), contact.getName(), templateId, session, templateField, fileUrl, "cn", advertSale.getExhibitorId());
                result.setResult(sendResult);
                result.setEmail(contact.getEmail());
                result .setName(contact.getName());
                results.add(result);
            }
        }
        resp.setMessage("操作成功！");
        resp.setCode("200");
        resp.setData(results);
        return resp;
    }

    @Override
    public com.welterix.common.web.response.Resp sendEmailForMeeting(Integer[] contactIds, Integer type, Integer templateId, Integer saleId, UserSession session) throws IOException, IllegalAccessException {
        com.welterix.common.web.response.Resp resp = new com.welterix.common.web.response.Resp();
        SmerpMeetingSale meetingSale = meetingSaleService.findById(saleId);
        if (ObjectUtils.isNull(meetingSale)) {
            return resp.error("未找到该销售记录，发送失败");
        }
        SmerpMeetingAgreement agreement = new SmerpMeetingAgreement();
        String fileUrl = null;
        switch (type) {
            case 1: //报价单邮件模块
                SmerpMeetingQuotation quotation = meetingQuotationService.findObjectBySaleId(saleId);
                if (ObjectUtils.isNotNull(quotation)) {
                    fileUrl = quotation.getFileUrl();
                }
                if (ObjectUtils.isNull(quotation)) {
                    return resp.error("未找到该报价单，发送失败");
                }
                // The quotation is updated before the contact lookup, so this status change stays
                // even if no contact is found later.
                quotation.setServiceStates(ErpApiEnum.QuotationStatus.AUDIT_SUCESS.getValue());
                SupplementBasicUtil.supplementLastUpdate(quotation, session);
                meetingQuotationService.modify(quotation);
                break;
            case 2://合同邮件模板
                agreement = meetingAgreementService.findObjectBySaleId(saleId);
                if (ObjectUtils.isNotNull(agreement)) {
                    fileUrl = agreement.getFileUrl();
                }
                if (ObjectUtils.isNull(agreement)) {
                    return resp.error("未找到该合同，发送失败");
                }
                //合同状态改为已发送
                agreement.setServiceStates(ErpApiEnum.AgreementStatus.SEND_AGREEMENT.getValue());
                SupplementBasicUtil.supplementLastUpdate(agreement, session);
                meetingAgreementService.modify(agreement);
                break;
            case 3://付款通知函
                agreement = meetingAgreementService.findObjectBySaleId(saleId);
                if (ObjectUtils.isNotNull(agreement) && StringUtil.isNotBlank(agreement.getPaymentNotifyUrl())) {
                    fileUrl = agreement.getPaymentNotifyUrl();
                }
                break;
            case 4://余款通知函
                agreement = meetingAgreementService.findObjectBySaleId(saleId);
                if (ObjectUtils.isNotNull(agreement) && StringUtil.isNotBlank(agreement.getSurplusPaymentNotifyUrl())) {
                    fileUrl = agreement.getSurplusPaymentNotifyUrl();
                }
                break;
            case 6://未回传合同
                agreement = meetingAgreementService.findObjectBySaleId(saleId);
                if (ObjectUtils.isNotNull(agreement) && StringUtil.isNotBlank(agreement.getBackFileUrl())) {
                    fileUrl = agreement.getBackFileUrl();
                }
                if (ObjectUtils.isNull(agreement)) {
                    return resp.error("未找到该回传合同，发送失败");
                }
                agreement.setServiceStates(ErpApiEnum.AgreementStatus.SEND_UPLOAD_AGREEMENT.getValue());
                SupplementBasicUtil.supplementLastUpdate(agreement, session);
                meetingAgreementService.modify(agreement);
                break;
            case 7://未回传合同或付款通知函
                agreement = meetingAgreementService.findObjectBySaleId(saleId);
                if (ObjectUtils.isNotNull(agreement) && StringUtil.isNotBlank(agreement.getBackFileUrl())
                        && StringUtil.isNotBlank(agreement.getPaymentNotifyUrl())) {
                    fileUrl = agreement.getBackFileUrl() + "," + agreement.getPaymentNotifyUrl();
                }
                break;
            default:
                break;
        }
        // Only the exhibitor name is sent as a template field, the same as for adverts.
        ExhibitorTemplateField templateField = new ExhibitorTemplateField();
        templateField.setExhibitorName(meetingSale.getExhibitorName());
        List<Integer> ids = Arrays.asList(contactIds);
        List<SmdmExhibitorContact> contacts = contactService.findByIds(ids);
        List<EmailResult> results = new ArrayList<>();
        if (CollectionUtils.isEmpty(contacts)) {
            return resp.error("联系人信息不存在！");
        }
        for (SmdmExhibitorContact contact : contacts) {
            EmailResult result = new EmailResult();
            // Contacts without both a name and an email are skipped, and every other contact is
            // sent to through sendEmail with language "cn".
            if (StringUtil.isNotBlank(contact.getName()) && StringUtil.isNotBlank(contact.getEmail())) {
                String sendResult = sendEmail(contact.getEmail(), contact.getName(), templateId, session, templateField, fileUrl, "cn", meetingSale.getExhibitorId());
                result.setResult(sendResult);
                result.setEmail(contact.getEmail());
                result .setName(contact.getName());
                results.add(result);
            }
        }
        resp.setMessage("操作成功！");
        resp.setCode("200");
        resp.setData(results);
        return resp;
    }
}
