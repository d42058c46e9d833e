/*
 * Manages advert quotations tied to a sale. createQuotationAndProcess renders the quotation PDF,
 * voids the sale's current quotation, inserts the new one, moves the sale into quotation review
 * and then calls submitAudit. submitAudit looks up the project's review config for the requested
 * level. When a config exists, it records a review detail and sends WeChat messages to the
 * reviewer and, optionally, to a copy list. Lookups go through findByModel, which forces the
 * normal status, so voided quotations never come back from the find-by-sale or find-by-number
 * queries.
 */
package com.melritra.erp.exhibitionArea.project.advert.service.impl;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditConfig;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditDetail;
import com.melritra.erp.audit.advert.service.SmerpAdvertAuditConfigService;
import com.melritra.erp.audit.advert.service.SmerpAdvertAuditDetailService;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertQuotation;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpAdvertQuotationMapper;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertPdfService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertQuotationService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.pdf.PdfReplacer;
import com.melritra.erp.wechat.service.CompanyWechatService;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 广告位服务广告报价
 *
 */
@Service
public class SmerpAdvertQuotationServiceImpl implements SmerpAdvertQuotationService {
    @Autowired
    private SmerpAdvertQuotationMapper advertQuotationMapper;

    @Autowired
    private SmerpAdvertAuditConfigService advertAuditConfigService;

    @Autowired
    private SmerpAdvertAuditDetailService advertAuditDetailService;

    @Autowired
    private SmerpAdvertSaleService advertSaleService;

    @Autowired
    private CompanyWechatService companyWechatService;

    @Autowired
    private SmdmUserService userService;

    @Autowired
    private SmerpProjectAdvertService projectAdvertService;

    @Autowired
    private SmerpAdvertPdfService smerpAdvertPdfService;

    /**
     * Runs in one transaction, so a runtime failure in any step rolls back the void, the insert
     * and the sale status change together. The old quotation is voided before the new one is
     * inserted: findObjectBySaleId returns the first normal-status row for the sale, and this
     * order keeps the new row from being picked and voided. submitAudit reads the quotation's id
     * as the review source, so it must come after createQuotation.
     */
    @Override
    @Transactional
    public void createQuotationAndProcess(SmerpAdvertQuotation AdvertQuotation, UserSession session) {
        //生成报价单pdf
        SmerpAdvertSale sale = advertSaleService.findById(AdvertQuotation.getSaleId());
        SmerpProjectAdvert projectAdvert = projectAdvertService.findById(sale.getProjectId());
        Date date = new Date();
        // One timestamp serves as the quotation number and is also passed to the PDF service, so
        // the stored number and the generated file share the same value.
        String timeStamp = DateUtil.toTimeStamp(date);
        AdvertQuotation.setQuotationNo(timeStamp);
        String url = smerpAdvertPdfService.createAdvertSalePdf(sale, projectAdvert, timeStamp, 1, null);
        AdvertQuotation.setFileUrl(url);
        // New quotations start in the AUDIT state. submitAudit later reads getCreateBy and
        // getCreateById as the applicant, so those need to be filled from the session before that
        // call.
        AdvertQuotation.setServiceStates(ErpApiEnum.QuotationStatus.AUDIT.getValue());
        SupplementBasicUtil.supplementBasic(AdvertQuotation, session);

        //作废旧的报价单
        cancelAdvertQuotation(AdvertQuotation.getSaleId(), session, "旧版报价");

        //新建报价，提交审批流程
        createQuotation(AdvertQuotation);

        //销售单状态变更为 提交报价审批
        sale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_QUOTATION_AUDIT.getValue());
        advertSaleService.modify(sale);
        // Called only after the sale is saved. If the project has no level-1 review config,
        // submitAudit returns at once and the sale stays in SUBMIT_QUOTATION_AUDIT with no review
        // detail.
        submitAudit(AdvertQuotation, session, sale, 1, true);
    }

    /**
     * Voiding sets STATUS_EXCEPTION and stores the reason in remark; a sale with no normal-status
     * quotation is a no-op. Only the first match is voided. updateByPrimaryKey writes every column
     * of the loaded row, not only the changed ones.
     */
    @Override
    public void cancelAdvertQuotation(Integer saleId, UserSession session, String reason) {
        SmerpAdvertQuotation AdvertQuotation = findObjectBySaleId(saleId);
        if (ObjectUtils.isNull(AdvertQuotation)) {
            return;
        }
        AdvertQuotation.setStatus(ErpConstant.STATUS_EXCEPTION);
        //备注作废原因
        AdvertQuotation.setRemark(reason);
        SupplementBasicUtil.supplementLastUpdate(AdvertQuotation, session);
        advertQuotationMapper.updateByPrimaryKey(AdvertQuotation);
    }

    /**
     * 生成报价pdf
     */
    private String createQuotationPdf(Integer userId) {
        String url = null;
        try {
            PdfReplacer textReplacer = new PdfReplacer("http://pdf-templates.example/PDF/2019.pdf");
            textReplacer.replaceText("王五", "赵六", 10, BaseColor.WHITE);
            Date date = new Date();
            String timeStamp = DateUtil.toTimeStamp(date);
            StringBuilder sb = new StringBuilder("quotation/");
            sb.append(DateUtil.toDateYear(date)).append("/");
            sb.append(timeStamp).append(userId).append(".pdf");
            url = textReplacer.toPdfAndUpLoad(sb.toString(), YmlConfigUtil.getConfigByKey("bucketName"));
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (DocumentException e2) {
            e2.printStackTrace();
        }
        return url;
    }

    /**
     * 提交审批流程
     */
    @Override
    public void submitAudit(SmerpAdvertQuotation AdvertQuotation, UserSession session,
                            SmerpAdvertSale sale, Integer levelFlag, boolean sendToCc) {
        // Builds a query model from the sale's project, the requested level, type 1 and a discount
        // type derived from the sale's content, then looks up the matching review config. With no
        // config, the method returns without writing a detail or sending any message.
        SmerpAdvertAuditConfig config = new SmerpAdvertAuditConfig();
        config.setProjectId(sale.getProjectId());
        config.setAuditLevel(levelFlag);
        config.setAuditType(1);
        config.setAuditDiscountType(advertSaleService.getAuditDiscountTypeBySaleContent(sale));
        SmerpAdvertAuditConfig auditConfig = advertAuditConfigService.findAuditConfigByModel(config);
        //项目未开启审批流程
        if (ObjectUtils.isNull(auditConfig)) {
            return;
        }
        //审批流程实例-审批单
        SmerpAdvertAuditDetail detail = new SmerpAdvertAuditDetail();
        // The detail points back at the quotation through its id and sale id. The reviewer comes
        // from the config, and the applicant comes from the quotation's creator fields.
        detail.setSourceId(AdvertQuotation.getId());
        detail.setType(1);
        detail.setAuditLevel(levelFlag);
        detail.setSaleId(AdvertQuotation.getSaleId());
        detail.setUserId(auditConfig.getUserId());
        detail.setUserName(auditConfig.getUserName());
        detail.setApplyUser(AdvertQuotation.getCreateBy());
        detail.setApplyUserId(AdvertQuotation.getCreateById());
        detail.setAuditContent(advertSaleService.installAuditContent(sale));
        // 补全详情信息
        SupplementBasicUtil.supplementBasic(detail, session);
        // The detail id passed to each WeChat message is read after this save.
        advertAuditDetailService.createAdvertAuditDetail(detail);
        //发送微信报价审核消息写入
        SmdmUser user = userService.findSmdmUserById(auditConfig.getUserId());
        companyWechatService.bulidAndSendAdvertQuotaion(user, sale, AdvertQuotation,
                AdvertQuotation.getCreateBy(), detail.getId(), "");
         // When sendToCc is true, ccIds is read as a comma-separated list of user ids, each parsed
         // with Integer.valueOf, so a non-numeric entry throws NumberFormatException. An id equal
         // to the reviewer's is skipped so the reviewer gets one message, not two. For example,
         // ccIds "7,12" with reviewer 12 sends only to user 7.
         if(sendToCc){
             String ccIds = auditConfig.getCcIds();
             if (StringUtil.isNotBlank(ccIds)) {
                 String[] split = ccIds.split(",");
                 for (int i = 0; i < split.length; i++) {
                     Integer id = Integer.valueOf(split[i]);
                     if (!id.equals(user.getId())) {
                         SmdmUser smdmUser = userService.findSmdmUserById(id);
                         companyWechatService.bulidAndSendAdvertQuotaion(smdmUser, sale, AdvertQuotation,
                                 AdvertQuotation.getCreateBy(), detail.getId(), "");
                     }
                 }
             }
         }
    }

    @Override
    public void createQuotation(SmerpAdvertQuotation AdvertQuotation) {
        advertQuotationMapper.insertSelective(AdvertQuotation);
    }

    @Override
    public void modify(SmerpAdvertQuotation AdvertQuotation) {
        // A null quotation or a missing id is silently ignored. The selective update writes only
        // the non-null fields.
        if (AdvertQuotation == null || AdvertQuotation.getId() == null)
            return;
        advertQuotationMapper.updateByPrimaryKeySelective(AdvertQuotation);
    }

    @Override
    public SmerpAdvertQuotation findObjectByModel(SmerpAdvertQuotation AdvertQuotation) {
        // Returns the first match, or null when nothing matches. When several rows match, which
        // one comes first depends on the mapper's query order.
        List<SmerpAdvertQuotation> list = this.findByModel(AdvertQuotation);
        if (CollectionUtils.isEmpty(list)) return null;
        return list.get(0);
    }

    @Override
    public SmerpAdvertQuotation findObjectBySaleId(Integer saleId) {
        SmerpAdvertQuotation AdvertQuotation = new SmerpAdvertQuotation();
        AdvertQuotation.setSaleId(saleId);
        return this.findObjectByModel(AdvertQuotation);
    }

    @Override
    public SmerpAdvertQuotation findObjectByQuotationNo(String quotationNo) {
        SmerpAdvertQuotation AdvertQuotation = new SmerpAdvertQuotation();
        AdvertQuotation.setQuotationNo(quotationNo);
        return this.findObjectByModel(AdvertQuotation);
    }

    @Override
    public List<SmerpAdvertQuotation> findByModel(SmerpAdvertQuotation AdvertQuotation) {
        // Overwrites the caller's status with STATUS_NORMAL on the passed model itself. Only
        // normal-status rows can be returned, and any status the caller set is lost.
        AdvertQuotation.setStatus(ErpConstant.STATUS_NORMAL);
        return advertQuotationMapper.selectByModel(AdvertQuotation);
    }

    @Override
    public SmerpAdvertQuotation findById(Integer id) {
        // A null id returns null without a query. This reads by key with no status filter, so
        // voided quotations are returned too.
        if (id == null)
            return null;
        return advertQuotationMapper.selectByPrimaryKey(id);
    }

    /**
     * 提交审批流程
     */
    @Override
    public void submitAuditWeixin(SmerpAdvertQuotation quotation, SmdmUser user, SmerpAdvertSale sale,
                                  Integer levelFlag, boolean sendToCc) {
        // Builds a minimal session carrying only the user's id and name, then delegates to
        // submitAudit. The review detail's base fields are filled from this session, so only what
        // these two values supply can appear there.
        UserSession session = new UserSession();
        session.setUserId(user.getId());
        session.setName(user.getName());
        this.submitAudit(quotation, session, sale, levelFlag,sendToCc);
    }

}
