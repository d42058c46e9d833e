/*
 * Manages booth sale records and moves them through quotation, agreement, order, payment,
 * cancellation and supplementary-agreement steps. Write methods save the sale through
 * SmerpBoothSaleMapper first and then pass its id to the quotation, agreement or order services,
 * so the insert or update has to come before those calls. The rollback and cancel paths first
 * check the linked order, found by sale id and product type 1. They stop as soon as that order is
 * numerically past WAIT_PAYMENT; otherwise they mark the order, quotation, agreement and sale as
 * exceptional. Several paths also move the exhibitor's follow-up effective date when its follow-up
 * aging type is 2. Document paths either build PDFs or take uploaded files, store them in the
 * object-storage bucket named by the "bucketName" config key, and save the returned URL on the
 * sale, agreement or order.
 */
package com.melritra.erp.exhibitionArea.project.booth.service.impl;

import com.alibaba.dubbo.config.annotation.Reference;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.OssUtil;
import com.melritra.erp.audit.agent.service.SmerpAgentSaleBookAuditDetailService;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfig;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfigExtend;
import com.melritra.erp.audit.booth.service.SmerpBoothAuditConfigService;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.constant.ExhibitorBaseinfoConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.common.utils.DaysUtil;
import com.melritra.common.utils.Md5Util;
import com.melritra.erp.config.bean.SmerpSponsorBusinessBaseinfo;
import com.melritra.erp.config.service.SmerpSponsorBusinessBaseinfoService;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgingTypeService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorExhibitionLogService;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrder;
import com.melritra.erp.exhibitionArea.order.service.SmerpOrderService;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothAgreement;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothQuotation;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale20200330;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSaleExample;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSaleExtend;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpBoothSaleExtendMapper;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpBoothSaleMapper;
import com.melritra.erp.exhibitionArea.project.booth.dto.BoothSaleReplaceFieldDTO;
import com.melritra.erp.exhibitionArea.project.booth.dto.SmerpBoothSaleDTO;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothAgreementService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothQuotationService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSale20200330Service;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.statistics.booth.dto.BoothSalesDayStatisticsDTO;
import com.melritra.erp.template.pdf.service.SmerpBoothTemplateProjectService;
import com.melritra.erp.utils.AmountUtil;
import com.melritra.erp.utils.CustomWKHtmlToPdfUtil;
import com.melritra.erp.utils.FileUtil;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.OssUrlUtil;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.pdf.PdfReplacer;
import com.melritra.erp.wechat.service.CompanyWechatService;
import com.melritra.exhibitor.bean.basic.ExhibitorBooth;
import com.melritra.exhibitor.export.SmebExhibitorInfoServiceExport;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring service bean whose fields are all injected collaborators, so it holds no per-call state.
 * Each method reloads the rows it needs by id before changing them.
 */
@Service
public class SmerpBoothSaleServiceImpl implements SmerpBoothSaleService {

    /**
     * Mapper for the sale table, used for single-row operations and Example-based filtering.
     * Updates go through updateByPrimaryKeySelective, which writes only non-null properties, so
     * this class cannot clear a column to null through modify.
     */
    @Autowired
    private SmerpBoothSaleMapper     boothSaleMapper;
    /**
     * Mapper for custom queries that return SmerpBoothSaleExtend rows, such as paged searches,
     * agent-exhibitor lists and day statistics; its filtering lives in the mapper's SQL rather
     * than in Example criteria.
     */
    @Autowired
    private SmerpBoothSaleExtendMapper boothSaleExtendMapper;
    @Autowired
    private SmerpBoothQuotationService boothQuotationService;
    @Autowired
    private SmerpProjectBoothService   projectBoothService;
    @Autowired
    private SmerpOrderService          orderService;
    @Autowired
    private SmerpBoothAgreementService boothAgreementService;
    @Autowired
    private SmerpBoothTemplateProjectService templateProjectService;
    @Autowired  private SmdmExhibitorBaseInfoService baseInfoService;
    @Autowired
    private SmerpSponsorBusinessBaseinfoService sponsorBusinessBaseinfoService;
    @Autowired private SmdmExhibitorExhibitionLogService smdmExhibitorExhibitionLogService;
    @Autowired private SmerpBoothAuditConfigService boothAuditConfigService;
    @Autowired private CompanyWechatService companyWechatService;
    @Autowired private SmdmUserService userService;
    @Autowired private SmdmExhibitorAgingTypeService agingTypeService;
    /**
     * Dubbo remote proxy to the exhibitor-side service. Every call to it in this class sits behind
     * an open-account flag check, so sales without that flag never reach it.
     */
    @Reference
    private SmebExhibitorInfoServiceExport serviceExport;
    /**
     * Supplies the saved copy of a sale, looked up by the same id as the live sale;
     * rollBackSupplyAgreement copies booth fields and amounts back from it.
     */
    @Autowired private SmerpBoothSale20200330Service sale20200330Service;
    @Autowired private SmerpAgentSaleBookAuditDetailService bookAuditDetailService;

    /**
     * Fills the creator fields from the session, inserts the sale, then opens a quotation for it.
     * The quotation is linked by boothSale.getId() read after the insert, so the id must be set on
     * the object by then. Because the method is transactional, a runtime exception from the
     * quotation step also undoes the insert.
     */
    @Override
    @Transactional
    public void createBoothSaleAndSubmitQuotation(SmerpBoothSale boothSale, UserSession session) {

        SupplementBasicUtil.supplementBasic(boothSale, session);
        createBoothSale(boothSale);
        SmerpBoothQuotation boothQuotation = new SmerpBoothQuotation();
        boothQuotation.setSaleId(boothSale.getId());
        boothQuotationService.createQuotationAndProcess(boothQuotation,session);
    }

    /**
     * Stamps the last-update fields, writes the non-null fields of the sale, then starts a new
     * quotation for the same sale id. Both steps run in one transaction.
     */
    @Override
    @Transactional
    public void modifyBoothSaleAndSubmitQuotation(SmerpBoothSale boothSale, UserSession session) {
        SupplementBasicUtil.supplementLastUpdate(boothSale, session);
        modify(boothSale);

        SmerpBoothQuotation boothQuotation = new SmerpBoothQuotation();
        boothQuotation.setSaleId(boothSale.getId());
        boothQuotationService.createQuotationAndProcess(boothQuotation,session);
    }

    /**
     * Sets the service state to CONFIRM before the insert, so the new sale starts already
     * confirmed. It then creates an agreement for it, skipping the quotation step that
     * createBoothSaleAndSubmitQuotation uses.
     */
    @Override
    @Transactional
    public void createBoothSaleAndSubmitAgreement(SmerpBoothSale boothSale, UserSession session) {

        SupplementBasicUtil.supplementBasic(boothSale, session);
        boothSale.setServiceStates(ErpApiEnum.SaleStatus.CONFIRM.getValue());
        createBoothSale(boothSale);

        SmerpBoothAgreement boothAgreement = new SmerpBoothAgreement();
        boothAgreement.setSaleId(boothSale.getId());
        boothAgreementService.createAgreementAndProcess(boothAgreement,session);
    }

    /**
     * Update counterpart of createBoothSaleAndSubmitAgreement. Unlike that method, it leaves the
     * service state as supplied by the caller.
     */
    @Override
    @Transactional
    public void modifyBoothSaleAndSubmitAgreement(SmerpBoothSale boothSale, UserSession session) {
        SupplementBasicUtil.supplementLastUpdate(boothSale, session);
        modify(boothSale);

        SmerpBoothAgreement boothAgreement = new SmerpBoothAgreement();
        boothAgreement.setSaleId(boothSale.getId());
        boothAgreementService.createAgreementAndProcess(boothAgreement,session);
    }

    /**
     * A null sale is ignored. insertSelective omits null properties, so columns the caller leaves
     * unset get their database defaults.
     */
    @Override
    public void createBoothSale(SmerpBoothSale boothSale) {
        if (boothSale == null) {
            return;
        }
        boothSaleMapper.insertSelective(boothSale);
    }

    @Override
    public void remove(Integer id) {
        if (id == null) {
            return;
        }
        boothSaleMapper.deleteByPrimaryKey(id);
    }

    /**
     * Returns early on a null or empty list, so the delete never runs with an IN clause that has
     * no values.
     */
    @Override
    public void batchRemove(List<Integer> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }

        SmerpBoothSaleExample example = new SmerpBoothSaleExample();
        SmerpBoothSaleExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdIn(ids);
        boothSaleMapper.deleteByExample(example);
    }

    /**
     * No-op unless both the sale and its id are present. Only non-null properties are written,
     * which is why callers set just the fields they want changed.
     */
    @Override
    public void modify(SmerpBoothSale boothSale) {
        if (boothSale == null || boothSale.getId() == null) {
            return;
        }
        boothSaleMapper.updateByPrimaryKeySelective(boothSale);
    }

    /**
     * Returns null for a null id as well as for an id with no row.
     */
    @Override
    public SmerpBoothSale findById(Integer id) {
        if (id == null) {
            return null;
        }
        return boothSaleMapper.selectByPrimaryKey(id);
    }

    /**
     * Builds one AND-combined criteria from every non-null filter on the model and returns a page
     * of raw sale rows. A null model gives null, not an empty page. The exhibitor name is matched
     * as a substring, so "Tech" becomes LIKE '%Tech%'. startDate and endDate bound createTime
     * inclusively on both ends.
     */
    @Override
    public PageInfo<SmerpBoothSale> findByModel(SmerpBoothSaleExtend boothSale) {
        if (boothSale == null) {
            return null;
        }

        SmerpBoothSaleExample example = new SmerpBoothSaleExample();
        SmerpBoothSaleExample.Criteria createCriteria = example.createCriteria();
        if (boothSale.getStatus() != null) {
            createCriteria.andStatusEqualTo(boothSale.getStatus());
        }
        if (boothSale.getId() != null) {
            createCriteria.andIdEqualTo(boothSale.getId());
        }
        if (boothSale.getUserId() != null){
            createCriteria.andUserIdEqualTo(boothSale.getUserId());
        }
        if (boothSale.getServiceStates() != null) {
            createCriteria.andServiceStatesEqualTo(boothSale.getServiceStates());
        }
        if (!CollectionUtils.isEmpty(boothSale.getServiceStateses())) {
            createCriteria.andServiceStatesIn(boothSale.getServiceStateses());
        }
        if (boothSale.getExhibitorName() != null) {
            createCriteria.andExhibitorNameLike("%" + boothSale.getExhibitorName() + "%");
        }
        if (boothSale.getBooth() != null) {
            createCriteria.andBoothEqualTo(boothSale.getBooth());
        }
        if (boothSale.getHalls() != null) {
            createCriteria.andHallIn(boothSale.getHalls());
        }
        if (boothSale.getProjectIds() != null){
            createCriteria.andProjectIdIn(boothSale.getProjectIds());
        }
        if (boothSale.getProjectId() != null){
            createCriteria.andProjectIdEqualTo(boothSale.getProjectId());
        }
        if(boothSale.getTaskId() != null){
            createCriteria.andTaskIdEqualTo(boothSale.getTaskId());
        }
        // saleType chooses between sales with no agent (SALE_TYPE_SELF) and sales with any agent
        // (SALE_TYPE_AGENT). Any other value, including null, adds no agent-presence filter;
        // agentId below can still narrow the result to one agent.
        if (Objects.equals(boothSale.getSaleType(), ErpConstant.SALE_TYPE_SELF)){
            createCriteria.andAgentIdIsNull();
        } else if (Objects.equals(boothSale.getSaleType(), ErpConstant.SALE_TYPE_AGENT)){
            createCriteria.andAgentIdIsNotNull();
        }
        if (boothSale.getAgentId() != null){
            createCriteria.andAgentIdEqualTo(boothSale.getAgentId());
        }
        
        if (boothSale.getBoothType() != null){
            createCriteria.andBoothTypeEqualTo(boothSale.getBoothType());
        }
        
        if (boothSale.getStartDate() != null){
            createCriteria.andCreateTimeGreaterThanOrEqualTo(boothSale.getStartDate());
        }
         
        if (boothSale.getEndDate() != null){
            createCriteria.andCreateTimeLessThanOrEqualTo(boothSale.getEndDate());
        }
        // PageHelper pages the next query run on this thread, so this call must stay directly
        // before selectByExample with nothing querying in between.
        PageHelper.startPage(boothSale.getPageNum(), boothSale.getPageSize());

        List<SmerpBoothSale> list = boothSaleMapper.selectByExample(example);
        // Wraps the paged list PageHelper returned, so the caller also gets totals and page
        // numbers.
        PageInfo<SmerpBoothSale> page = new PageInfo<>(list);
        return page;
    }

    /**
     * Applies the same filters as findByModel but without paging, so it returns every match.
     * Filters added to one method need adding to the other to keep the two consistent.
     */
    @Override
    public List<SmerpBoothSale> findByList(SmerpBoothSaleExtend boothSale) {
        if (boothSale == null) {
            return null;
        }

        SmerpBoothSaleExample example = new SmerpBoothSaleExample();
        SmerpBoothSaleExample.Criteria createCriteria = example.createCriteria();
        if (boothSale.getStatus() != null) {
            createCriteria.andStatusEqualTo(boothSale.getStatus());
        }
        if (boothSale.getId() != null) {
            createCriteria.andIdEqualTo(boothSale.getId());
        }
        if (boothSale.getUserId() != null){
            createCriteria.andUserIdEqualTo(boothSale.getUserId());
        }
        if (boothSale.getServiceStates() != null) {
            createCriteria.andServiceStatesEqualTo(boothSale.getServiceStates());
        }
        if (!CollectionUtils.isEmpty(boothSale.getServiceStateses())) {
            createCriteria.andServiceStatesIn(boothSale.getServiceStateses());
        }
        if (boothSale.getExhibitorName() != null) {
            createCriteria.andExhibitorNameLike("%" + boothSale.getExhibitorName() + "%");
        }
        if (boothSale.getBooth() != null) {
            createCriteria.andBoothEqualTo(boothSale.getBooth());
        }
        if (boothSale.getHalls() != null) {
            createCriteria.andHallIn(boothSale.getHalls());
        }
        if (boothSale.getProjectIds() != null){
            createCriteria.andProjectIdIn(boothSale.getProjectIds());
        }
        if (boothSale.getProjectId() != null){
            createCriteria.andProjectIdEqualTo(boothSale.getProjectId());
        }
        if(boothSale.getTaskId() != null){
            createCriteria.andTaskIdEqualTo(boothSale.getTaskId());
        }
        if (Objects.equals(boothSale.getSaleType(), ErpConstant.SALE_TYPE_SELF)){
            createCriteria.andAgentIdIsNull();
        } else if (Objects.equals(boothSale.getSaleType(), ErpConstant.SALE_TYPE_AGENT)){
            createCriteria.andAgentIdIsNotNull();
        }
        if (boothSale.getAgentId() != null){
            createCriteria.andAgentIdEqualTo(boothSale.getAgentId());
        }

        if (boothSale.getBoothType() != null){
            createCriteria.andBoothTypeEqualTo(boothSale.getBoothType());
        }

        if (boothSale.getStartDate() != null){
            createCriteria.andCreateTimeGreaterThanOrEqualTo(boothSale.getStartDate());
        }

        if (boothSale.getEndDate() != null){
            createCriteria.andCreateTimeLessThanOrEqualTo(boothSale.getEndDate());
        }

        return boothSaleMapper.selectByExample(example);
    }

    /**
     * Paged search over the extended view. Filtering is done by the mapper's selectByModel query,
     * and unlike findByModel there is no null check on the model.
     */
    @Override
    public PageInfo<SmerpBoothSaleExtend> selectPageByPageParam(SmerpBoothSaleExtend boothSale) {
        PageHelper.startPage(boothSale.getPageNum(), boothSale.getPageSize());
        List<SmerpBoothSaleExtend> list = boothSaleExtendMapper.selectByModel(boothSale);
        PageInfo<SmerpBoothSaleExtend> page = new PageInfo<>(list);
        return page;
    }

    /**
     * Moves a sale back to one of two earlier states: agreement-approved or CONFIRM. It returns
     * false when the sale is missing, when the linked order is past WAIT_PAYMENT, or when
     * rollbackStatus is neither of those two values. Whenever the sale exists and the order check
     * passes, a linked order is first marked exceptional with the reason, and its agreement's
     * payment notify URL is set to null.
     */
    @Override
    @Transactional
    public boolean rollback(Integer saleId, Integer rollbackStatus, UserSession session,String reason) {
        SmerpBoothSale boothSale = findById(saleId);
        if (boothSale == null) {
            return false;
        }

        // Product type 1 is the value uploadAgreementAndCreateOrder gives the order it creates, so
        // this finds that order.
        SmerpOrder order = orderService.findObjectBySaleIdAndProductType(saleId, 1);
        if (ObjectUtils.isNotNull(order)) {
            // Relies on order states being numbered in process order: any state above WAIT_PAYMENT
            // blocks the rollback before anything is written.
            if (order.getServiceStates() > ErpApiEnum.OrderStatus.WAIT_PAYMENT.getValue()) {
                return false;
            }
            order.setStatus(ErpConstant.STATUS_EXCEPTION);
            order.setRemark(reason);
            SupplementBasicUtil.supplementLastUpdate(order, session);
            orderService.modify(order);
            //删除回传协议的支付回调
            SmerpBoothAgreement boothAgreement = boothAgreementService.findObjectBySaleId(saleId);
            boothAgreement.setPaymentNotifyUrl(null);
            SupplementBasicUtil.supplementLastUpdate(boothAgreement, session);
            boothAgreementService.modify(boothAgreement);
        }
        // These resets are saved only by the modify call inside whichever branch below matches; if
        // neither branch matches, they are never saved.
        boothSale.setInvoiceStatus(ErpApiEnum.InvoiceStatus.INVOICE_WAIT.getValue());
        boothSale.setOpenAccount(false);

        SmdmExhibitorBaseinfo baseinfo = baseInfoService.findById(boothSale.getExhibitorId());
        // Agreement-approved target: payments are cleared while the quotation and agreement stay
        // in place. For example, an actual amount of 50000 with 20000 paid becomes paid 0, unpaid
        // 50000.
        if (Objects.equals(rollbackStatus, ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue())) {
            boothSale.setPaidAmount(0);
            boothSale.setUnpaidAmount(boothSale.getActualAmount());
            boothSale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
            SupplementBasicUtil.supplementLastUpdate(boothSale, session);
            modify(boothSale);
            if (baseinfo!=null&&Objects.equals(baseinfo.getFollowUpAgingType(),2)){
                // The new follow-up date is now plus the day count the aging-type service gives
                // for type 1 with the AGREEMENT aging value. If DaysUtil.addDate throws
                // ParseException, newdate stays null and null is written as the follow-up date.
                Integer days = agingTypeService.findByTypes(1,ErpApiEnum.AgingType.AGREEMENT.getValue());
                Date newdate = null;
                try {
                    newdate = DaysUtil.addDate(new Date(),days);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                baseinfo.setFollowUpEffectiveDate(newdate);
                baseInfoService.update(baseinfo);
            }
            return true;
        }
        // CONFIRM target: amounts are reset only when the sale had gone past WAIT_PAYMENT; a sale
        // still at WAIT_PAYMENT keeps its figures. Both the quotation and the agreement are then
        // cancelled with the reason, and the reason also goes into the sale's remark.
        if (Objects.equals(rollbackStatus, ErpApiEnum.SaleStatus.CONFIRM.getValue())) {
            if (boothSale.getServiceStates() > ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue()) {
                boothSale.setPaidAmount(0);
                boothSale.setUnpaidAmount(boothSale.getActualAmount());
            }
            boothQuotationService.cancelBoothQuotation(saleId, session,reason);
            boothAgreementService.cancelBoothAgreement(saleId, session,reason);

            boothSale.setRemark(reason);
            boothSale.setServiceStates(ErpApiEnum.SaleStatus.CONFIRM.getValue());
            SupplementBasicUtil.supplementLastUpdate(boothSale, session);
            modify(boothSale);
            if (baseinfo!=null&&Objects.equals(baseinfo.getFollowUpAgingType(),2)){
                // Same follow-up update as the branch above, but using the FOLLOW_UP aging value
                // for the day count.
                Integer days = agingTypeService.findByTypes(1,ErpApiEnum.AgingType.FOLLOW_UP.getValue());
                Date newdate = null;
                try {
                    newdate = DaysUtil.addDate(new Date(),days);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                baseinfo.setFollowUpEffectiveDate(newdate);
                baseInfoService.update(baseinfo);
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the uploaded returned agreement, builds a generated PDF, marks the agreement uploaded
     * and moves the sale to DEAL_DONE or WAIT_PAYMENT. It then creates the booth order, logs the
     * exhibitor's exhibition status, updates the follow-up date and sends cc notices. It returns
     * false only when the exhibitor base info is missing, and that check happens before any write.
     */
    @Override
    @Transactional
    public boolean uploadAgreementAndCreateOrder(MultipartFile file, Integer saleId, UserSession session) throws IOException {
        SmerpBoothSale sale = findById(saleId);
        SmerpBoothSaleExtend boothSale = new SmerpBoothSaleExtend();
        // Copies matching properties into the extended type so a sponsor name can be added for
        // path building. Spring's copyProperties rejects a null source, so an unknown saleId ends
        // here with an exception.
        BeanUtils.copyProperties(sale,boothSale);
        SmdmExhibitorBaseinfo baseInfo = baseInfoService.findById(boothSale.getExhibitorId());
        if (ObjectUtils.isNull(baseInfo)) {
            return false;
        }
        SmerpSponsorBusinessBaseinfo sponsorBusinessBaseinfo = sponsorBusinessBaseinfoService.findById(boothSale.getSponsorId());
        if (ObjectUtils.isNotNull(sponsorBusinessBaseinfo)){
            boothSale.setSponsorName(sponsorBusinessBaseinfo.getName());
        }
        SmerpProjectBooth projectBooth = projectBoothService.findById(boothSale.getProjectId());
        SmerpBoothAgreement boothAgreement = boothAgreementService.findObjectBySaleId(boothSale.getId());
        // The upload is written to a temp file, read back as a stream and sent to object storage.
        // The suffix is taken from the last '.', so "deal.v2.pdf" gives ".pdf", and a name without
        // a dot makes substring throw. File.createTempFile also needs a prefix of at least three
        // characters, and the uploaded file's name is used as that prefix.
        String bucketName = YmlConfigUtil.getConfigByKey("bucketName");
        // 获取原文件名
        String filename = file.getOriginalFilename();
        // 获取文件后缀
        String suffix = filename.substring(filename.lastIndexOf("."));
        // 创建虚拟临时文件
        File excelFile = File.createTempFile(filename,suffix);
        // 将上传的文件存入临时文件
        file.transferTo(excelFile);
        // 将文件内容转为流
        InputStream inputStream = new FileInputStream(excelFile);
        //回传协议url
        String filePath = OssUrlUtil.getFileSavePath(boothSale, projectBooth,boothAgreement.getAgreementNo());
        // The object key is the path built from the sale, project and agreement number plus a
        // fixed label and the upload's suffix, for example "<path>_回传合同.pdf".
        String fileSavePath = filePath + "_回传合同" + suffix;
        String backAgreementurl = OssUtil.uploadObject(inputStream, fileSavePath, bucketName);
        // Removes the local temp copy once the upload has returned its URL.
        deleteFile(excelFile);
        // The generated PDF's URL becomes the agreement's payment notify URL; rollback later sets
        // this field to null when it undoes the order.
        String url = templateProjectService.createBoothSalePdf(boothSale, projectBooth,boothAgreement.getAgreementNo(),3,null);

        boothAgreement.setPaymentNotifyUrl(url);
        boothAgreement.setBackFileUrl(backAgreementurl);
        boothAgreement.setServiceStates(ErpApiEnum.AgreementStatus.UPLOAD_AGREEMENT.getValue());
        SupplementBasicUtil.supplementLastUpdate(boothAgreement, session);
        boothAgreementService.modify(boothAgreement);

        // A zero actual amount means nothing is owed, so the sale goes straight to DEAL_DONE; any
        // other amount waits for payment. The amount is unboxed here, so a null actual amount
        // throws.
        if (boothSale.getActualAmount() == 0) {
            boothSale.setServiceStates(ErpApiEnum.SaleStatus.DEAL_DONE.getValue());
        } else {
            boothSale.setServiceStates(ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue());
        }
        SupplementBasicUtil.supplementLastUpdate(boothSale, session);
        modify(boothSale);

        // The order number is the current time rendered by DateUtil.toTimeStamp. The order mirrors
        // the sale's booth, area and amounts, including paid and unpaid as currently stored on the
        // sale.
        SmerpOrder order = new SmerpOrder();
        Date date = new Date();
        String timeStamp = DateUtil.toTimeStamp(date);
        order.setOrderNo(timeStamp);
        order.setSaleId(boothSale.getId());
        order.setTaskId(boothSale.getTaskId());
        order.setExhibitorName(baseInfo.getName());
        order.setExhibitorId(boothSale.getExhibitorId());
        order.setAgreementExhibitName(boothSale.getAgreementExhibitName());
        order.setProductName(boothSale.getBooth());
        order.setBoothArea(boothSale.getBoothArea());
        // Product type 1 is what the order lookups elsewhere in this class search by, so changing
        // it would hide this order from rollback, cancel and the supplementary-agreement paths.
        order.setProductType(1);
        if (boothSale.getActualAmount() == 0) {
            order.setServiceStates(ErpApiEnum.OrderStatus.DEAL_DONE.getValue());
        } else {
            order.setServiceStates(ErpApiEnum.OrderStatus.WAIT_PAYMENT.getValue());
        }
        order.setAgreementAmount(boothSale.getActualAmount());
        order.setPaidAmount(boothSale.getPaidAmount());
        order.setUnpaidAmount(boothSale.getUnpaidAmount());
        order.setBackFileUrl(boothAgreement.getBackFileUrl());
        order.setFileUrl(boothAgreement.getFileUrl());
        order.setStatus(ErpConstant.STATUS_NORMAL);
        SupplementBasicUtil.supplementBasic(order, session);
        orderService.createOrder(order);

        // Records exhibition status 4 for this exhibitor against the project's exhibit id, number
        // and year.
        smdmExhibitorExhibitionLogService.saveOrUpdate(boothSale.getExhibitorId(), projectBooth.getExhibitId(),
                projectBooth.getNumber(), projectBooth.getYear(), ExhibitorBaseinfoConstant.EXHIBITOR_STATUS_4, session);

        // baseInfo is known to be non-null here because of the early return. Unlike rollback and
        // cancel, setting the date and the update both sit inside the try block, so a
        // ParseException leaves the stored follow-up date unchanged.
        if (Objects.equals(baseInfo.getFollowUpAgingType(),2)){
            Integer days = agingTypeService.findByTypes(1,ErpApiEnum.AgingType.ORDER.getValue());
            Date newdate = null;
            try {
                newdate = DaysUtil.addDate(new Date(),days);
                baseInfo.setFollowUpEffectiveDate(newdate);
                baseInfoService.update(baseInfo);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //查询配置
        SmerpBoothAuditConfigExtend config = new SmerpBoothAuditConfigExtend();
        // Looks up the first-level audit configuration of audit type 2 matching this sale's
        // project, hall, booth type and discount; its cc list decides who is told about the
        // returned agreement.
        config.setProjectId(boothSale.getProjectId());
        config.setHall(boothSale.getHall());
        config.setBoothType(boothSale.getBoothType());
        config.setDiscount(boothSale.getDiscount());
        config.setAuditLevel(1);
        config.setAuditType(2);
        SmerpBoothAuditConfig auditConfig = boothAuditConfigService.findAuditConfigByModel(config);
        if (ObjectUtils.isNotNull(auditConfig)&&StringUtils.isNoneBlank(auditConfig.getCcIds())) {
            //发送抄送信息
            String ccIds = auditConfig.getCcIds();
            List<SmdmUser> ccidUsers = new ArrayList<>();
            // Splits the comma-separated cc ids and trims each one, so "5, 7,9" gives [5, 7, 9]. A
            // non-numeric entry throws NumberFormatException, which aborts the transaction.
            List<Integer> ccidsList = Arrays.asList(ccIds.split(",")).stream().map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());
            //去掉创建人
            ccidsList.remove(boothSale.getCreateById());
            ccidUsers= userService.findUserByUserIds(ccidsList);
            companyWechatService.batchBulidAndSendBackAgreement(ccidUsers,boothSale,boothAgreement, boothAgreement.getCreateBy());

        }
        return true;
    }

    /**
     * Loads a fixed template PDF, replaces the name placeholder with empty white text at size 10,
     * and uploads the result under the agreement file path with a fixed label. It returns null if
     * either an IOException or a DocumentException is thrown.
     */
    @Override
    public String createSurplusPayPdf(SmerpBoothSaleExtend boothSale,SmerpProjectBooth projectBooth,String agreementNo) {
        String url = null;
        try {
            PdfReplacer textReplacer = new PdfReplacer("http://pdf-templates.example/PDF/2019.pdf");
            textReplacer.replaceText("${姓名}", "", 10, BaseColor.WHITE);
            String filePath = OssUrlUtil.getAgreementFilePath(boothSale, projectBooth,agreementNo);
            String fileSavePath = filePath + "_余款通知函" + ".pdf";
            //上传pdf到oss
            url = textReplacer.toPdfAndUpLoad(fileSavePath,YmlConfigUtil.getConfigByKey("bucketName"));
        }catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Same steps as createSurplusPayPdf; only the label added to the storage path differs.
     */
    @Override
    public String createExhibitionLetterPdf(SmerpBoothSaleExtend boothSale,SmerpProjectBooth projectBooth,String agreementNo) {
        String url = null;
        try {
            PdfReplacer textReplacer = new PdfReplacer("http://pdf-templates.example/PDF/2019.pdf");
            textReplacer.replaceText("${姓名}", "", 10, BaseColor.WHITE);
            String filePath = OssUrlUtil.getAgreementFilePath(boothSale, projectBooth,agreementNo);
            String fileSavePath = filePath + "_参展确认函" + ".pdf";
            //上传pdf到oss
            url = textReplacer.toPdfAndUpLoad(fileSavePath,YmlConfigUtil.getConfigByKey("bucketName"));
        }catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Calls cancel for each id and always returns true, ignoring each cancel's result. Since
     * cancel is called on this instance rather than through the Spring proxy, every cancel runs
     * inside this single outer transaction. A null array throws.
     */
    @Override
    @Transactional
    public boolean batchCancelSale(Integer[] saleIds, UserSession session, String reason) {
        for (int i = 0; i < saleIds.length; i++) {
            cancel(saleIds[i],session,reason);
        }
        return true;
    }

    /**
     * Cancels a sale that has not gone past WAIT_PAYMENT and whose linked order, if any, has not
     * gone past WAIT_PAYMENT either; otherwise it returns false before writing anything. On
     * success the order, quotation, agreement and sale are all marked with the reason. The sale's
     * status is set to exceptional, while its service state is left as it was.
     */
    @Override
    @Transactional
    public boolean cancel(Integer saleId, UserSession session,String reason) {
        SmerpBoothSale boothSale = findById(saleId);
        if (ObjectUtils.isNull(boothSale)) {
            return false;
        }
        if (boothSale.getServiceStates() > ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue()) {
            return false;
        }
        SmerpOrder order = orderService.findObjectBySaleIdAndProductType(saleId, 1);
        if (ObjectUtils.isNotNull(order)) {
            if (order.getServiceStates() > ErpApiEnum.OrderStatus.WAIT_PAYMENT.getValue()) {
                return false;
            }
            order.setStatus(ErpConstant.STATUS_EXCEPTION);
            order.setRemark(reason);
            SupplementBasicUtil.supplementLastUpdate(order, session);
            orderService.modify(order);
        }
        boothQuotationService.cancelBoothQuotation(saleId, session,reason);
        boothAgreementService.cancelBoothAgreement(saleId, session,reason);
        boothSale.setRemark(reason);
        boothSale.setStatus(ErpConstant.STATUS_EXCEPTION);
        SupplementBasicUtil.supplementLastUpdate(boothSale, session);
        modify(boothSale);

        // After a cancel, the follow-up date is reset using the FOLLOW_UP day count. As in
        // rollback, a ParseException writes null as the date.
        SmdmExhibitorBaseinfo baseinfo = baseInfoService.findById(boothSale.getExhibitorId());
        if (baseinfo!=null&&Objects.equals(baseinfo.getFollowUpAgingType(),2)){
            Integer days = agingTypeService.findByTypes(1,ErpApiEnum.AgingType.FOLLOW_UP.getValue());
            Date newdate = null;
            try {
                newdate = DaysUtil.addDate(new Date(),days);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            baseinfo.setFollowUpEffectiveDate(newdate);
            baseInfoService.update(baseinfo);
        }
        return true;
    }

    /**
     * Marks only the sale itself as exceptional, with no state checks and no changes to the order,
     * quotation or agreement. An unknown id yields null, and the next line then throws.
     */
    @Override
    public void cancelSale(Integer saleId, UserSession session,String reason) {
        SmerpBoothSale boothSale = findById(saleId);
        boothSale.setRemark(reason);
        boothSale.setStatus(ErpConstant.STATUS_EXCEPTION);
        SupplementBasicUtil.supplementLastUpdate(boothSale, session);
        modify(boothSale);
    }

    /**
     * 删除文件
     *
     * @param files
     */
    private void deleteFile(File... files) {
        // Deletes each file that exists; the boolean result of File.delete is not checked.
        for (File file : files) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Thin pass-through to the extended mapper's selectSalesByParams query.
     */
    @Override
    public List<SmerpBoothSaleExtend> findListByParams(SmerpBoothSaleExtend smerpBoothSale) {
        return boothSaleExtendMapper.selectSalesByParams(smerpBoothSale);
    }

    /**
     * Pages the agent-exhibitor query. As with the other PageHelper uses, startPage must directly
     * precede the mapper call.
     */
    @Override
    public PageInfo<SmerpBoothSaleExtend> listAgentExhibitors(SmerpBoothSaleDTO smerpBoothSaleDTO) {
        PageHelper.startPage(smerpBoothSaleDTO.getPageNum(), smerpBoothSaleDTO.getPageSize());
        List<SmerpBoothSaleExtend> list = boothSaleExtendMapper.listAgentExhibitors(smerpBoothSaleDTO);
        PageInfo<SmerpBoothSaleExtend> page = new PageInfo<>(list);
        return page;
    }

    /**
     * Returns every sale in one project whose service state is at or beyond the given value, with
     * no status filter, so cancelled and frozen sales are included.
     */
    @Override
    public List<SmerpBoothSale> findDayStatisticsByProject(Integer id,Integer serviceStates) {
        SmerpBoothSaleExample example = new SmerpBoothSaleExample();
        SmerpBoothSaleExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdEqualTo(id);
        criteria.andServiceStatesGreaterThanOrEqualTo(serviceStates);
        List<SmerpBoothSale> smerpBoothSales = boothSaleMapper.selectByExample(example);
        return smerpBoothSales;
    }

    /**
     * Multi-project variant that, unlike findDayStatisticsByProject, keeps only STATUS_NORMAL
     * rows, so cancelled or frozen sales are excluded.
     */
    @Override
    public List<SmerpBoothSale> findDayStatisticsByProjects(List<Integer> ids,Integer serviceStates) {
        SmerpBoothSaleExample example = new SmerpBoothSaleExample();
        SmerpBoothSaleExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdIn(ids);
        criteria.andServiceStatesGreaterThanOrEqualTo(serviceStates);
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        List<SmerpBoothSale> smerpBoothSales = boothSaleMapper.selectByExample(example);
        return smerpBoothSales;
    }

    private void cancelAll(Integer saleId, Integer productType, String reason, UserSession session) {

    }

    /**
     * Builds a sale holding only the id and the new invoice status, so the selective update
     * changes just that one column.
     */
    @Override
    public void modifyInvoiceStatus(Integer id, Integer invocieStatus) {

        SmerpBoothSale sale = new SmerpBoothSale();
        sale.setId(id);
        sale.setInvoiceStatus(invocieStatus);

        boothSaleMapper.updateByPrimaryKeySelective(sale);
    }

    /**
     * Adds a payment to the stored totals and derives the state from the result. For example,
     * actual 10000, paid 3000, unpaid 7000: a payment of 2000 gives 5000/5000 and
     * WAIT_PAYMENT_ALL, while a payment of 7000 gives 10000/0 and DEAL_DONE. A negative amount
     * that brings paid to zero or below clamps paid to 0, resets the invoice status and returns
     * the sale to WAIT_PAYMENT.
     */
    @Override
    public void modifyPaidAmount(Integer id, Integer paidAmount) {
        SmerpBoothSale sale = boothSaleMapper.selectByPrimaryKey(id);

        Integer currPaidAmount = sale.getPaidAmount();
        Integer currUnpaidAmount = sale.getUnpaidAmount();

        currPaidAmount += paidAmount;
        currUnpaidAmount -= paidAmount;

        sale.setPaidAmount(currPaidAmount);
        sale.setUnpaidAmount(currUnpaidAmount);
        sale.setServiceStates(ErpApiEnum.SaleStatus.WAIT_PAYMENT_ALL.getValue());

        if (currPaidAmount <= 0) {
            sale.setPaidAmount(0);
            sale.setServiceStates(ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue());
            sale.setInvoiceStatus(ErpApiEnum.InvoiceStatus.INVOICE_WAIT.getValue());
        }

        // This check runs after the paid check, so when both totals end at zero or below,
        // DEAL_DONE wins. Overpaying clamps unpaid to 0, but paid keeps the excess; 7000 unpaid
        // with a 9000 payment leaves paid at 12000.
        if (currUnpaidAmount <= 0) {
            sale.setUnpaidAmount(0);
            sale.setServiceStates(ErpApiEnum.SaleStatus.DEAL_DONE.getValue());
        }
        SmdmExhibitorBaseinfo baseInfo = baseInfoService.findById(sale.getExhibitorId());
        // For follow-up aging type 2, the follow-up date becomes the project's exhibit end date
        // instead of a day count. The sale row itself is written only after the exhibitor update.
        if (Objects.equals(baseInfo.getFollowUpAgingType(),2)){
            SmerpProjectBooth projectBooth = projectBoothService.findById(sale.getProjectId());
            baseInfo.setFollowUpEffectiveDate(projectBooth.getExhibitEndDate());
            baseInfoService.update(baseInfo);
        }
        boothSaleMapper.updateByPrimaryKeySelective(sale);
    }

    /**
     * 组装审核内容
     *
     * @param sale 展位销售
     */
    @Override
    public String installAuditContent(SmerpBoothSale sale){
        JSONObject obj = new JSONObject();
        obj.put("exhibitorName", sale.getExhibitorName());
        obj.put("hall", sale.getHall());
        obj.put("booth", sale.getBooth());
        obj.put("boothArea", sale.getBoothArea());
        obj.put("boothGiveArea", sale.getBoothGiveArea());
        obj.put("boothType", Objects.equals(sale.getBoothType(), 1) ? "标摊" : "光地");
        obj.put("speaciallyApplyReason", sale.getSpeaciallyApplyReason());
        obj.put("exhibitionItems", sale.getExhibitionItems());
        obj.put("amount",sale.getAmount());
        obj.put("actualAmount",sale.getActualAmount());
        obj.put("discount",sale.getDiscount());
        return obj.toJSONString();
    }

    /**
     * Same selectByModel query as selectPageByPageParam, but without starting a page, so it
     * returns every match.
     */
    @Override
    public List<SmerpBoothSaleExtend> selectByModel(SmerpBoothSaleExtend boothSale) {
        return boothSaleExtendMapper.selectByModel(boothSale);
    }

    @Override
    public List<SmerpBoothSaleExtend> findSalesByParamsForDayStatistics(BoothSalesDayStatisticsDTO boothSalesDayStatisticsDTO) {
        return boothSaleExtendMapper.findSalesByParamsForDayStatistics(boothSalesDayStatisticsDTO);
    }

    /**
     * Normal-status sales for any of the given exhibitors whose service state is at or beyond
     * serviceStates.
     */
    @Override
    public List<SmerpBoothSale> selectSaleByExhibitorIdsAndServiceStates(List<Integer> exhibitorIds, Integer serviceStates) {
        SmerpBoothSaleExample example = new SmerpBoothSaleExample();
        SmerpBoothSaleExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorIdIn(exhibitorIds);
        criteria.andServiceStatesGreaterThanOrEqualTo(serviceStates);
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        return boothSaleMapper.selectByExample(example);
    }

    /**
     * Narrows the same search to one exhibitor and to sales whose creator id equals followUpId.
     */
    @Override
    public List<SmerpBoothSale> selectSaleByExhibitorIdAndServiceStates(Integer exhibitorId, Integer serviceStates,
                                                                        Integer followUpId){
        SmerpBoothSaleExample example = new SmerpBoothSaleExample();
        SmerpBoothSaleExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorIdEqualTo(exhibitorId);
        criteria.andCreateByIdEqualTo(followUpId);
        criteria.andServiceStatesGreaterThanOrEqualTo(serviceStates);
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        return boothSaleMapper.selectByExample(example);
    }

    /**
     * Saves a new sale already at CONFIRM with its agent book audit status set to AUDIT, then
     * submits that audit under a fresh MD5-based unique id. The sale must be inserted first, since
     * the audit submission is given the saved sale object.
     */
    @Override
    public void createBoothSaleAndSubmitBookAudit(SmerpBoothSale boothSale, UserSession session){
        boothSale.setAgentBookAuditStatus(ErpApiEnum.AgentBookAuditStatus.AUDIT.getValue());
        boothSale.setServiceStates(ErpApiEnum.SaleStatus.CONFIRM.getValue());
        SupplementBasicUtil.supplementBasic(boothSale, session);
        createBoothSale(boothSale);

        String uniqueId = Md5Util.getMd5UUID();
        bookAuditDetailService.submitBoothAudit(session,boothSale,uniqueId,1);
    }

    /**
     * Marks an existing sale as under agent book audit, saves it, and submits the audit with a new
     * unique id; the other fields come from the caller's object.
     */
    @Override
    public void submitBookAudit(SmerpBoothSale boothSale, UserSession session) {
        boothSale.setAgentBookAuditStatus(ErpApiEnum.AgentBookAuditStatus.AUDIT.getValue());
        SupplementBasicUtil.supplementLastUpdate(boothSale, session);
        modify(boothSale);

        String uniqueId = Md5Util.getMd5UUID();
        bookAuditDetailService.submitBoothAudit(session,boothSale,uniqueId,1);
    }

    /**
     * @Description 批量取消销售单
     * @param saleIds
     * @param session
     * @param reason
     */
    @Override
    @Transactional
    public boolean batchCancel(List<Integer> saleIds, UserSession session,String reason) {
        // A null or empty list counts as success. The first sale that is missing, or that is past
        // WAIT_PAYMENT itself or through its order, ends the loop with false. Returning false does
        // not roll back the transaction, so sales earlier in the list stay cancelled. Unlike
        // cancel, this loop does not touch the exhibitor follow-up date.
        if (CollectionUtils.isEmpty(saleIds)){
            return true;
        }
        for (int i = 0; i < saleIds.size(); i++) {
            Integer saleId = saleIds.get(i);
            //取消销售单
            SmerpBoothSale boothSale = findById(saleId);
            if (ObjectUtils.isNull(boothSale)) {
                return false;
            }
            if (boothSale.getServiceStates() > ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue()) {
                return false;
            }
            // Like cancel, the linked order is cancelled too.
            SmerpOrder order = orderService.findObjectBySaleIdAndProductType(saleId, 1);
            if (ObjectUtils.isNotNull(order)) {
                if (order.getServiceStates() > ErpApiEnum.OrderStatus.WAIT_PAYMENT.getValue()) {
                    return false;
                }
                order.setStatus(ErpConstant.STATUS_EXCEPTION);
                order.setRemark(reason);
                SupplementBasicUtil.supplementLastUpdate(order, session);
                orderService.modify(order);
            }
            boothQuotationService.cancelBoothQuotation(saleId, session,reason);
            boothAgreementService.cancelBoothAgreement(saleId, session,reason);
            boothSale.setRemark(reason);
            boothSale.setStatus(ErpConstant.STATUS_EXCEPTION);
            SupplementBasicUtil.supplementLastUpdate(boothSale, session);
            modify(boothSale);
        }
        return true;
    }

    /**
     * Produces a supplementary agreement for an existing sale and returns its uploaded PDF URL, or
     * null when the sale, project or agreement is missing. replaceFieldDTO.getType() picks the
     * wording and the side effects; case values 1 to 7 are handled. Any other value leaves the
     * content empty and the supplementary status unchanged, yet a PDF is still generated. The
     * sponsor must exist, because its stamp URL is used later without a null check.
     */
    @Override
    @Transactional
    public String changeSaleInfo(BoothSaleReplaceFieldDTO replaceFieldDTO, UserSession session) throws Exception {
        String url = null;
        SmerpBoothSale oldBoothSale = findById(replaceFieldDTO.getSaleId());
        if (Objects.isNull(oldBoothSale)){
            return url;
        }
        SmerpProjectBooth projectBooth = projectBoothService.findById(oldBoothSale.getProjectId());
        if (Objects.isNull(projectBooth)){
            return url;
        }
        SmerpBoothAgreement boothAgreement = boothAgreementService.findObjectBySaleId(replaceFieldDTO.getSaleId());
        if (Objects.isNull(boothAgreement)){
            return url;
        }
        SmerpSponsorBusinessBaseinfo sponsorBusinessBaseinfo = sponsorBusinessBaseinfoService.findById(oldBoothSale.getSponsorId());
        SmerpBoothSaleExtend boothSaleExtend = new SmerpBoothSaleExtend();
        // The extended copy carries the sponsor name used in building the storage path. The booth
        // changes below are made on oldBoothSale, not on this copy.
        BeanUtils.copyProperties(oldBoothSale,boothSaleExtend);
        if (ObjectUtils.isNotNull(sponsorBusinessBaseinfo)){
            boothSaleExtend.setSponsorName(sponsorBusinessBaseinfo.getName());
        }
        String content = "";
        // HTML template on the classpath. It is read into a string, its placeholders are replaced,
        // and it is written to a temp directory under the agreement number before conversion to
        // PDF.
        String htmlPath = "static/booth/supply_agreement.html";
        //临时文件目录
        String temporaryPath = FileUtil.getFilePath();
        //文件存放生成的pdf地址
        String pdfFilePath = temporaryPath + boothAgreement.getAgreementNo() + ".pdf";
        //生成的html
        String htmlFilePath = temporaryPath + boothAgreement.getAgreementNo() + ".html";
        //oss文件路径
        String ossFilePath = OssUrlUtil.getSupplyAgreementFilePath(boothSaleExtend, projectBooth,boothAgreement.getAgreementNo());
        // The whole template is read into s here; the stream is closed only after the placeholder
        // replacements further down.
        Resource resource = new ClassPathResource(htmlPath);
        InputStream inputStream = resource.getInputStream();
        String s = FileUtil.readFile(inputStream);

        ExhibitorBooth exhibitorBooth = new ExhibitorBooth();
        // Seeds the exhibitor-side booth record from the sale as it is now. OldBoothNo keeps the
        // current booth number, while BoothNo, BoothId (the hall), area and type are replaced
        // below when the request changes them.
        exhibitorBooth.setBoothArea(String.valueOf(oldBoothSale.getBoothArea()));

        exhibitorBooth.setOldBoothNo(oldBoothSale.getBooth());
        exhibitorBooth.setBoothNo(oldBoothSale.getBooth());
        exhibitorBooth.setBoothId(oldBoothSale.getHall());
        exhibitorBooth.setBoothType(oldBoothSale.getBoothType());
        exhibitorBooth.setExhibitorBaseinfoId(oldBoothSale.getExhibitorId());
        exhibitorBooth.setNumber(projectBooth.getNumber());
        // Cases 1 and 4 write only text; cases 2 and 5 apply field changes to the sale, its order
        // and the exhibitor side; case 3 freezes the order, the sale and the exhibitor record.
        // Cases 6 and 7 write text only.
        switch (replaceFieldDTO.getType()){
            case 1: content = "原签订的2020年展位合同继续有效，合同内容未发生改变。";
                content += oldBoothSale.getAgreementExhibitName() + " ，展馆：" + oldBoothSale.getHall() + " ,展位号：" + oldBoothSale.getBooth() + "。";
                oldBoothSale.setSupplyAgreementStatus(ErpApiEnum.SupplyAgreementStatus.CREATED.getValue());
                break;
            case 2: content = "原签订的2020年展位合同继续有效，合同相关内容发生变化如下：";
                content += oldBoothSale.getAgreementExhibitName() + "，";
                // With a single argument isNoneBlank means not blank, so an empty or whitespace
                // hall leaves the hall unchanged. Numeric fields below are applied only when
                // non-null.
                if (StringUtils.isNoneBlank(replaceFieldDTO.getFieldDTO().getHall())){
                    content += " 原展馆：" + oldBoothSale.getHall() + "，";
                    content += " 变更后展馆：" + replaceFieldDTO.getFieldDTO().getHall() + "；";
                    oldBoothSale.setHall(replaceFieldDTO.getFieldDTO().getHall());
                    exhibitorBooth.setBoothId(replaceFieldDTO.getFieldDTO().getHall());
                }
                if (StringUtils.isNoneBlank(replaceFieldDTO.getFieldDTO().getBooth())){
                    content += " 原展位号：" + oldBoothSale.getBooth() + "，";
                    content += " 变更后展位号：" + replaceFieldDTO.getFieldDTO().getBooth() + "；";
                    oldBoothSale.setBooth(replaceFieldDTO.getFieldDTO().getBooth());
                    exhibitorBooth.setBoothNo(replaceFieldDTO.getFieldDTO().getBooth());
                }
                if (!Objects.isNull(replaceFieldDTO.getFieldDTO().getBoothArea())){
                    content += " 原展位面积：" + oldBoothSale.getBoothArea() + "，";
                    content += " 变更后展位面积：" + replaceFieldDTO.getFieldDTO().getBoothArea() + "；";
                    oldBoothSale.setBoothArea(replaceFieldDTO.getFieldDTO().getBoothArea());
                    exhibitorBooth.setBoothArea(String.valueOf(replaceFieldDTO.getFieldDTO().getBoothArea()));
                }
                if (!Objects.isNull(replaceFieldDTO.getFieldDTO().getBoothType())){
                    content += " 原展位类型：" + (Objects.equals(oldBoothSale.getBoothType(), 1) ? "标摊" : "光地") + "，";
                    content += " 变更后展位类型：" + (Objects.equals(replaceFieldDTO.getFieldDTO().getBoothType(), 1) ? "标摊" : "光地") + "；";
                    oldBoothSale.setBoothType(replaceFieldDTO.getFieldDTO().getBoothType());
                    exhibitorBooth.setBoothType(replaceFieldDTO.getFieldDTO().getBoothType());
                }
                if (!Objects.isNull(replaceFieldDTO.getFieldDTO().getActualAmount())){
                    // Old and new fees are shown through AmountUtil.changeF2Y. The unpaid amount
                    // is then recomputed against what has already been paid: a new actual of 80000
                    // with 30000 paid gives unpaid 50000.
                    content += " 原展位费：" + AmountUtil.changeF2Y(Long.valueOf(oldBoothSale.getActualAmount())) + "，";
                    content += " 变更后展位费：" + AmountUtil.changeF2Y(Long.valueOf(replaceFieldDTO.getFieldDTO().getActualAmount())) + "；";
                    oldBoothSale.setActualAmount(replaceFieldDTO.getFieldDTO().getActualAmount());
                    oldBoothSale.setUnpaidAmount(replaceFieldDTO.getFieldDTO().getActualAmount()-oldBoothSale.getPaidAmount());
                }

                // Keeps the booth order consistent with the sale: booth number, area, agreement
                // amount and unpaid amount are changed only when the request supplies them.
                SmerpOrder order = orderService.findObjectBySaleIdAndProductType(oldBoothSale.getId(), 1);
                if (!Objects.isNull(order)) {
                    if (StringUtils.isNoneBlank(replaceFieldDTO.getFieldDTO().getBooth())){
                        order.setProductName(replaceFieldDTO.getFieldDTO().getBooth());
                    }
                    if (!Objects.isNull(replaceFieldDTO.getFieldDTO().getBoothArea())){
                        order.setBoothArea(replaceFieldDTO.getFieldDTO().getBoothArea());
                    }
                    if (!Objects.isNull(replaceFieldDTO.getFieldDTO().getActualAmount())){
                        order.setAgreementAmount(replaceFieldDTO.getFieldDTO().getActualAmount());
                        order.setUnpaidAmount(replaceFieldDTO.getFieldDTO().getActualAmount()-order.getPaidAmount());
                    }

                    SupplementBasicUtil.supplementLastUpdate(order, session);
                    orderService.modify(order);
                }
                //更新数据
                if (oldBoothSale.getOpenAccount()){
                    serviceExport.updateExhibitorBooth(exhibitorBooth);
                }
                oldBoothSale.setSupplyAgreementStatus(ErpApiEnum.SupplyAgreementStatus.CREATED.getValue());
                break;
            case 3:
                content = "同意参加2021年3月30日-4月2日的展会，展位合同另行签订。";
                // The paid amount is divided by 100 using integer division, so 12345 becomes 123
                // in the text and any remainder is dropped.
                if (oldBoothSale.getPaidAmount()!=null&&oldBoothSale.getPaidAmount()!=0){
                    content += "贵司已付展位费"+oldBoothSale.getPaidAmount()/100+"元延至2021年展会使用。";
                }
                SmerpOrder smerpOrder = orderService.findObjectBySaleIdAndProductType(oldBoothSale.getId(), 1);
                if (!Objects.isNull(smerpOrder)) {
                    // Case 3 freezes the order, and for open-account sales it sends a status
                    // change through updateExhibitorInfo rather than a booth update.
                    smerpOrder.setStatus(ErpConstant.STATUS_FREEZE);
                    SupplementBasicUtil.supplementLastUpdate(smerpOrder, session);
                    orderService.modify(smerpOrder);
                }
                //更新数据
                if (oldBoothSale.getOpenAccount()){
                    exhibitorBooth.setStatus(ErpConstant.STATUS_FREEZE);
                    serviceExport.updateExhibitorInfo(exhibitorBooth);
                }
                oldBoothSale.setStatus(ErpConstant.STATUS_FREEZE);
                oldBoothSale.setSupplyAgreementStatus(ErpApiEnum.SupplyAgreementStatus.CREATED.getValue());
                break;
            case 4:
                content = "原签订的2020年展位合同继续有效，合同内容未发生改变。";
                content += oldBoothSale.getAgreementExhibitName() + " ，展馆："
                        + oldBoothSale.getHall() + " ，展位号：" + oldBoothSale.getBooth() + "。";
                content += "同意参加2021年3月30日-4月2日的展会，展位合同另行签订。";
                oldBoothSale.setSupplyAgreementStatus(ErpApiEnum.SupplyAgreementStatus.CREATED.getValue());
                break;
            case 5:
                content = "原签订的2020年展位合同继续有效，合同相关内容发生变化如下：";
                content += oldBoothSale.getAgreementExhibitName() + "，";
                if (StringUtils.isNoneBlank(replaceFieldDTO.getFieldDTO().getHall())){
                    content += " 原展馆：" + oldBoothSale.getHall() + "，";
                    content += " 变更后展馆：" + replaceFieldDTO.getFieldDTO().getHall() + "；";
                    oldBoothSale.setHall(replaceFieldDTO.getFieldDTO().getHall());
                    exhibitorBooth.setBoothId(replaceFieldDTO.getFieldDTO().getHall());
                }
                if (StringUtils.isNoneBlank(replaceFieldDTO.getFieldDTO().getBooth())){
                    content += " 原展位号：" + oldBoothSale.getBooth() + "，";
                    content += " 变更后展位号：" + replaceFieldDTO.getFieldDTO().getBooth() + "；";
                    oldBoothSale.setBooth(replaceFieldDTO.getFieldDTO().getBooth());
                    exhibitorBooth.setBoothNo(replaceFieldDTO.getFieldDTO().getBooth());
                }
                if (!Objects.isNull(replaceFieldDTO.getFieldDTO().getBoothArea())){
                    content += " 原展位面积：" + oldBoothSale.getBoothArea() + "，";
                    content += " 变更后展位面积：" + replaceFieldDTO.getFieldDTO().getBoothArea() + "；";
                    oldBoothSale.setBoothArea(replaceFieldDTO.getFieldDTO().getBoothArea());
                    exhibitorBooth.setBoothArea(String.valueOf(replaceFieldDTO.getFieldDTO().getBoothArea()));
                }
                if (!Objects.isNull(replaceFieldDTO.getFieldDTO().getBoothType())){
                    content += " 原展位类型：" + (Objects.equals(oldBoothSale.getBoothType(), 1) ? "标摊" : "光地") + "，";
                    content += " 变更后展位类型：" + (Objects.equals(replaceFieldDTO.getFieldDTO().getBoothType(), 1) ? "标摊" : "光地") + "；";
                    oldBoothSale.setBoothType(replaceFieldDTO.getFieldDTO().getBoothType());
                    exhibitorBooth.setBoothType(replaceFieldDTO.getFieldDTO().getBoothType());
                }
                if (!Objects.isNull(replaceFieldDTO.getFieldDTO().getActualAmount())){
                    content += " 原展位费：" + AmountUtil.changeF2Y(Long.valueOf(oldBoothSale.getActualAmount())) + "，";
                    content += " 变更后展位费：" + AmountUtil.changeF2Y(Long.valueOf(replaceFieldDTO.getFieldDTO().getActualAmount())) + "；";
                    oldBoothSale.setActualAmount(replaceFieldDTO.getFieldDTO().getActualAmount());
                    oldBoothSale.setUnpaidAmount(replaceFieldDTO.getFieldDTO().getActualAmount()-oldBoothSale.getPaidAmount());
                }
                content += "同意参加2021年3月30日-4月2日的展会，展位合同另行签订。";
                // Same order sync as case 2, applied after the extra sentence has been appended to
                // the content.
                SmerpOrder order1 = orderService.findObjectBySaleIdAndProductType(oldBoothSale.getId(), 1);
                if (!Objects.isNull(order1)) {
                    if (StringUtils.isNoneBlank(replaceFieldDTO.getFieldDTO().getBooth())){
                        order1.setProductName(replaceFieldDTO.getFieldDTO().getBooth());
                    }
                    if (!Objects.isNull(replaceFieldDTO.getFieldDTO().getBoothArea())){
                        order1.setBoothArea(replaceFieldDTO.getFieldDTO().getBoothArea());
                    }
                    if (!Objects.isNull(replaceFieldDTO.getFieldDTO().getActualAmount())){
                        order1.setAgreementAmount(replaceFieldDTO.getFieldDTO().getActualAmount());
                        order1.setUnpaidAmount(replaceFieldDTO.getFieldDTO().getActualAmount()-order1.getPaidAmount());
                    }
                    SupplementBasicUtil.supplementLastUpdate(order1, session);
                    orderService.modify(order1);
                }
                //更新数据
                if (oldBoothSale.getOpenAccount()){
                    serviceExport.updateExhibitorBooth(exhibitorBooth);
                }
                oldBoothSale.setSupplyAgreementStatus(ErpApiEnum.SupplyAgreementStatus.CREATED.getValue());
                break;
            case 6:
                content = "原签订的2020年展位合同金额发生变化，展位合同另行签订。";
                // Same integer division as case 3: a paid amount of 5099 shows as 50.
                if (oldBoothSale.getPaidAmount()!=null&&oldBoothSale.getPaidAmount()!=0){
                    content += "贵司已付展位费"+oldBoothSale.getPaidAmount()/100+"元延至2020年9月展会使用。";
                }
                oldBoothSale.setSupplyAgreementStatus(ErpApiEnum.SupplyAgreementStatus.CREATED.getValue());
                break;
            case 7:
                content = "原签订的2020年展位合同金额发生变化，展位合同另行签订。";
                if (oldBoothSale.getPaidAmount()!=null&&oldBoothSale.getPaidAmount()!=0){
                    content += "贵司已付展位费"+oldBoothSale.getPaidAmount()/100+"元延至2020年9月展会使用。";
                }
                content += "同意参加2021年3月30日-4月2日的展会，展位合同另行签订。";
                oldBoothSale.setSupplyAgreementStatus(ErpApiEnum.SupplyAgreementStatus.CREATED.getValue());
                break;
        }
        // Formats today's date as year, month and day, using literal unit characters between the
        // numbers.
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

        // String.replace swaps every occurrence of each placeholder. A null replacement value
        // throws, so the agreement exhibit name, sponsor stamp URL, project year and exhibit name
        // must all be set.
        s = s.replace("${obj.date}", dateFormat.format(date));
        s = s.replace("${obj.exhibitorName}", oldBoothSale.getAgreementExhibitName());
        s = s.replace("${obj.content}", content);
        s = s.replace("${obj.stamp}", sponsorBusinessBaseinfo.getStampUrlCn());
        s = s.replace("${obj.year}", projectBooth.getYear().toString()).replace("${obj.exhibitName}",
                projectBooth.getExhibitName());
        inputStream.close();
        // The filled HTML is written to disk, converted to a PDF at pdfFilePath, and then deleted;
        // the PDF is deleted in turn after its upload.
        FileUtil.writerFile(htmlFilePath, s);
        //html转pdf
        CustomWKHtmlToPdfUtil.htmlToPdf(htmlFilePath, pdfFilePath);
        //删除html
        FileUtil.delF(htmlFilePath);

        File f = new File(pdfFilePath);
        InputStream in = new FileInputStream(f);
        String bucketName = YmlConfigUtil.getConfigByKey("bucketName");
        url = OssUtil.uploadObject(in, ossFilePath, bucketName);
        FileUtil.delF(pdfFilePath);
        in.close();

        // The new URL and any booth changes from the chosen case are saved in one selective
        // update, after the order and exhibitor-side updates above.
        oldBoothSale.setSupplyAgreementUrl(url);

        SupplementBasicUtil.supplementLastUpdate(oldBoothSale, session);
        modify(oldBoothSale);
        return url;
    }

    /**
     * Stores an uploaded, signed supplementary agreement. It returns false when the sale, project,
     * agreement or sponsor is missing, and only then; otherwise it sets the supplementary status
     * to UPLOAD and saves the returned-file URL. The order is not touched.
     */
    @Override
    public boolean uploadSupplyAgreement(MultipartFile file, Integer saleId, UserSession session) throws IOException {
        SmerpBoothSale boothSale = findById(saleId);
        if (Objects.isNull(boothSale)){
            return false;
        }
        SmerpBoothSaleExtend boothSaleExtend = new SmerpBoothSaleExtend();
        BeanUtils.copyProperties(boothSale,boothSaleExtend);
        SmerpProjectBooth projectBooth = projectBoothService.findById(boothSale.getProjectId());
        if (Objects.isNull(projectBooth)){
            return false;
        }
        SmerpBoothAgreement boothAgreement = boothAgreementService.findObjectBySaleId(boothSale.getId());
        if (Objects.isNull(boothAgreement)){
            return false;
        }
        SmerpSponsorBusinessBaseinfo sponsorBusinessBaseinfo = sponsorBusinessBaseinfoService.findById(boothSale.getSponsorId());
        if (Objects.isNull(sponsorBusinessBaseinfo)){
            return false;
        }
        boothSaleExtend.setSponsorName(sponsorBusinessBaseinfo.getName());
        String bucketName = YmlConfigUtil.getConfigByKey("bucketName");
        // 获取原文件名
        String filename = file.getOriginalFilename();
        // 获取文件后缀
        String suffix = filename.substring(filename.lastIndexOf("."));
        // 创建虚拟临时文件
        File excelFile = File.createTempFile(filename,suffix);
        // 将上传的文件存入临时文件
        file.transferTo(excelFile);
        // 将文件内容转为流
        InputStream inputStream = new FileInputStream(excelFile);

        // The key follows the same pattern as the returned agreement in
        // uploadAgreementAndCreateOrder, with its own fixed label and the upload's suffix.
        String filePath = OssUrlUtil.getFileSavePath(boothSaleExtend, projectBooth,boothAgreement.getAgreementNo());
        String fileSavePath = filePath + "_回传展会变更确认函" + suffix;
        String backAgreementurl = OssUtil.uploadObject(inputStream, fileSavePath, bucketName);
        FileUtil.delF(excelFile);
        boothSale.setSupplyAgreementStatus(ErpApiEnum.SupplyAgreementStatus.UPLOAD.getValue());
        boothSale.setBackSupplyAgreementUrl(backAgreementurl);
        SupplementBasicUtil.supplementLastUpdate(boothSale,session);
        modify(boothSale);
        return true;
    }

    /**
     * Stores an uploaded explanation form as the sale's explanatory note, freezes the sale, marks
     * the supplementary agreement as uploaded and freezes the linked order if there is one. It
     * returns false under the same missing-record conditions as uploadSupplyAgreement.
     */
    @Override
    public boolean uploadDescriptionForm(MultipartFile file, Integer saleId, UserSession session) throws IOException {
        SmerpBoothSale boothSale = findById(saleId);
        if (Objects.isNull(boothSale)){
            return false;
        }
        SmerpBoothSaleExtend boothSaleExtend = new SmerpBoothSaleExtend();
        BeanUtils.copyProperties(boothSale,boothSaleExtend);
        SmerpProjectBooth projectBooth = projectBoothService.findById(boothSale.getProjectId());
        if (Objects.isNull(projectBooth)){
            return false;
        }
        SmerpBoothAgreement boothAgreement = boothAgreementService.findObjectBySaleId(boothSale.getId());
        if (Objects.isNull(boothAgreement)){
            return false;
        }
        SmerpSponsorBusinessBaseinfo sponsorBusinessBaseinfo = sponsorBusinessBaseinfoService.findById(boothSale.getSponsorId());
        if (Objects.isNull(sponsorBusinessBaseinfo)){
            return false;
        }
        boothSaleExtend.setSponsorName(sponsorBusinessBaseinfo.getName());
        String bucketName = YmlConfigUtil.getConfigByKey("bucketName");
        // 获取原文件名
        String filename = file.getOriginalFilename();
        // 获取文件后缀
        String suffix = filename.substring(filename.lastIndexOf("."));
        // 创建虚拟临时文件
        File excelFile = File.createTempFile(filename,suffix);
        // 将上传的文件存入临时文件
        file.transferTo(excelFile);
        // 将文件内容转为流
        InputStream inputStream = new FileInputStream(excelFile);
        String filePath = OssUrlUtil.getFileSavePath(boothSaleExtend, projectBooth,boothAgreement.getAgreementNo());
        String fileSavePath = filePath + "_情况说明表" + suffix;
        String backAgreementurl = OssUtil.uploadObject(inputStream, fileSavePath, bucketName);
        FileUtil.delF(excelFile);
        //情况说明表
        boothSale.setExplanatoryNoteUrl(backAgreementurl);
        //冻结
        boothSale.setStatus(ErpConstant.STATUS_FREEZE);
        // The sale is saved before the order lookup, and the method has no transaction annotation
        // of its own, so the sale update is written even if the order update later fails.
        boothSale.setSupplyAgreementStatus(ErpApiEnum.SupplyAgreementStatus.UPLOAD.getValue());
        SupplementBasicUtil.supplementLastUpdate(boothSale,session);
        modify(boothSale);
        SmerpOrder order = orderService.findObjectBySaleIdAndProductType(boothSale.getId(), 1);
        if (!Objects.isNull(order)) {
            //冻结
            order.setStatus(ErpConstant.STATUS_FREEZE);
            SupplementBasicUtil.supplementLastUpdate(order, session);
            orderService.modify(order);
        }
        return true;
    }

    /**
     * Undoes a supplementary change by copying hall, booth, area, type and actual amount back from
     * the sale20200330Service copy of the same sale id. It returns false if the live sale, that
     * copy or the project is missing.
     */
    @Override
    @Transactional
    public boolean rollBackSupplyAgreement(Integer saleId, UserSession session) {
        SmerpBoothSale boothSale = findById(saleId);
        if (Objects.isNull(boothSale)){
            return false;
        }
        SmerpBoothSale20200330 oldBoothSale = sale20200330Service.findById(saleId);
        if (Objects.isNull(oldBoothSale)){
            return false;
        }
        SmerpProjectBooth projectBooth = projectBoothService.findById(boothSale.getProjectId());
        if (Objects.isNull(projectBooth)){
            return false;
        }
        ExhibitorBooth exhibitorBooth = new ExhibitorBooth();
        exhibitorBooth.setBoothArea(String.valueOf(oldBoothSale.getBoothArea()));

        // The reverse of changeSaleInfo: OldBoothNo is the current booth and BoothNo is the
        // restored one. For example, a booth moved from A05 to B12 is sent as old B12, new A05, so
        // the exhibitor side can find the current record.
        exhibitorBooth.setOldBoothNo(boothSale.getBooth());
        exhibitorBooth.setBoothNo(oldBoothSale.getBooth());
        exhibitorBooth.setBoothId(oldBoothSale.getHall());
        exhibitorBooth.setBoothType(oldBoothSale.getBoothType());
        exhibitorBooth.setExhibitorBaseinfoId(oldBoothSale.getExhibitorId());
        exhibitorBooth.setNumber(projectBooth.getNumber());
        boothSale.setHall(oldBoothSale.getHall());
        boothSale.setBoothArea(oldBoothSale.getBoothArea());
        boothSale.setBoothType(oldBoothSale.getBoothType());
        boothSale.setBooth(oldBoothSale.getBooth());
        boothSale.setActualAmount(oldBoothSale.getActualAmount());
        // Unpaid is recomputed from the restored actual amount minus what is paid now: restored
        // 60000 with 25000 paid gives 35000. The supplementary status is set to FROZEN.
        boothSale.setUnpaidAmount(oldBoothSale.getActualAmount()-boothSale.getPaidAmount());
        boothSale.setSupplyAgreementStatus(ErpApiEnum.SupplyAgreementStatus.FROZEN.getValue());
        SmerpOrder order = orderService.findObjectBySaleIdAndProductType(boothSale.getId(), 1);
        // The order gets the restored area, booth and amounts and is set back to normal status,
        // which undoes a freeze from changeSaleInfo case 3 or uploadDescriptionForm.
        if (!Objects.isNull(order)) {
            order.setBoothArea(oldBoothSale.getBoothArea());
            order.setProductName(oldBoothSale.getBooth());
            order.setAgreementAmount(oldBoothSale.getActualAmount());
            order.setUnpaidAmount(oldBoothSale.getActualAmount()-order.getPaidAmount());
            order.setStatus(ErpConstant.STATUS_NORMAL);
            SupplementBasicUtil.supplementLastUpdate(order, session);
            orderService.modify(order);
        }
        // The open-account flag and the frozen check both read the saved copy, not the live sale.
        // When the copy is frozen, the live sale and the exhibitor record are set back to normal
        // through updateExhibitorInfo; otherwise only the booth fields are pushed.
        if (oldBoothSale.getOpenAccount()){
            if (oldBoothSale.getStatus() == ErpConstant.STATUS_FREEZE){
                boothSale.setStatus(ErpConstant.STATUS_NORMAL);
                exhibitorBooth.setStatus(ErpConstant.STATUS_NORMAL);
                serviceExport.updateExhibitorInfo(exhibitorBooth);
            }else{
                serviceExport.updateExhibitorBooth(exhibitorBooth);
            }
        }
        SupplementBasicUtil.supplementLastUpdate(boothSale,session);
        modify(boothSale);
        return true;
    }
}
