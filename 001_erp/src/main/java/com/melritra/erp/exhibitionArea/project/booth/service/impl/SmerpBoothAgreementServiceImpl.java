/*
 * Manages booth agreement records tied to a booth sale and moves them into the audit workflow.
 * createAgreementAndProcess is the main path. It renders the agreement PDF from the sale and its
 * project booth and retires the sale's current agreement. It then inserts the new agreement, sets
 * the sale to the agreement-audit state and calls submitAudit. submitAudit matches an audit
 * configuration to the sale, records an audit step for the configured reviewer, and sends company
 * WeChat notices to that reviewer and any copy recipients. Lookups by sale only see normal-status
 * rows, so a cancelled agreement drops out of them.
 */
package com.melritra.erp.exhibitionArea.project.booth.service.impl;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfig;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfigExtend;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditDetailExtend;
import com.melritra.erp.audit.booth.service.SmerpBoothAuditConfigService;
import com.melritra.erp.audit.booth.service.SmerpBoothAuditDetailService;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothAgreement;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothAgreementExample;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSaleExtend;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpBoothAgreementMapper;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothAgreementService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.template.pdf.service.SmerpBoothTemplateProjectService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.OssUrlUtil;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.pdf.PdfReplacer;
import com.melritra.erp.wechat.service.CompanyWechatService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SmerpBoothAgreementServiceImpl implements SmerpBoothAgreementService{
    @Autowired
    private SmerpBoothAgreementMapper agreementMapper;
    @Autowired
    private SmerpBoothAuditConfigService boothAuditConfigService;
    @Autowired
    private SmerpBoothAuditDetailService boothAuditDetailService;
    @Autowired
    private SmerpBoothSaleService boothSaleService;
    @Autowired
    private CompanyWechatService companyWechatService;
    @Autowired
    private SmdmUserService userService;
    @Autowired
    private SmerpProjectBoothService projectBoothService;
    @Autowired
    private SmerpBoothTemplateProjectService templateProjectService;
    /**
     * Runs in one Spring transaction, so a runtime exception in a later step rolls back the
     * database writes made here. One timestamp string is both the agreement number and the PDF
     * builder's identifier, with flag 2 where the quotation service passes 1.
     */
    @Override
    @Transactional
    public void createAgreementAndProcess(SmerpBoothAgreement boothAgreement, UserSession session) {
        SmerpBoothSale sale = boothSaleService.findById(boothAgreement.getSaleId());
        // If the sale lookup yields null, sale.getProjectId() throws a NullPointerException here
        // before anything is written.
        SmerpProjectBooth projectBooth = projectBoothService.findById(sale.getProjectId());
        Date date = new Date();
        String timeStamp = DateUtil.toTimeStamp(date);
        // 生成pdf
        String url = templateProjectService.createBoothSalePdf(sale,projectBooth,timeStamp ,2,null);
        boothAgreement.setAgreementNo(timeStamp);
        boothAgreement.setFileUrl(url);
        boothAgreement.setServiceStates(ErpApiEnum.AgreementStatus.AUDIT.getValue());
        SupplementBasicUtil.supplementBasic(boothAgreement,session);
        // The cancel must come before the insert: it marks the first normal-status agreement of
        // the sale, and once the new row exists that could be the new one.
        cancelBoothAgreement(boothAgreement.getSaleId(),session,"旧版合同");
        createAgreement(boothAgreement);
        sale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT.getValue());
        boothSaleService.modify(sale);
        // Runs after the insert because submitAudit uses the agreement's id as the audit detail's
        // source id; a new submission always enters at level 1.
        submitAudit(boothAgreement,session,sale,1);
    }

    @Override
    public void createAgreement(SmerpBoothAgreement boothAgreement) {
        agreementMapper.insertSelective(boothAgreement);
    }


    /**
     * Returns the first row from findByModel, or null when none match; with several normal-status
     * rows, the mapper's result order decides which one comes back.
     */
    @Override
    public SmerpBoothAgreement findObjectByModel(SmerpBoothAgreement boothAgreement) {
        List<SmerpBoothAgreement> list = findByModel(boothAgreement);
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
        return list.get(0);
    }

    @Override
    public SmerpBoothAgreement findObjectBySaleId(Integer saleId) {
        SmerpBoothAgreement boothAgreement = new SmerpBoothAgreement();
        boothAgreement.setSaleId(saleId);
        return findObjectByModel(boothAgreement);
    }

    /**
     * Overwrites the status on the caller's model with normal before querying, so the passed
     * object is changed as a side effect.
     */
    @Override
    public List<SmerpBoothAgreement> findByModel(SmerpBoothAgreement boothAgreement) {
        boothAgreement.setStatus(ErpConstant.STATUS_NORMAL);
        return agreementMapper.selectByModel(boothAgreement);
    }

    /**
     * With no normal-status agreement for the sale this does nothing. Otherwise the loaded record
     * is written back whole with status exception, the reason as remark and last-update fields
     * taken from the session.
     */
    @Override
    public void cancelBoothAgreement(Integer saleId,UserSession session,String reason) {
        SmerpBoothAgreement boothAgreement = findObjectBySaleId(saleId);
        if(ObjectUtils.isNull(boothAgreement)){
            return;
        }
        boothAgreement.setStatus(ErpConstant.STATUS_EXCEPTION);
        boothAgreement.setRemark(reason);
        SupplementBasicUtil.supplementLastUpdate(boothAgreement,session);
        agreementMapper.updateByPrimaryKey(boothAgreement);
    }
    /**
     * Fills the fixed template, replacing the placeholder with empty text (10 and white as the
     * remaining arguments), and uploads it to the bucket named by the bucketName config key. The
     * file goes under the sale's agreement path plus the payment notice suffix. Returns the upload
     * URL, or null when an IOException or DocumentException is thrown; those are only printed.
     */
    @Override
    public String createPayPdf(SmerpBoothSaleExtend boothSale,SmerpProjectBooth projectBooth,String agreementNo){
        String url = null;
        try {
            PdfReplacer textReplacer =  new PdfReplacer("http://templates.example/PDF/2019.pdf");
            textReplacer.replaceText("${姓名}","",10, BaseColor.WHITE);
            //文件名
            String filePath = OssUrlUtil.getAgreementFilePath(boothSale,projectBooth,agreementNo);
            String fileSavePath = filePath+"_付款通知.pdf";
            url = textReplacer.toPdfAndUpLoad(fileSavePath, YmlConfigUtil.getConfigByKey("bucketName"));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Same steps as createPayPdf; only the suffix appended to the OssUrlUtil path differs.
     */
    private String createAgreementPdf(SmerpBoothSaleExtend boothSale,SmerpProjectBooth projectBooth,String agreementNo){
        String url = null;
        try {
            PdfReplacer textReplacer =  new PdfReplacer("http://templates.example/PDF/2019.pdf");
            textReplacer.replaceText("${姓名}","",10, BaseColor.WHITE);
            //文件名
            String filePath = OssUrlUtil.getAgreementFilePath(boothSale,projectBooth,agreementNo);
            String fileSavePath = filePath+"_展位合同.pdf";
            url = textReplacer.toPdfAndUpLoad(fileSavePath, YmlConfigUtil.getConfigByKey("bucketName"));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * The lookup key is the sale's project, hall, discount and booth type, plus the given level
     * and audit type 2 for agreements. With no matching config it returns before recording or
     * notifying anything, so the caller's audit states stay as set.
     */
    @Override
    public void submitAudit(SmerpBoothAgreement agreement, UserSession session, SmerpBoothSale sale,Integer levelFlag) {
        SmerpBoothAuditConfigExtend config = new SmerpBoothAuditConfigExtend();
        SmerpBoothAuditDetailExtend detail = new SmerpBoothAuditDetailExtend();
        config.setProjectId(sale.getProjectId());
        config.setHall(sale.getHall());
        config.setDiscount(sale.getDiscount());
        config.setAuditLevel(levelFlag);
        config.setBoothType(sale.getBoothType());
        config.setAuditType(2);
        SmerpBoothAuditConfig auditConfig = boothAuditConfigService.findAuditConfigByModel(config);
        if(ObjectUtils.isNull(auditConfig)){
            return;
        }
        // The detail points back to the agreement (source id, type 2) and the sale, names the
        // configured reviewer, and records the agreement's creator as applicant.
        detail.setSourceId(agreement.getId());
        detail.setType(2);
        detail.setAuditLevel(levelFlag);
        detail.setSaleId(agreement.getSaleId());
        detail.setUserId(auditConfig.getUserId());
        detail.setUserName(auditConfig.getUserName());
        detail.setApplyUser(agreement.getCreateBy());
        detail.setApplyUserId(agreement.getCreateById());
        detail.setAuditContent(boothSaleService.installAuditContent(sale));
        SupplementBasicUtil.supplementBasic(detail,session);
        boothAuditDetailService.createBoothAuditDetail(detail);
        SmdmUser user = userService.findSmdmUserById(auditConfig.getUserId());
        //推送企业微信
        companyWechatService.bulidAndSendAgreement(user,sale,agreement,agreement.getCreateBy(),"");
        String ccIds = auditConfig.getCcIds();
        List<SmdmUser> ccidUsers = new ArrayList<>();
        // ccIds is a comma-separated id list whose entries are trimmed and parsed, so "5, 7,9"
        // gives [5, 7, 9]. An empty or non-numeric entry, as in "5,,7", makes Integer.parseInt
        // throw NumberFormatException. With empty ccIds only the reviewer is notified.
        if (!StringUtils.isEmpty(ccIds)){
            List<Integer> ccidsList = Arrays.asList(ccIds.split(","))
                    .stream()
                    .map(s -> Integer.parseInt(s.trim()))
                    .collect(Collectors.toList());
            //去除审核人
            ccidsList.remove(user.getId());
            ccidUsers = userService.findUserByUserIds(ccidsList);
            companyWechatService.batchBulidAndSendAgreement(ccidUsers,sale,agreement,agreement.getCreateBy(),"");
        }
    }

    /**
     * Builds a session holding only the given user's id and name, so the audit detail's basic
     * fields are stamped with that user.
     */
    @Override
    public void submitAuditWeixin(SmerpBoothAgreement agreement, SmdmUser user, SmerpBoothSale sale, Integer levelFlag) {
        UserSession session = new UserSession();
        session.setUserId(user.getId());
        session.setName(user.getName());
        submitAudit(agreement,session,sale,levelFlag);
    }

    /**
     * Ignores a null agreement or one without id; otherwise updates only its non-null fields by
     * primary key.
     */
    @Override
    public void modify(SmerpBoothAgreement boothAgreement) {
        if(null==boothAgreement|| null==boothAgreement.getId()){
            return;
        }
        agreementMapper.updateByPrimaryKeySelective(boothAgreement);
    }

    @Override
    public SmerpBoothAgreement findById(Integer id) {
        if(id==null){
            return null;
        }
        return agreementMapper.selectByPrimaryKey(id);
    }

    /**
     * Queries by example instead of through findByModel, so the caller's objects are left
     * untouched; returns null when the sale has no match.
     */
    @Override
    public String getAgNoBySaleId(Integer saleId) {
        // Like findObjectBySaleId, only normal-status agreements are returned.
        SmerpBoothAgreementExample example = new SmerpBoothAgreementExample();
        SmerpBoothAgreementExample.Criteria criteria = example.createCriteria();
        criteria.andSaleIdEqualTo(saleId);
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        List<SmerpBoothAgreement> smerpBoothAgreements = agreementMapper.selectByExample(example);
        if (ArrayUtil.isNotEmpty(smerpBoothAgreements)){
            SmerpBoothAgreement smerpBoothAgreement = smerpBoothAgreements.get(0);
            return smerpBoothAgreement.getAgreementNo();
        }
        return null;
    }

}
