/*
 * Builds enterprise WeChat text-card notifications for booth, advert, meeting, exhibitor
 * aging-extension and agent booth-booking audits, and pushes each one to one user or to a list of
 * users. Every public notifier follows the same path: a WechatMessageTempletUtil factory builds
 * the card, a detail link is made from a configured base address plus a query string, and
 * sendMessageTextCard serialises the card and sends it with the access token from getToken.
 * getToken is the only shared state: a cached token held by CompanyWechatManager, fetched again
 * only when the cache is blank. A failed send is retried once, and the second result is only
 * logged, never returned or thrown.
 */
package com.melritra.erp.wechat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditDetail;
import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditDetail;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditDetail;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditDetail;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditDetail;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertAgreement;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertQuotation;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothAgreement;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothQuotation;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingAgreement;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingQuotation;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.wechat.CompanyWechatUtil;
import com.melritra.erp.utils.wechat.SendWechatMessageUtil;
import com.melritra.erp.utils.wechat.WechatMessageTempletUtil;
import com.melritra.erp.wechat.dto.CompanyWechatMessageDTO;
import com.melritra.erp.wechat.service.CompanyWechatManager;
import com.melritra.erp.wechat.service.CompanyWechatService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean; the single injected manager holds the token cache, and all other work is
 * delegated to static utilities.
 */
@Service
public class CompanyWechatServiceImpl implements CompanyWechatService {

    /**
     * The no-argument log4j LogManager.getLogger() names the logger after the calling class.
     */
    private Logger logger = LogManager.getLogger();

    /**
     * Holds the cached access token; read by getToken and written by setToken.
     */
    @Autowired
    private CompanyWechatManager companyWechatManager;

    /**
     * Returns a usable access token, preferring the cached one so the remote token endpoint is
     * called only when the cache holds nothing.
     */
    @Override
    public String getToken() {
        // Called on every send, and so also on every retry, so a token refreshed between the two
        // attempts is picked up by the second.
        String token = companyWechatManager.getToken();
        // StringUtil.isBlank covers the missing-token case, which triggers the fetch; a non-blank
        // but expired token is not detected here and is returned as is.
        if (StringUtil.isBlank(token)) {
            token = CompanyWechatUtil.getToken();
            // Stores the freshly fetched token so later sends reuse it instead of fetching again.
            setToken(token);
        }
        return token;
    }

    /**
     * Overwrites the cached token; getToken depends on this to avoid repeated remote fetches.
     */
    @Override
    public void setToken(String token) {
        companyWechatManager.setToken(token);
    }

    /**
     * Sends the DTO as a plain text message and returns the boolean reported by
     * SendWechatMessageUtil.send.
     */
    @Override
    public boolean sendMessageText(CompanyWechatMessageDTO message) {
        // Mutates the caller's DTO: msgtype is set before serialisation so the JSON body carries
        // the message kind.
        message.setMsgtype("text");
        // fastjson turns the whole DTO, including the msgtype just set, into the request body.
        return SendWechatMessageUtil.send(getToken(), JSONObject.toJSONString(message));
    }

    /**
     * Text-card variant used by every notifier below; reusing the same DTO for a retry is harmless
     * because msgtype is simply set to the same value again.
     */
    @Override
    public boolean sendMessageTextCard(CompanyWechatMessageDTO message) {
        // Must run before toJSONString, otherwise the serialised card would carry whatever msgtype
        // the DTO held before.
        message.setMsgtype("textcard");
        return SendWechatMessageUtil.send(getToken(), JSONObject.toJSONString(message));
    }

    /**
     * Sends one booth-quotation audit request card; cuiMessage is prefixed to the title so a
     * reminder-style prefix can precede it.
     */
    @Override
    public void bulidAndSendQuotaion(SmdmUser user, SmerpBoothSale sale, SmerpBoothQuotation quotation, String createName, String cuiMessage) {
        // The link adds wechatNo, sourceId, saleId and type=1 to the approvalBoothDetail base.
        // Example: weixinNo "w1", quotation id 5, saleId 9 give base +
        // "?wechatNo=w1&sourceId=5&saleId=9&type=1". A null weixinNo or cuiMessage is written as
        // the text "null" by Java string concatenation.
        CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidTextCardMessage(user, sale, cuiMessage + "报价审核",
                YmlConfigUtil.getConfigByKey("approvalBoothDetail") + "?wechatNo=" + user.getWeixinNo() + "&sourceId=" + quotation.getId() + "&saleId=" + quotation.getSaleId() + "&type=1",
                createName);

        // First attempt; its result decides whether a second attempt is made.
        boolean result = sendMessageTextCard(message);
        // Exactly one retry with the same message; a second failure is not retried further.
        if (!result) {
            result = sendMessageTextCard(message);
            // Logs only the retry result, at debug level, so a fully successful first send leaves
            // no log line.
            logger.debug("报价审核消息推送===========================>{}", result);
        }
    }

    /**
     * Batch form of bulidAndSendQuotaion: one card per user, each built with that user's weixinNo
     * in both the card and the link.
     */
    @Override
    public void batchBulidAndSendQuotaion(List<SmdmUser> users, SmerpBoothSale sale, SmerpBoothQuotation quotation, String createName, String cuiMessage) {
        // CollectionUtils.isEmpty returns true for null as well as for an empty list, so both end
        // the method with nothing sent.
        if (CollectionUtils.isEmpty(users)) {
            return;
        }

        // Users are handled in list order; an exception from a template or send call ends the
        // loop, and later users get nothing.
        for (SmdmUser user : users) {
            // The configured base address is looked up again for each user; duplicate users in the
            // list get duplicate cards.
            CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidTextCardMessage(user, sale, cuiMessage + "报价审核",
                    YmlConfigUtil.getConfigByKey("approvalBoothDetail") + "?wechatNo=" + user.getWeixinNo() + "&sourceId=" + quotation.getId() + "&saleId=" + quotation.getSaleId() + "&type=1",
                    createName);

            // Each user's send and retry are independent, so a failure for one user does not stop
            // the loop.
            boolean result = sendMessageTextCard(message);
            if (!result) {
                result = sendMessageTextCard(message);
                logger.debug("报价审核消息推送===========================>{}", result);
            }
        }
    }


    /**
     * Booth-agreement audit request; same flow as the quotation request, but type=2 in the link
     * marks the source as an agreement.
     */
    @Override
    public void bulidAndSendAgreement(SmdmUser user, SmerpBoothSale sale, SmerpBoothAgreement agreement, String createName, String cuiMessage) {
        // sourceId and saleId come from the agreement rather than from the sale argument.
        CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidTextCardMessage(user, sale, cuiMessage + "合同审核",
                YmlConfigUtil.getConfigByKey("approvalBoothDetail") + "?wechatNo=" + user.getWeixinNo() + "&sourceId=" + agreement.getId() + "&saleId=" + agreement.getSaleId() + "&type=2",
                createName);

        boolean result = sendMessageTextCard(message);
        if (!result) {
            result = sendMessageTextCard(message);
            logger.debug("合同审核消息推送===========================>{}", result);
        }
    }

    /**
     * Batch form of bulidAndSendAgreement, with the same null or empty guard and a per-user retry.
     */
    @Override
    public void batchBulidAndSendAgreement(List<SmdmUser> users, SmerpBoothSale sale, SmerpBoothAgreement agreement, String createName, String cuiMessage) {

        // Returns before any config lookup or send when there are no recipients.
        if (CollectionUtils.isEmpty(users)) {
            return;
        }

        // Each recipient gets a separately built card whose link carries their own wechatNo.
        for (SmdmUser user : users) {
            CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidTextCardMessage(user, sale, cuiMessage + "合同审核",
                    YmlConfigUtil.getConfigByKey("approvalBoothDetail") + "?wechatNo=" + user.getWeixinNo() + "&sourceId=" + agreement.getId() + "&saleId=" + agreement.getSaleId() + "&type=2",
                    createName);

            boolean result = sendMessageTextCard(message);
            if (!result) {
                result = sendMessageTextCard(message);
                logger.debug("合同审核消息推送===========================>{}", result);
            }
        }
    }

    /**
     * Notifies one user of a booth-quotation audit outcome; levelFlag is passed unchanged to the
     * result-card factory.
     */
    @Override
    public void bulidAndSendQuotationAuditResult(SmdmUser user, SmerpBoothSale sale, SmerpBoothQuotation quotation, SmerpBoothAuditDetail detail, Integer levelFlag) {
        // Result links add mode=detail to the type=1 query, which separates them from the request
        // links built by bulidAndSendQuotaion.
        CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidQuotationAuditResultTextCardMessage(detail, sale, user.getWeixinNo(), "报价审核结果",
                YmlConfigUtil.getConfigByKey("approvalBoothDetail") + "?wechatNo=" + user.getWeixinNo() + "&sourceId=" + quotation.getId() + "&saleId=" + quotation.getSaleId() + "&type=1&mode=detail",
                levelFlag);

        // Same single-retry rule as the request notifiers; the caller cannot tell whether the card
        // arrived.
        boolean result = sendMessageTextCard(message);
        if (!result) {
            result = sendMessageTextCard(message);
            logger.debug("报价审核结果消息推送===========================>{}", result);
        }
    }

    /**
     * Booth-agreement counterpart of bulidAndSendQuotationAuditResult, using type=2 and the
     * agreement result factory.
     */
    @Override
    public void bulidAndSendAgreementAuditResult(SmdmUser user, SmerpBoothSale sale, SmerpBoothAgreement agreement, SmerpBoothAuditDetail detail, Integer levelFlag) {
        // The audit detail feeds the card body only; unlike the advert and meeting results, no id
        // parameter is added to this link.
        CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidAgreementAuditResultTextCardMessage(detail, sale, user.getWeixinNo(), "合同审核结果",
                YmlConfigUtil.getConfigByKey("approvalBoothDetail") + "?wechatNo=" + user.getWeixinNo() + "&sourceId=" + agreement.getId() + "&saleId=" + agreement.getSaleId() + "&type=2&mode=detail",
                levelFlag);

        boolean result = sendMessageTextCard(message);
        if (!result) {
            result = sendMessageTextCard(message);
            logger.debug("合同审核结果消息推送===========================>{}", result);
        }
    }

    /**
     * Sends the booth-agreement result card to each listed user; a null or empty list sends
     * nothing.
     */
    @Override
    public void bulidAndSendAgreementAuditResultForUsers(List<SmdmUser> users, SmerpBoothSale sale, SmerpBoothAgreement agreement, SmerpBoothAuditDetail detail, Integer levelFlag) {

        if (CollectionUtils.isEmpty(users)) {
            return;
        }

        // The same detail, sale and levelFlag are reused for every user; only the recipient and
        // the link's wechatNo change.
        for (SmdmUser user : users) {
            CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidAgreementAuditResultTextCardMessage(detail, sale, user.getWeixinNo(), "合同审核结果",
                    YmlConfigUtil.getConfigByKey("approvalBoothDetail") + "?wechatNo=" + user.getWeixinNo() + "&sourceId=" + agreement.getId() + "&saleId=" + agreement.getSaleId() + "&type=2&mode=detail",
                    levelFlag);

            boolean result = sendMessageTextCard(message);
            if (!result) {
                result = sendMessageTextCard(message);
                logger.debug("合同审核结果消息推送===========================>{}", result);
            }
        }
    }

    /**
     * Sends the booth-quotation result card to each listed user; a null or empty list sends
     * nothing.
     */
    @Override
    public void bulidAndSendQuotationAuditResultForUsers(List<SmdmUser> users, SmerpBoothSale sale, SmerpBoothQuotation quotation, SmerpBoothAuditDetail detail, Integer levelFlag) {

        if (CollectionUtils.isEmpty(users)) {
            return;
        }

        for (SmdmUser user : users) {
            // Link identical in form to the single-user result, with type=1&mode=detail.
            CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidQuotationAuditResultTextCardMessage(detail, sale, user.getWeixinNo(), "报价审核结果",
                    YmlConfigUtil.getConfigByKey("approvalBoothDetail") + "?wechatNo=" + user.getWeixinNo() + "&sourceId=" + quotation.getId() + "&saleId=" + quotation.getSaleId() + "&type=1&mode=detail",
                    levelFlag);

            boolean result = sendMessageTextCard(message);
            if (!result) {
                result = sendMessageTextCard(message);
                logger.debug("报价审核结果消息推送===========================>{}", result);
            }
        }
    }

    /**
     * Advert-quotation audit request; links point at the approvalAdvertDetail base and carry an
     * extra id taken from advertAuditId.
     */
    @Override
    public void bulidAndSendAdvertQuotaion(SmdmUser user, SmerpAdvertSale sale, SmerpAdvertQuotation quotation, String createName, Integer advertAuditId, String cuiMessage) {
        // Query order is wechatNo, id, sourceId, saleId, type=1. Example: advertAuditId 3,
        // quotation id 5, saleId 9 give "?wechatNo=w1&id=3&sourceId=5&saleId=9&type=1".
        CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidAdvertTextCardMessage(user, sale, cuiMessage + "报价审核",
                YmlConfigUtil.getConfigByKey("approvalAdvertDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + advertAuditId + "&sourceId=" + quotation.getId() + "&saleId=" + quotation.getSaleId() + "&type=1",
                createName);

        boolean result = sendMessageTextCard(message);
        if (!result) {
            result = sendMessageTextCard(message);
            logger.debug("报价审核消息推送===========================>{}", result);
        }
    }


    /**
     * Advert-agreement audit request; same shape as the advert quotation request, with type=2 and
     * ids from the agreement.
     */
    @Override
    public void bulidAndSendAdvertAgreement(SmdmUser user, SmerpAdvertSale sale, SmerpAdvertAgreement agreement, String createName, Integer advertAuditId, String cuiMessage) {
        // The id parameter again comes from the advertAuditId argument, not from any audit detail
        // object.
        CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidAdvertTextCardMessage(user, sale, cuiMessage + "合同审核",
                YmlConfigUtil.getConfigByKey("approvalAdvertDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + advertAuditId + "&sourceId=" + agreement.getId() + "&saleId=" + agreement.getSaleId() + "&type=2",
                createName);

        boolean result = sendMessageTextCard(message);
        if (!result) {
            result = sendMessageTextCard(message);
            logger.debug("合同审核消息推送===========================>{}", result);
        }
    }

    /**
     * Advert-agreement result for one user; here the link's id is taken from the audit detail
     * rather than from a separate argument.
     */
    @Override
    public void bulidAndSendAdvertAgreementAuditResult(SmdmUser user, SmerpAdvertSale sale, SmerpAdvertAgreement agreement, SmerpAdvertAuditDetail detail, Integer levelFlag) {
        // detail.getId() is called while the link is built, so a null detail fails before any
        // send.
        CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidAdvertAgreementAuditResultTextCardMessage(detail, sale, user.getWeixinNo(), "合同审核结果",
                YmlConfigUtil.getConfigByKey("approvalAdvertDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + detail.getId() + "&sourceId=" + agreement.getId() + "&saleId=" + agreement.getSaleId() + "&type=2&mode=detail",
                levelFlag);

        boolean result = sendMessageTextCard(message);
        if (!result) {
            result = sendMessageTextCard(message);
            logger.debug("合同审核结果消息推送===========================>{}", result);
        }
    }

    /**
     * Advert-agreement result sent to each listed user; a null or empty list sends nothing.
     */
    @Override
    public void bulidAndSendAdvertAgreementAuditResultForUsers(List<SmdmUser> users, SmerpAdvertSale sale, SmerpAdvertAgreement agreement, SmerpAdvertAuditDetail detail, Integer levelFlag) {

        if (CollectionUtils.isEmpty(users)) {
            return;
        }

        for (SmdmUser user : users) {
            // One card per user, with that user's wechatNo and the shared detail id.
            CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidAdvertAgreementAuditResultTextCardMessage(detail, sale, user.getWeixinNo(), "合同审核结果",
                    YmlConfigUtil.getConfigByKey("approvalAdvertDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + detail.getId() + "&sourceId=" + agreement.getId() + "&saleId=" + agreement.getSaleId() + "&type=2&mode=detail",
                    levelFlag);

            boolean result = sendMessageTextCard(message);
            if (!result) {
                result = sendMessageTextCard(message);
                logger.debug("合同审核结果消息推送===========================>{}", result);
            }
        }
    }

    /**
     * Advert-quotation result for one user, with id from the detail, type=1 and mode=detail.
     */
    @Override
    public void bulidAndSendAdvertQuotationAuditResult(SmdmUser user, SmerpAdvertSale sale, SmerpAdvertQuotation quotation, SmerpAdvertAuditDetail detail, Integer levelFlag) {
        // Built by the advert-quotation result factory, which also receives the detail, the sale
        // and levelFlag.
        CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidAdvertQuotationAuditResultTextCardMessage(detail, sale, user.getWeixinNo(), "报价审核结果",
                YmlConfigUtil.getConfigByKey("approvalAdvertDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + detail.getId() + "&sourceId=" + quotation.getId() + "&saleId=" + quotation.getSaleId() + "&type=1&mode=detail",
                levelFlag);

        boolean result = sendMessageTextCard(message);
        if (!result) {
            result = sendMessageTextCard(message);
            logger.debug("报价审核结果消息推送===========================>{}", result);
        }
    }

    /**
     * Advert-quotation result sent to each listed user; a null or empty list sends nothing.
     */
    @Override
    public void bulidAndSendAdvertQuotationAuditResultForUsers(List<SmdmUser> users, SmerpAdvertSale sale, SmerpAdvertQuotation quotation, SmerpAdvertAuditDetail detail, Integer levelFlag) {
        if (CollectionUtils.isEmpty(users)) {
            return;
        }

        for (SmdmUser user : users) {
            // Per-user card and link, each followed by its own send-and-retry.
            CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidAdvertQuotationAuditResultTextCardMessage(detail, sale, user.getWeixinNo(), "报价审核结果",
                    YmlConfigUtil.getConfigByKey("approvalAdvertDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + detail.getId() + "&sourceId=" + quotation.getId() + "&saleId=" + quotation.getSaleId() + "&type=1&mode=detail",
                    levelFlag);

            boolean result = sendMessageTextCard(message);
            if (!result) {
                result = sendMessageTextCard(message);
                logger.debug("报价审核结果消息推送===========================>{}", result);
            }
        }
    }

    /**
     * Notifies users that a booth agreement was sent back; the title has no cuiMessage prefix and
     * the link uses type=2 without mode=detail.
     */
    @Override
    public void batchBulidAndSendBackAgreement(List<SmdmUser> users, SmerpBoothSale sale, SmerpBoothAgreement agreement,
                                               String createName) {

        if (CollectionUtils.isEmpty(users)) {
            return;
        }

        for (SmdmUser user : users) {
            // Reuses the generic booth text-card factory with a fixed title, so the card layout
            // matches the agreement audit request.
            CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidTextCardMessage(user, sale, "合同回传",
                    YmlConfigUtil.getConfigByKey("approvalBoothDetail") + "?wechatNo=" + user.getWeixinNo() + "&sourceId=" + agreement.getId() + "&saleId=" + agreement.getSaleId() + "&type=2",
                    createName);

            boolean result = sendMessageTextCard(message);
            if (!result) {
                result = sendMessageTextCard(message);
                logger.debug("合同回传消息推送===========================>{}", result);
            }
        }
    }

    // ================================ 会议消息 ================================

    @Override
    public void bulidAndSendMeetingQuotaion(SmdmUser user, SmerpMeetingSale sale, SmerpMeetingQuotation quotation, String createName, Integer advertAuditId, String cuiMessage) {
        // Meeting-quotation audit request; the link base is approvalMeetingDetail and its id comes
        // from the parameter named advertAuditId, following the advert layout.
        CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidMeetingTextCardMessage(user, sale, cuiMessage + "报价审核",
                YmlConfigUtil.getConfigByKey("approvalMeetingDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + advertAuditId + "&sourceId=" + quotation.getId() + "&saleId=" + quotation.getSaleId() + "&type=1",
                createName);

        boolean result = sendMessageTextCard(message);
        if (!result) {
            result = sendMessageTextCard(message);
            logger.debug("报价审核消息推送===========================>{}", result);
        }
    }

    /**
     * Meeting-agreement audit request, matching the meeting quotation request but with type=2 and
     * ids from the agreement.
     */
    @Override
    public void bulidAndSendMeetingAgreement(SmdmUser user, SmerpMeetingSale sale, SmerpMeetingAgreement agreement, String createName, Integer advertAuditId, String cuiMessage) {
        // Built by the meeting text-card factory, with cuiMessage prefixed to the title.
        CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidMeetingTextCardMessage(user, sale, cuiMessage + "合同审核",
                YmlConfigUtil.getConfigByKey("approvalMeetingDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + advertAuditId + "&sourceId=" + agreement.getId() + "&saleId=" + agreement.getSaleId() + "&type=2",
                createName);

        boolean result = sendMessageTextCard(message);
        if (!result) {
            result = sendMessageTextCard(message);
            logger.debug("合同审核消息推送===========================>{}", result);
        }
    }

    /**
     * Meeting-agreement result for one user, with id from the meeting audit detail and
     * type=2&mode=detail.
     */
    @Override
    public void bulidAndSendMeetingAgreementAuditResult(SmdmUser user, SmerpMeetingSale sale, SmerpMeetingAgreement agreement, SmerpMeetingAuditDetail detail, Integer levelFlag) {
        // levelFlag is passed through unchanged; how it shapes the card is decided by the template
        // factory.
        CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidMeetingAgreementAuditResultTextCardMessage(detail, sale, user.getWeixinNo(), "合同审核结果",
                YmlConfigUtil.getConfigByKey("approvalMeetingDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + detail.getId() + "&sourceId=" + agreement.getId() + "&saleId=" + agreement.getSaleId() + "&type=2&mode=detail",
                levelFlag);

        boolean result = sendMessageTextCard(message);
        if (!result) {
            result = sendMessageTextCard(message);
            logger.debug("合同审核结果消息推送===========================>{}", result);
        }
    }

    /**
     * Meeting-agreement result sent to each listed user; a null or empty list sends nothing.
     */
    @Override
    public void bulidAndSendMeetingAgreementAuditResultForUsers(List<SmdmUser> users, SmerpMeetingSale sale, SmerpMeetingAgreement agreement, SmerpMeetingAuditDetail detail, Integer levelFlag) {

        if (CollectionUtils.isEmpty(users)) {
            return;
        }

        for (SmdmUser user : users) {
            CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidMeetingAgreementAuditResultTextCardMessage(detail, sale, user.getWeixinNo(), "合同审核结果",
                    YmlConfigUtil.getConfigByKey("approvalMeetingDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + detail.getId() + "&sourceId=" + agreement.getId() + "&saleId=" + agreement.getSaleId() + "&type=2&mode=detail",
                    levelFlag);

            boolean result = sendMessageTextCard(message);
            if (!result) {
                result = sendMessageTextCard(message);
                logger.debug("合同审核结果消息推送===========================>{}", result);
            }
        }
    }

    /**
     * Meeting-quotation result for one user, with type=1&mode=detail and the detail id.
     */
    @Override
    public void bulidAndSendMeetingQuotationAuditResult(SmdmUser user, SmerpMeetingSale sale, SmerpMeetingQuotation quotation, SmerpMeetingAuditDetail detail, Integer levelFlag) {
        CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidMeetingQuotationAuditResultTextCardMessage(detail, sale, user.getWeixinNo(), "报价审核结果",
                YmlConfigUtil.getConfigByKey("approvalMeetingDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + detail.getId() + "&sourceId=" + quotation.getId() + "&saleId=" + quotation.getSaleId() + "&type=1&mode=detail",
                levelFlag);

        boolean result = sendMessageTextCard(message);
        if (!result) {
            result = sendMessageTextCard(message);
            logger.debug("报价审核结果消息推送===========================>{}", result);
        }
    }

    /**
     * Meeting-quotation result sent to each listed user; a null or empty list sends nothing.
     */
    @Override
    public void bulidAndSendMeetingQuotationAuditResultForUsers(List<SmdmUser> users, SmerpMeetingSale sale, SmerpMeetingQuotation quotation, SmerpMeetingAuditDetail detail, Integer levelFlag) {
        if (CollectionUtils.isEmpty(users)) {
            return;
        }

        for (SmdmUser user : users) {
            CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidMeetingQuotationAuditResultTextCardMessage(detail, sale, user.getWeixinNo(), "报价审核结果",
                    YmlConfigUtil.getConfigByKey("approvalMeetingDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + detail.getId() + "&sourceId=" + quotation.getId() + "&saleId=" + quotation.getSaleId() + "&type=1&mode=detail",
                    levelFlag);

            boolean result = sendMessageTextCard(message);
            if (!result) {
                result = sendMessageTextCard(message);
                logger.debug("报价审核结果消息推送===========================>{}", result);
            }
        }
    }

    // ================================ START 账龄延期申请 ================================

    @Override
    public void sendApplyDelayWx(SmdmUser user, SmdmExhibitorBaseinfo baseinfo, SmdmExhibitorAgingAuditDetail detail) {
        // Aging-extension request card; the link carries only wechatNo, the audit detail id and
        // mode=detail, with no sourceId, saleId or type.
        CompanyWechatMessageDTO message = WechatMessageTempletUtil.sendApplyDelayWx(user, baseinfo, user.getWeixinNo(), "延期申请",
                YmlConfigUtil.getConfigByKey("approvalAgingDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + detail.getId() + "&mode=detail"
        );

        // Same single-retry rule as the sale notifiers.
        boolean result = sendMessageTextCard(message);
        if (!result) {
            result = sendMessageTextCard(message);
            logger.debug("延期申请消息推送===========================>{}", result);
        }
    }

    /**
     * Aging-extension result for one user; the factory gets the detail first and the exhibitor
     * base info second, the reverse of the request factory's user-first order.
     */
    @Override
    public void sendApplyDelayResultWx(SmdmUser user, SmdmExhibitorBaseinfo baseinfo, SmdmExhibitorAgingAuditDetail detail, Integer levelFlag) {
        // The result link is built exactly like the request link, so both open the same detail
        // view.
        CompanyWechatMessageDTO message = WechatMessageTempletUtil.sendApplyDelayResultWx(detail, baseinfo, user.getWeixinNo(), "延期申请结果",
                YmlConfigUtil.getConfigByKey("approvalAgingDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + detail.getId() + "&mode=detail",
                levelFlag);

        boolean result = sendMessageTextCard(message);
        if (!result) {
            result = sendMessageTextCard(message);
            logger.debug("延期申请结果===========================>{}", result);
        }
    }

    /**
     * Extension request sent to each listed user; a null or empty list sends nothing.
     */
    @Override
    public void sendApplyDelayWxForUsers(List<SmdmUser> users, SmdmExhibitorBaseinfo baseinfo, SmdmExhibitorAgingAuditDetail detail) {
        if (CollectionUtils.isEmpty(users)) {
            return;
        }

        for (SmdmUser user : users) {
            // The user is passed to the factory both as an object and as a weixinNo, matching the
            // single-user call.
            CompanyWechatMessageDTO message = WechatMessageTempletUtil.sendApplyDelayWx(user, baseinfo, user.getWeixinNo(), "延期申请",
                    YmlConfigUtil.getConfigByKey("approvalAgingDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + detail.getId() + "&mode=detail"
            );

            boolean result = sendMessageTextCard(message);
            if (!result) {
                result = sendMessageTextCard(message);
                logger.debug("延期申请消息推送===========================>{}", result);
            }
        }
    }

    /**
     * Extension result sent to each listed user; a null or empty list sends nothing.
     */
    @Override
    public void sendApplyDelayResultWxForUsers(List<SmdmUser> users, SmdmExhibitorBaseinfo baseinfo, SmdmExhibitorAgingAuditDetail detail, Integer levelFlag) {
        if (CollectionUtils.isEmpty(users)) {
            return;
        }
        for (SmdmUser user : users) {
            // detail, baseinfo and levelFlag are shared by all recipients.
            CompanyWechatMessageDTO message = WechatMessageTempletUtil.sendApplyDelayResultWx(detail, baseinfo, user.getWeixinNo(), "延期申请结果",
                    YmlConfigUtil.getConfigByKey("approvalAgingDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + detail.getId() + "&mode=detail",
                    levelFlag);

            boolean result = sendMessageTextCard(message);
            if (!result) {
                result = sendMessageTextCard(message);
                logger.debug("延期申请结果===========================>{}", result);
            }
        }
    }

    // ================================ END 账龄延期申请 ================================
    // ================================ START 代理商展位预订 ================================

    @Override
    public void bulidAndSendBoothSaleBook(SmdmUser user, SmerpBoothSale sale, String createName,
                                          SmerpAgentSaleBookAuditDetail detail, String cuiMessage) {
        // Agent booth-booking audit request; the link is the approvalAgentSaleBookDetail base plus
        // wechatNo and the audit detail id, without mode=detail.
        CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidTextCardMessage(user, sale, cuiMessage + "代理商展位预订申请审核",
                YmlConfigUtil.getConfigByKey("approvalAgentSaleBookDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + detail.getId(),
                createName);

        boolean result = sendMessageTextCard(message);
        if (!result) {
            result = sendMessageTextCard(message);
            logger.debug("代理销售预订审核消息推送===========================>{}", result);
        }
    }

    /**
     * Batch form of bulidAndSendBoothSaleBook; a null or empty list sends nothing.
     */
    @Override
    public void batchBulidAndSendBoothSaleBook(List<SmdmUser> users, SmerpBoothSale sale,
                                               String createName, SmerpAgentSaleBookAuditDetail detail, String cuiMessage) {
        if (CollectionUtils.isEmpty(users)) {
            return;
        }

        for (SmdmUser user : users) {
            // Each card reuses the generic booth factory with the cuiMessage-prefixed booking
            // title.
            CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidTextCardMessage(user, sale, cuiMessage + "代理商展位预订申请审核",
                    YmlConfigUtil.getConfigByKey("approvalAgentSaleBookDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + detail.getId(),
                    createName);

            boolean result = sendMessageTextCard(message);
            if (!result) {
                result = sendMessageTextCard(message);
                logger.debug("代理销售预订审核消息推送===========================>{}", result);
            }
        }
    }

    /**
     * Agent booth-booking result for one user; mode=detail is appended to the request link's
     * parameters.
     */
    @Override
    public void bulidAndSendBoothSaleBookAuditResult(SmdmUser user, SmerpBoothSale sale,
                                                     SmerpAgentSaleBookAuditDetail detail, Integer levelFlag) {
        // Uses the booking result factory, which receives the detail, the sale, the user's
        // weixinNo and levelFlag.
        CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidBoothSaleBookAuditResultTextCardMessage(detail, sale, user.getWeixinNo(), "代理商展位预订申请结果",
                YmlConfigUtil.getConfigByKey("approvalAgentSaleBookDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + detail.getId() + "&mode=detail",
                levelFlag);

        boolean result = sendMessageTextCard(message);
        if (!result) {
            result = sendMessageTextCard(message);
            logger.debug("代理商展位预订申请结果===========================>{}", result);
        }
    }

    /**
     * Booking result sent to each listed user; a null or empty list sends nothing.
     */
    @Override
    public void bulidAndSendBoothSaleBookAuditResultForUsers(List<SmdmUser> users, SmerpBoothSale sale,
                                                             SmerpAgentSaleBookAuditDetail detail, Integer levelFlag) {
        if (CollectionUtils.isEmpty(users)) {
            return;
        }

        for (SmdmUser user : users) {
            // Each user gets an individually addressed card and link, followed by the usual single
            // retry.
            CompanyWechatMessageDTO message = WechatMessageTempletUtil.bulidBoothSaleBookAuditResultTextCardMessage(detail, sale, user.getWeixinNo(), "代理商展位预订申请结果",
                    YmlConfigUtil.getConfigByKey("approvalAgentSaleBookDetail") + "?wechatNo=" + user.getWeixinNo() + "&id=" + detail.getId() + "&mode=detail",
                    levelFlag);

            boolean result = sendMessageTextCard(message);
            if (!result) {
                result = sendMessageTextCard(message);
                logger.debug("代理商展位预订申请结果===========================>{}", result);
            }
        }
    }


    // ================================ END 代理商展位预订 ================================
}
