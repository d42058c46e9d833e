/*
 * Manages booth quotation records for a booth sale and sends them into the audit workflow,
 * following the same pattern as agreements with audit type 1. createQuotationAndProcess renders
 * the quotation PDF and retires the sale's current quotation. It then inserts the new one, sets
 * the sale to the quotation-audit state and calls submitAudit. submitAudit finds the matching
 * audit configuration, records an audit step for its reviewer and sends company WeChat notices to
 * the reviewer and copy recipients. Lookups by sale see only normal-status rows, so cancelled
 * quotations are excluded.
 */
package com.melritra.erp.exhibitionArea.project.booth.service.impl;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfig;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfigExtend;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditDetail;
import com.melritra.erp.audit.booth.service.SmerpBoothAuditConfigService;
import com.melritra.erp.audit.booth.service.SmerpBoothAuditDetailService;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgingTypeService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothQuotation;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpBoothQuotationMapper;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothQuotationService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.template.pdf.service.SmerpBoothTemplateProjectService;
import com.melritra.erp.utils.ObjectUtils;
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
public class SmerpBoothQuotationServiceImpl implements SmerpBoothQuotationService {
    @Autowired
    private SmerpBoothQuotationMapper boothQuotationMapper;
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
    private SmerpBoothTemplateProjectService templateProjectService;
    @Autowired
    private SmerpProjectBoothService projectBoothService;
    @Autowired
    private SmdmExhibitorBaseInfoService baseInfoService;
    @Autowired
    private SmdmExhibitorAgingTypeService agingTypeService;
    /**
     * Runs in one transaction, so a runtime exception in a later step rolls back the database
     * writes made here. The timestamp serves both as the quotation number and as the PDF builder's
     * identifier, passed with flag 1.
     */
    @Override
    @Transactional
    public void createQuotationAndProcess(SmerpBoothQuotation boothQuotation, UserSession session) {
        //根据saleId查找sale,再根据sale的项目id查找项目展位
        SmerpBoothSale sale = boothSaleService.findById(boothQuotation.getSaleId());
        SmerpProjectBooth projectBooth = projectBoothService.findById(sale.getProjectId());
        Date date = new Date();
        String timeStamp = DateUtil.toTimeStamp(date);
        boothQuotation.setQuotationNo(timeStamp);
        String url = templateProjectService.createBoothSalePdf(sale,projectBooth,timeStamp ,1,null);
        boothQuotation.setFileUrl(url);
        boothQuotation.setServiceStates(ErpApiEnum.QuotationStatus.AUDIT.getValue());
        SupplementBasicUtil.supplementBasic(boothQuotation,session);
        // The old quotation is cancelled before the insert; afterwards the first normal-status row
        // for the sale could be the new one.
        cancelBoothQuotation(boothQuotation.getSaleId(),session,"旧版报价");
        createQuotation(boothQuotation);
        sale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_QUOTATION_AUDIT.getValue());
        boothSaleService.modify(sale);
        // Must follow the insert, since the audit detail takes the quotation's id as its source
        // id; new submissions start at level 1.
        submitAudit(boothQuotation,session,sale,1);
    }

    /**
     * Does nothing when the sale has no normal-status quotation. Otherwise it writes the loaded
     * record back whole with status exception, the reason as remark and last-update fields from
     * the session.
     */
    @Override
    public void cancelBoothQuotation(Integer saleId,UserSession session,String reason) {
        SmerpBoothQuotation boothQuotation = findObjectBySaleId(saleId);
        if(ObjectUtils.isNull(boothQuotation)){
            return;
        }
        boothQuotation.setStatus(ErpConstant.STATUS_EXCEPTION);
        boothQuotation.setRemark(reason);
        SupplementBasicUtil.supplementLastUpdate(boothQuotation,session);
        boothQuotationMapper.updateByPrimaryKey(boothQuotation);
    }
    /**
     * Uploads the filled template to the bucketName bucket at
     * "quotation/<year>/<timestamp><userId>.pdf"; the user id follows the timestamp with no
     * separator. Returns null if an IOException or DocumentException is thrown, after printing it.
     */
    private String createQuotationPdf(Integer userId){
        String url = null;
        try {
            PdfReplacer textReplacer =  new PdfReplacer("http://templates.example/PDF/2019.pdf");
            textReplacer.replaceText("张三","李四",10, BaseColor.WHITE);
            //文件名
            Date date = new Date();
            String timeStamp = DateUtil.toTimeStamp(date);
            StringBuilder sb = new StringBuilder("quotation/");
            sb.append(DateUtil.toDateYear(date))
                    .append("/")
                    .append(timeStamp)
                    .append(userId)
                    .append(".pdf");
            url = textReplacer.toPdfAndUpLoad(sb.toString(), YmlConfigUtil.getConfigByKey("bucketName"));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Matches the sale's project, hall, discount and booth type with the given level and audit
     * type 1. If no config matches, it returns with no audit detail and no notice.
     */
    @Override
    public void submitAudit(SmerpBoothQuotation boothQuotation, UserSession session, SmerpBoothSale sale,Integer levelFlag) {
        //查询配置信息
        SmerpBoothAuditConfigExtend config = new SmerpBoothAuditConfigExtend();
        config.setProjectId(sale.getProjectId());
        config.setHall(sale.getHall());
        config.setDiscount(sale.getDiscount());
        config.setAuditLevel(levelFlag);
        config.setBoothType(sale.getBoothType());
        config.setAuditType(1);
        SmerpBoothAuditConfig auditConfig = boothAuditConfigService.findAuditConfigByModel(config);
        if(ObjectUtils.isNull(auditConfig)){
            return;
        }
        // Type 1 marks the detail as a quotation audit; the applicant is the quotation's creator.
        SmerpBoothAuditDetail detail = new SmerpBoothAuditDetail();
        detail.setSourceId(boothQuotation.getId());
        detail.setType(1);
        detail.setAuditLevel(levelFlag);
        detail.setSaleId(boothQuotation.getSaleId());
        detail.setUserId(auditConfig.getUserId());
        detail.setUserName(auditConfig.getUserName());
        detail.setApplyUser(boothQuotation.getCreateBy());
        detail.setApplyUserId(boothQuotation.getCreateById());
        detail.setAuditContent(boothSaleService.installAuditContent(sale));
        SupplementBasicUtil.supplementBasic(detail,session);
        boothAuditDetailService.createBoothAuditDetail(detail);
        SmdmUser user = userService.findSmdmUserById(auditConfig.getUserId());
        //推送企业微信
        companyWechatService.bulidAndSendQuotaion(user,sale,boothQuotation,boothQuotation.getCreateBy(),"");
        String ccIds = auditConfig.getCcIds();
        List<SmdmUser> ccidUsers = new ArrayList<>();
        // Entries of the comma-separated ccIds are trimmed and parsed, so "3, 8" gives [3, 8]. An
        // empty or non-numeric entry makes Integer.parseInt throw NumberFormatException.
        if (!StringUtils.isEmpty(ccIds)){
            List<Integer> ccidsList = Arrays.asList(ccIds.split(","))
                    .stream()
                    .map(s -> Integer.parseInt(s.trim()))
                    .collect(Collectors.toList());
            //去除审核人
            ccidsList.remove(user.getId());
            ccidUsers = userService.findUserByUserIds(ccidsList);
            companyWechatService.batchBulidAndSendQuotaion(ccidUsers,sale,boothQuotation,boothQuotation.getCreateBy(),"");
        }
    }

    @Override
    public void createQuotation(SmerpBoothQuotation boothQuotation) {
        boothQuotationMapper.insertSelective(boothQuotation);
    }

    /**
     * Skips a null quotation or one without id; otherwise only non-null fields are updated.
     */
    @Override
    public void modify(SmerpBoothQuotation boothQuotation) {
        if(null==boothQuotation|| null==boothQuotation.getId()){
            return;
        }
        boothQuotationMapper.updateByPrimaryKeySelective(boothQuotation);
    }

    /**
     * Returns the first normal-status match, or null when the list is empty.
     */
    @Override
    public SmerpBoothQuotation findObjectByModel(SmerpBoothQuotation boothQuotation) {
        List<SmerpBoothQuotation> list = findByModel(boothQuotation);
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
        return list.get(0);
    }

    @Override
    public SmerpBoothQuotation findObjectBySaleId(Integer saleId) {
        SmerpBoothQuotation boothQuotation = new SmerpBoothQuotation();
        boothQuotation.setSaleId(saleId);;
        return findObjectByModel(boothQuotation);
    }

    /**
     * Sets status to normal on the caller's model itself, overwriting any status it carried.
     */
    @Override
    public List<SmerpBoothQuotation> findByModel(SmerpBoothQuotation boothQuotation) {
        boothQuotation.setStatus(ErpConstant.STATUS_NORMAL);
        return boothQuotationMapper.selectByModel(boothQuotation);
    }

    @Override
    public SmerpBoothQuotation findById(Integer id) {
        if(id==null){
            return null;
        }
        return boothQuotationMapper.selectByPrimaryKey(id);
    }

    /**
     * Wraps the user's id and name in a fresh session so submitAudit stamps the audit detail's
     * basic fields with that user.
     */
    @Override
    public void submitAuditWeixin(SmerpBoothQuotation quotation, SmdmUser user, SmerpBoothSale sale, Integer levelFlag) {
        UserSession session = new UserSession();
        session.setUserId(user.getId());
        session.setName(user.getName());
        submitAudit(quotation,session,sale,levelFlag);
    }


}
