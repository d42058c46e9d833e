/*
 * Declares the enterprise WeChat operations the rest of the system calls. They cover reading and
 * storing the access token, sending a plain text or text card message described by a
 * CompanyWechatMessageDTO, and building notifications for each business flow. The flows are booth
 * sales, advert sales, meeting sales, the booth agreement return, exhibitor aging delay requests
 * and overseas venue recommendations (sale books). Most single-user methods have a counterpart
 * taking a List of SmdmUser with otherwise the same parameters. The agreement return exists only
 * in list form.
 */
package com.melritra.erp.wechat.service;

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
import com.melritra.erp.wechat.dto.CompanyWechatMessageDTO;

import java.util.List;

/**
 * Two parameter shapes recur. Methods that announce a quotation, agreement or sale book take a
 * prefixUrl and a start string, and the advert and meeting ones also take an Integer type. The
 * methods named with AuditResult, and sendApplyDelayResultWx and sendApplyDelayResultWxForUsers,
 * take an audit detail plus an Integer auditResult instead. The agreement return passes a
 * free-text reason, and the aging delay request passes only the exhibitor and its audit detail.
 * Only the two send methods return a boolean; every notification method is void and gives the
 * caller no delivery outcome.
 */
public interface CompanyWechatService {
    /**
     * 获取微信token
     *
     * @return
     */
    public String getToken();

    /**
     * 存入微信token
     */
    public void setToken(String token);

    /**
     * 发送文本消息到企业微信
     *
     * @return
     */
    public boolean sendMessageText(CompanyWechatMessageDTO companyWechatMessage);

    /**
     * 发送文本卡片消息到企业微信
     *
     * @return
     */
    public boolean sendMessageTextCard(CompanyWechatMessageDTO companyWechatMessage);

    /*************************************展位销售发送************************************************/
    /**
     * 构建报价企业微信推送 - 查询预算审核结果-等待审核（提示推送方法内部判断）- 提示客户报价审核中
     */
    public void bulidAndSendQuotaion(SmdmUser bookSaleUser, SmerpBoothSale sale, SmerpBoothQuotation boothQuotation, String prefixUrl, String start);

    /**
     * 批量触发发送业务员预算审核中的企业微信推送
     */
    public void batchBulidAndSendQuotaion(List<SmdmUser> list, SmerpBoothSale boothSale, SmerpBoothQuotation boothQuotation, String prefixUrl, String start);

    /**
     * 构建合同审核中企业微信推送 - 查询预算审核结果-等待审核（提示推送方法内部判断）- 提示客户第一版合同审核中
     */
    public void bulidAndSendAgreement(SmdmUser bookSaleUser, SmerpBoothSale sale, SmerpBoothAgreement agreement, String prefixUrl, String start);

    /**
     * 构建合同终审审核完成企业微信推送 - 查询合同审核结果-等待审核（提示推送方法内部判断）- 提示客户合同终审完成
     */
    public void batchBulidAndSendAgreement(List<SmdmUser> list, SmerpBoothSale sale, SmerpBoothAgreement agreement, String prefixUrl, String start);

    /**
     * 构建展位销售预算审核结果企业微信推送 - 提示业务员预算审核结果
     */
    public void bulidAndSendQuotationAuditResult(SmdmUser bookSaleUser, SmerpBoothSale sale, SmerpBoothQuotation quotation, SmerpBoothAuditDetail auditDetail, Integer auditResult);

    /**
     * 构建展位销售合同审核结果企业微信推送 - 提示业务员合同审核结果
     */
    public void bulidAndSendAgreementAuditResult(SmdmUser bookSaleUser, SmerpBoothSale sale, SmerpBoothAgreement agreement, SmerpBoothAuditDetail auditDetail, Integer auditResult);

    /**
     * 批量构建展位销售合同终审审核结果企业微信推送 - 提示业务员合同终审审核结果
     */
    public void bulidAndSendAgreementAuditResultForUsers(List<SmdmUser> list, SmerpBoothSale sale, SmerpBoothAgreement agreement, SmerpBoothAuditDetail auditDetail, Integer auditResult);

    /**
     * 批量构建展位销售预算审核结果企业微信推送 - 提示业务员预算审核结果
     */
    public void bulidAndSendQuotationAuditResultForUsers(List<SmdmUser> list, SmerpBoothSale sale, SmerpBoothQuotation quotation, SmerpBoothAuditDetail auditDetail, Integer auditResult);

    /*************************************广告销售发送************************************************/
    /**
     * 构建报价企业微信推送 - 查询预算审核结果-等待审核（提示推送方法内部判断）- 提示客户广告报价审核中
     */
    public void bulidAndSendAdvertQuotaion(SmdmUser bookSaleUser, SmerpAdvertSale advertSale, SmerpAdvertQuotation quotation, String prefixUrl, Integer type, String start);

    /**
     * 构建合同审核中企业微信推送 - 查询预算审核结果-等待审核（提示推送方法内部判断）- 提示客户广告第一版合同审核中
     */
    public void bulidAndSendAdvertAgreement(SmdmUser bookSaleUser, SmerpAdvertSale advertSale, SmerpAdvertAgreement agreement, String prefixUrl, Integer type, String start);

    /**
     * 构建广告合同审核结果企业微信推送 - 提示业务员广告合同审核结果
     */
    public void bulidAndSendAdvertAgreementAuditResult(SmdmUser bookSaleUser, SmerpAdvertSale advertSale, SmerpAdvertAgreement agreement, SmerpAdvertAuditDetail auditDetail, Integer auditResult);

    /**
     * 批量构建广告销售合同终审审核结果企业微信推送 - 提示业务员广告合同终审审核结果
     */
    public void bulidAndSendAdvertAgreementAuditResultForUsers(List<SmdmUser> users, SmerpAdvertSale advertSale, SmerpAdvertAgreement agreement, SmerpAdvertAuditDetail auditDetail, Integer auditResult);

    /**
     * 构建广告销售预算审核结果企业微信推送 - 提示业务员广告预算审核结果
     */
    public void bulidAndSendAdvertQuotationAuditResult(SmdmUser bookSaleUser, SmerpAdvertSale advertSale, SmerpAdvertQuotation quotation, SmerpAdvertAuditDetail auditDetail, Integer auditResult);

    /**
     * 批量构建广告销售预算审核结果企业微信推送 - 提示业务员广告预算审核结果
     */
    public void bulidAndSendAdvertQuotationAuditResultForUsers(List<SmdmUser> users, SmerpAdvertSale advertSale, SmerpAdvertQuotation quotation, SmerpAdvertAuditDetail auditDetail, Integer auditResult);

    /*************************************展位销售退回发送************************************************/

    /**
     * 构建合同退回企业微信推送 - 提示负责业务员
     */
    public void batchBulidAndSendBackAgreement(List<SmdmUser> users, SmerpBoothSale sale, SmerpBoothAgreement agreement, String reason);

    /*************************************会务销售发送************************************************/
    /**
     * 构建报价企业微信推送 - 查询预算审核结果-等待审核（提示推送方法内部判断）- 提示客户报价审核中
     */
    public void bulidAndSendMeetingQuotaion(SmdmUser bookSaleUser, SmerpMeetingSale sale, SmerpMeetingQuotation quotation, String prefixUrl, Integer type, String start);

    /**
     * 构建合同审核中企业微信推送 - 查询预算审核结果-等待审核（提示推送方法内部判断）- 提示客户第一版合同审核中
     */
    public void bulidAndSendMeetingAgreement(SmdmUser bookSaleUser, SmerpMeetingSale sale, SmerpMeetingAgreement quotation, String prefixUrl, Integer type, String start);

    /**
     * 构建展位销售合同审核结果企业微信推送 - 提示业务员合同审核结果
     */
    public void bulidAndSendMeetingAgreementAuditResult(SmdmUser bookSaleUser, SmerpMeetingSale sale, SmerpMeetingAgreement agreement, SmerpMeetingAuditDetail auditDetail, Integer auditResult);

    /**
     * 批量构建展位销售合同终审审核结果企业微信推送 - 提示业务员合同终审审核结果
     */
    public void bulidAndSendMeetingAgreementAuditResultForUsers(List<SmdmUser> list, SmerpMeetingSale sale, SmerpMeetingAgreement agreement, SmerpMeetingAuditDetail auditDetail, Integer auditResult);

    /**
     * 构建会务销售预算审核结果企业微信推送 - 提示业务员预算审核结果
     */
    public void bulidAndSendMeetingQuotationAuditResult(SmdmUser bookSaleUser, SmerpMeetingSale sale, SmerpMeetingQuotation quotation, SmerpMeetingAuditDetail auditDetail, Integer auditResult);

    /**
     * 批量构建展位销售预算审核结果企业微信推送 - 提示业务员预算审核结果
     */
    public void bulidAndSendMeetingQuotationAuditResultForUsers(List<SmdmUser> list, SmerpMeetingSale sale, SmerpMeetingQuotation quotation, SmerpMeetingAuditDetail auditDetail, Integer auditResult);

    /*************************************展商账龄************************************************/

    /**
     * 构建展商账龄企业微信推送-发送给审核人
     *
     * @param user
     * @param exhibitorBaseinfo
     * @param agingAuditDetail
     */
    public void sendApplyDelayWx(SmdmUser user, SmdmExhibitorBaseinfo exhibitorBaseinfo, SmdmExhibitorAgingAuditDetail agingAuditDetail);

    /**
     * 构建展商账龄审核结果企业微信推送-发送给业务员
     *
     * @param user              推送的user
     * @param exhibitorBaseinfo 展商基本信息
     * @param agingAuditDetail  审核内容
     * @param auditResult       审核结果
     */
    public void sendApplyDelayResultWx(SmdmUser user, SmdmExhibitorBaseinfo exhibitorBaseinfo, SmdmExhibitorAgingAuditDetail agingAuditDetail, Integer auditResult);

    /**
     * 批量构建展商账龄企业微信推送-发送给审核人
     *
     * @param users             审核的user
     * @param exhibitorBaseinfo 展商基本信息
     * @param agingAuditDetail  审核内容
     */
    public void sendApplyDelayWxForUsers(List<SmdmUser> users, SmdmExhibitorBaseinfo exhibitorBaseinfo, SmdmExhibitorAgingAuditDetail agingAuditDetail);

    /**
     * 批量构建展商账龄审核结果企业微信推送-发送给业务员
     *
     * @param users             推送的user
     * @param exhibitorBaseinfo 展商基本信息
     * @param agingAuditDetail  审核内容
     * @param auditResult       审核结果
     */
    public void sendApplyDelayResultWxForUsers(List<SmdmUser> users, SmdmExhibitorBaseinfo exhibitorBaseinfo, SmdmExhibitorAgingAuditDetail agingAuditDetail, Integer auditResult);

    /*************************************出国销售************************************************/
    /**
     * 构建场馆推荐企业微信推送 - 查询场馆推荐关联出国销售数据
     */
    public void bulidAndSendBoothSaleBook(SmdmUser bookSaleUser, SmerpBoothSale boothSale, String prefixUrl, SmerpAgentSaleBookAuditDetail saleBookAuditDetail, String start);

    /**
     * 批量触发发送场馆推荐企业微信推送 - 查询场馆推荐关联出国销售数据
     */
    public void batchBulidAndSendBoothSaleBook(List<SmdmUser> users, SmerpBoothSale boothSale, String prefixUrl, SmerpAgentSaleBookAuditDetail saleBookAuditDetail, String start);

    /**
     * 构建场馆推荐审核结果企业微信推送 - 提示业务员场馆推荐审核结果
     */
    public void bulidAndSendBoothSaleBookAuditResult(SmdmUser bookSaleUser, SmerpBoothSale sale, SmerpAgentSaleBookAuditDetail saleBookaAuditDetail, Integer auditResult);

    /**
     * 批量构建场馆推荐审核结果企业微信推送 - 提示业务员场馆推荐审核结果
     */
    public void bulidAndSendBoothSaleBookAuditResultForUsers(List<SmdmUser> users, SmerpBoothSale sale, SmerpAgentSaleBookAuditDetail saleBookaAuditDetail, Integer auditResult);
}
