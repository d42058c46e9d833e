/*
 * Serves the approval flow for advert sale quotations and agreements over REST, for logged-in PC
 * users and for mobile callers who pass a WeChat number. The detail endpoints load the source
 * document, its audit records and the approver levels configured for its sale (type 1 for
 * quotations, 2 for agreements). They then build one timeline: a level-0 applicant entry, one
 * entry per existing record, and a placeholder for each configured level that has no record yet.
 * The audit endpoints load a record by id, stamp the result, description and current time, and
 * pass it to the service with either the session or the WeChat number. The list endpoints page
 * records for the caller as approver or as applicant, and the reminder endpoint sends a WeChat
 * message to an approver.
 */
package com.melritra.erp.audit.advert.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeLogin;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditConfig;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditDetail;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditDetailExtend;
import com.melritra.erp.audit.advert.service.SmerpAdvertAuditConfigService;
import com.melritra.erp.audit.advert.service.SmerpAdvertAuditDetailService;
import com.melritra.erp.audit.advert.vo.AdvertAgreementAuditVO;
import com.melritra.erp.audit.advert.vo.AdvertAuditDetailVO;
import com.melritra.erp.audit.advert.vo.AdvertQuotationAuditVO;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.annotation.HasWechatUserIdUri;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertAgreement;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertQuotation;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertAgreementService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertQuotationService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.wechat.service.CompanyWechatService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * 广告销售审批
 *
 */
@RestController
@Api(tags = "广告销售审批")
public class SmerpAdvertAuditDetailController extends BaseController {

    /**
     * Reads audit records, runs the audit actions and pages lists; most endpoints here depend on
     * it.
     */
    @Autowired
    private SmerpAdvertAuditDetailService advertAuditDetailService;

    /**
     * Loads quotations, whose sale id links them to audit configs and the sale.
     */
    @Autowired
    private SmerpAdvertQuotationService quotationService;

    /**
     * Loads agreements, which link to their sale the same way quotations do.
     */
    @Autowired
    private SmerpAdvertAgreementService agreementService;

    /**
     * Supplies the approver levels configured per sale and document type; these become the pending
     * entries in each timeline.
     */
    @Autowired
    private SmerpAdvertAuditConfigService configService;

    /**
     * Loads the sale that gives header fields, product and exhibitor names, and reminder content.
     */
    @Autowired
    private SmerpAdvertSaleService advertSaleService;

    /**
     * Resolves users by id or by WeChat number, for WeChat numbers on timeline entries and for
     * mobile identity.
     */
    @Autowired
    private SmdmUserService userService;

    /**
     * Sends the reminder messages built by the reminder endpoint.
     */
    @Autowired
    private CompanyWechatService companyWechatService;

    /**
     * 报价单详情
     */
    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "报价单审批详情", httpMethod = "GET", notes = "报价单审批详情")
    public Resp quotationAuditDetail(@ApiParam(required = true, value = "sourceId") Integer sourceId,
                                          @ApiParam(required = true, value = "审批id") Integer advertAuditId) {
        // Both ids are required; a missing one returns a bad-parameter response before any lookup.
        if (null == sourceId || null == advertAuditId) {
            return RespBulider.badParameter();
        }
        // The quotation is needed for its sale id, which drives both the config lookup and the
        // header data.
        SmerpAdvertQuotation quotation = quotationService.findById(sourceId);
        if (ObjectUtils.isNull(quotation)){
            return RespBulider.failure("5101");
        }
        // An empty list means no approval records exist for this quotation, and the PC endpoint
        // reports that as failure 5103.
        List<SmerpAdvertAuditDetailExtend> details = advertAuditDetailService.findAllQuotationDetailBySourceId(sourceId);
        if (CollectionUtils.isEmpty(details)){
            return RespBulider.failure("5103");
        }
        List<AdvertAuditDetailVO> detailVos = new ArrayList<>();
        // Only the first record supplies applicant id, name and creation time; level 0 marks this
        // entry as the applicant, apart from every approver level.
        SmerpAdvertAuditDetailExtend firstDetail = details.get(0);
        AdvertAuditDetailVO firstvo = new AdvertAuditDetailVO();
        firstvo.setApplyUserId(firstDetail.getApplyUserId());
        firstvo.setApplyUser(firstDetail.getApplyUser());
        firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        firstvo.setAuditLevel(0);
        detailVos.add(firstvo);
        //根据展览设置审批级别
        List<SmerpAdvertAuditConfig> configList = configService.findALLConfigsBySaleId(quotation.getSaleId(),1);
        for (SmerpAdvertAuditDetailExtend detail : details) {
            for (SmerpAdvertAuditConfig auditConfig : configList) {
                // Each record removes at most one config with the same level, and Objects.equals
                // also matches two null levels. Example: configs at levels 1, 2, 3 and records at
                // 1 and 2 leave only level 3. The break ends the scan right after the removal, so
                // the iterator is never advanced over the changed list.
                if (Objects.equals(auditConfig.getAuditLevel(),detail.getAuditLevel())){
                    configList.remove(auditConfig);
                    break;
                }
            }
            AdvertAuditDetailVO vo = new AdvertAuditDetailVO();
            // The audit time is set after conversion and goes through DateUtil.toDate, so the VO
            // carries that converted date.
            vo.conversion(detail);
            vo.setAuditTime(DateUtil.toDate(detail.getAuditTime()));
            detailVos.add(vo);
        }
        //不够的审批添加
        if (!CollectionUtils.isEmpty(configList)){
            for (SmerpAdvertAuditConfig config : configList) {
                AdvertAuditDetailVO vo = new AdvertAuditDetailVO();
                vo.setUserName(config.getUserName());
                vo.setAuditLevel(config.getAuditLevel());
                vo.setUserId(config.getUserId());
                detailVos.add(vo);
            }
        }
        AdvertQuotationAuditVO vo = new AdvertQuotationAuditVO();
        // The sale fills the header fields through conversion, while the record named by
        // advertAuditId only supplies the audit content shown with the timeline.
        SmerpAdvertSale advertSale = advertSaleService.findById(quotation.getSaleId());
        SmerpAdvertAuditDetail advertAuditDetail = advertAuditDetailService.findById(advertAuditId);
        vo.conversion(advertSale);
        vo.setAuditContent(advertAuditDetail.getAuditContent());
        vo.setDetails(detailVos);
        return RespBulider.success(vo);
    }

    /**
     * 微信报价单待办详情
     */
    @HasWechatUserIdUri
    @ExculdeLogin
    @GetMapping
    @ApiOperation(value = "报价单详情-手机", httpMethod = "GET", notes = "报价单详情-手机")
    public Resp weixinQuotationTobeAudit(@ApiParam(required = true, value = "报价单id") Integer quotationId,
                                          @ApiParam(required = true, value = "审批id") Integer advertAuditId) {
        // Same two required ids as the PC quotation detail, here named quotationId.
        if (null == quotationId || null == advertAuditId) {
            return RespBulider.badParameter();
        }
        // The sale is reached through the quotation's sale id; a missing sale returns failure
        // 5104.
        SmerpAdvertQuotation boothQuotation = quotationService.findById(quotationId);
        SmerpAdvertSale sale = advertSaleService.findById(boothQuotation.getSaleId());
        if (ObjectUtils.isNull(sale)){
            return RespBulider.failure("5104");
        }
        List<SmerpAdvertAuditDetailExtend> details = advertAuditDetailService.findAllQuotationDetailBySourceId(quotationId);
        // Unlike the PC endpoint, no records gives a success response with no data.
        if (CollectionUtils.isEmpty(details)){
            return RespBulider.success();
        }
        List<AdvertAuditDetailVO> detailVos = new ArrayList<>();
        SmerpAdvertAuditDetailExtend firstDetail = details.get(0);
        AdvertAuditDetailVO firstvo = new AdvertAuditDetailVO();
        firstvo.setApplyUserId(firstDetail.getApplyUserId());
        firstvo.setApplyUser(firstDetail.getApplyUser());
        firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        firstvo.setAuditLevel(0);
        // The applicant's WeChat number is added when the user is found and left unset otherwise.
        SmdmUser smdmUser = userService.findSmdmUserById(firstDetail.getApplyUserId());
        if (ObjectUtils.isNotNull(smdmUser)) {
            firstvo.setWechatNo(smdmUser.getWeixinNo());
        }
        detailVos.add(firstvo);
        List<SmerpAdvertAuditConfig> configList = configService.findALLConfigsBySaleId(boothQuotation.getSaleId(),1);
        for (SmerpAdvertAuditDetailExtend detail : details) {
            AdvertAuditDetailVO vo = new AdvertAuditDetailVO();
            // Each approver's WeChat number is looked up by the record's user id, one user query
            // per record.
            SmdmUser user = userService.findSmdmUserById(detail.getUserId());
            if (ObjectUtils.isNotNull(user)) {
                vo.setWechatNo(user.getWeixinNo());
            }
            vo.conversion(detail);
            vo.setAuditTime(DateUtil.toDate(detail.getAuditTime()));
            detailVos.add(vo);
            // Same level matching as in the PC detail: one config removed per record with an equal
            // level, then break.
            for (SmerpAdvertAuditConfig auditConfig : configList) {
                if (Objects.equals(detail.getAuditLevel(),auditConfig.getAuditLevel())){
                    configList.remove(auditConfig);
                    break;
                }
            }
        }
        // Unmatched levels become pending entries with approver id, name and level only.
        if (!CollectionUtils.isEmpty(configList)){
            for (SmerpAdvertAuditConfig config : configList) {
                AdvertAuditDetailVO vo = new AdvertAuditDetailVO();
                vo.setAuditLevel(config.getAuditLevel());
                vo.setUserId(config.getUserId());
                vo.setUserName(config.getUserName());
                detailVos.add(vo);
            }
        }
        // The mobile response carries only audit content and the timeline, with no sale header
        // fields.
        AdvertQuotationAuditVO vo = new AdvertQuotationAuditVO();
        SmerpAdvertAuditDetail advertAuditDetail = advertAuditDetailService.findById(advertAuditId);
        vo.setAuditContent(advertAuditDetail.getAuditContent());
        vo.setDetails(detailVos);
        return RespBulider.success(vo);
    }

    @ExculdeLogin
    @GetMapping
    @ApiOperation(value = "报价单审批-手机", httpMethod = "GET", notes = "报价单审批-手机")
    public Resp weixinQuotationAudit(@ApiParam(required = true, value = "展位销售审核Id") Integer id,
                                          @ApiParam(required = true, value = "审批结果") Integer auditResult,
                                          @ApiParam(required = true, value = "微信No") String wechatNo,
                                          @ApiParam(required = true, value = "审批描述") String auditDesc){
        // The record id, a result and a non-empty WeChat number are required; the description may
        // be absent.
        if (null == id || null == auditResult || StringUtil.isEmpty(wechatNo)) {
            return RespBulider.badParameter();
        }
        // The record is changed in memory with description, result and current time; the service
        // then applies it using the WeChat number to identify the approver.
        SmerpAdvertAuditDetail auditDetail = advertAuditDetailService.findById(id);
        auditDetail.setAuditDesc(auditDesc);
        auditDetail.setAuditResult(auditResult);
        auditDetail.setAuditTime(new Date());
        // The service's boolean alone picks success or failure, with no error code.
        boolean result = advertAuditDetailService.weixinAuditQuotation(auditDetail, wechatNo);
        if (result) {
            return RespBulider.success();
        }
        return RespBulider.failure();
    }

    /**
     * 合同详情
     */
    @HasWechatUserIdUri
    @ExculdeLogin
    @GetMapping
    @ApiOperation(value = "合同详情-手机", httpMethod = "GET", notes = "合同详情-手机")
    public Resp weixinAgreementTobeAudit(@ApiParam(required = true, value = "合同id") Integer agreementId,
                                          @ApiParam(required = true, value = "审批id") Integer advertAuditId){
        // The agreement is loaded first because its sale id selects the configs below.
        SmerpAdvertAgreement boothAgreement = agreementService.findById(agreementId);
        List<SmerpAdvertAuditDetailExtend> details = advertAuditDetailService.findAllAgreementDetailBySourceId(agreementId);
        // No records gives an empty success, as in the mobile quotation detail.
        if (CollectionUtils.isEmpty(details)){
            return RespBulider.success();
        }
        // Type 2 selects agreement approver configs, loaded before the timeline is built.
        List<SmerpAdvertAuditConfig> configList = configService.findALLConfigsBySaleId(boothAgreement.getSaleId(),2);
        List<AdvertAuditDetailVO> detailVos = new ArrayList<>();
        SmerpAdvertAuditDetailExtend firstDetail = details.get(0);
        AdvertAuditDetailVO firstvo = new AdvertAuditDetailVO();
        firstvo.setApplyUserId(firstDetail.getApplyUserId());
        firstvo.setApplyUser(firstDetail.getApplyUser());
        firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        firstvo.setAuditLevel(0);
        // The applicant's WeChat number is attached when the user exists.
        SmdmUser smdmUser = userService.findSmdmUserById(firstDetail.getApplyUserId());
        if (ObjectUtils.isNotNull(smdmUser)) {
            firstvo.setWechatNo(smdmUser.getWeixinNo());
        }
        detailVos.add(firstvo);
        // Each record becomes an entry with its converted audit time and the approver's WeChat
        // number, then removes one config of equal level.
        for (SmerpAdvertAuditDetailExtend detail : details) {
            AdvertAuditDetailVO vo = new AdvertAuditDetailVO();
            vo.conversion(detail);
            vo.setAuditTime(DateUtil.toDate(detail.getAuditTime()));
            SmdmUser user = userService.findSmdmUserById(detail.getUserId());
            if (ObjectUtils.isNotNull(user)) {
                vo.setWechatNo(user.getWeixinNo());
            }
            detailVos.add(vo);
            for (SmerpAdvertAuditConfig auditConfig : configList) {
                if (Objects.equals(detail.getAuditLevel(),auditConfig.getAuditLevel())){
                    configList.remove(auditConfig);
                    break;
                }
            }
        }
        // Configured levels with no record are added as pending entries after all recorded ones.
        if (!CollectionUtils.isEmpty(configList)){
            for (SmerpAdvertAuditConfig config : configList) {
                AdvertAuditDetailVO vo = new AdvertAuditDetailVO();
                vo.setUserId(config.getUserId());
                vo.setAuditLevel(config.getAuditLevel());
                vo.setUserName(config.getUserName());
                detailVos.add(vo);
            }
        }
        // As in the mobile quotation detail, only audit content and the timeline are returned.
        AdvertAgreementAuditVO vo = new AdvertAgreementAuditVO();
        SmerpAdvertAuditDetail advertAuditDetail = advertAuditDetailService.findById(advertAuditId);
        vo.setAuditContent(advertAuditDetail.getAuditContent());
        vo.setDetails(detailVos);
        return RespBulider.success(vo);
    }

    @HasWechatUserIdUri
    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "合同审批--手机", httpMethod = "POST", notes = "合同审批--手机")
    public Resp weixinAgreementAudit(@ApiParam(required = true, value = "展位销售审核Id") Integer id,
                                          @ApiParam(required = true, value = "审批结果") Integer auditResult,
                                          @ApiParam(required = true, value = "审批描述") String auditDesc,
                                          @ApiParam(required = true, value = "微信No") String wechatNo) {
        // Same requirements as the mobile quotation audit: id, result and a non-empty WeChat
        // number.
        if (null == id || null == auditResult || StringUtil.isEmpty(wechatNo)) {
            return RespBulider.badParameter();
        }
        boolean result = false;
        // The record is stamped with description, result and now, then the agreement audit service
        // decides the outcome using the WeChat number.
        SmerpAdvertAuditDetail detail = advertAuditDetailService.findById(id);
        detail.setAuditDesc(auditDesc);
        detail.setAuditResult(auditResult);
        detail.setAuditTime(new Date());
        result = advertAuditDetailService.weixinAuditAgreement(detail, wechatNo);
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    @HasWechatUserIdUri
    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "我的审核列表 -- 展位销售-手机分页", httpMethod = "POST", notes = "我的审核列表 -- 展位销售-手机分页")
    public Resp<PageInfo> weixinMyAuditList(@ModelAttribute SmerpAdvertAuditDetailExtend detail,
                                            @ApiParam(required = true, value = "微信No") String wechatNo) {
        // The WeChat number is resolved to a user; an unknown number returns failure 5100 before
        // any query.
        SmdmUser user = userService.queryWeixinObject(wechatNo);
        if (user == null) {
            return RespBulider.failure("5100");
        }
        // The resolved id overwrites any userId sent by the client, so the page holds only records
        // assigned to this user as approver; other filter and paging fields come from the bound
        // request.
        detail.setUserId(user.getId());
        PageInfo<SmerpAdvertAuditDetailExtend> page = advertAuditDetailService.selectPageByPageParam(detail);
        List<AdvertAuditDetailVO> vos = new ArrayList<>();
        // Each row is converted to a VO without sale lookups, so mobile rows lack product and
        // exhibitor names.
        for (SmerpAdvertAuditDetailExtend boothAuditDetail : page.getList()) {
            AdvertAuditDetailVO vo = new AdvertAuditDetailVO();
            vo.conversion(boothAuditDetail);
            vos.add(vo);
        }
        // The returned page is built from the service page and the converted rows.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 合同详情
     */
    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "合同审批详情", httpMethod = "GET", notes = "合同审批详情")
    public Resp agreementAuditDetail(@ApiParam(required = true, value = "sourceId") Integer sourceId,
                                          @ApiParam(required = true, value = "审批id") Integer advertAuditId) {
        // Both ids are required before the agreement is loaded.
        if (null == sourceId || null == advertAuditId) {
            return RespBulider.badParameter();
        }
        // A missing agreement returns failure 5102.
        SmerpAdvertAgreement agreement = agreementService.findById(sourceId);
        if (ObjectUtils.isNull(agreement)){
            return RespBulider.failure("5102");
        }
        // Empty records return failure 5103, the same code as the quotation detail.
        List<SmerpAdvertAuditDetailExtend> details = advertAuditDetailService.findAllAgreementDetailBySourceId(sourceId);
        if (CollectionUtils.isEmpty(details)){
            return RespBulider.failure("5103");
        }
        // The applicant entry is built from the first record at level 0, as in the quotation
        // detail.
        List<AdvertAuditDetailVO> detailVos = new ArrayList<>();
        SmerpAdvertAuditDetailExtend firstDetail = details.get(0);
        AdvertAuditDetailVO firstvo = new AdvertAuditDetailVO();
        firstvo.setApplyUserId(firstDetail.getApplyUserId());
        firstvo.setApplyUser(firstDetail.getApplyUser());
        firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        firstvo.setAuditLevel(0);
        detailVos.add(firstvo);
        // Type 2 configs for the agreement's sale give the expected approver levels.
        List<SmerpAdvertAuditConfig> configList = configService.findALLConfigsBySaleId(agreement.getSaleId(),2);
        for (SmerpAdvertAuditDetailExtend detail : details) {
            AdvertAuditDetailVO vo = new AdvertAuditDetailVO();
            vo.conversion(detail);
            detailVos.add(vo);
            // One config is removed per record with an equal level; the break keeps the scan from
            // continuing over the changed list.
            for (SmerpAdvertAuditConfig auditConfig : configList) {
                if (Objects.equals(auditConfig.getAuditLevel(),detail.getAuditLevel())){
                    configList.remove(auditConfig);
                    break;
                }
            }
        }
        // Remaining configs are appended as pending entries with name, id and level.
        if (!CollectionUtils.isEmpty(configList)){
            for (SmerpAdvertAuditConfig config : configList) {
                AdvertAuditDetailVO vo = new AdvertAuditDetailVO();
                vo.setUserName(config.getUserName());
                vo.setUserId(config.getUserId());
                vo.setAuditLevel(config.getAuditLevel());
                detailVos.add(vo);
            }
        }
        // The sale fills the header through conversion and the chosen record gives the audit
        // content.
        AdvertAgreementAuditVO vo = new AdvertAgreementAuditVO();
        SmerpAdvertAuditDetail advertAuditDetail = advertAuditDetailService.findById(advertAuditId);
        SmerpAdvertSale advertSale = advertSaleService.findById(agreement.getSaleId());
        vo.conversion(advertSale);
        vo.setAuditContent(advertAuditDetail.getAuditContent());
        vo.setDetails(detailVos);
        return RespBulider.success(vo);
    }

    /**
     * 修改报价单审批状态
     */
    @PostMapping
    @ApiOperation(value = "报价单审批状态更新--PC", httpMethod = "POST", notes = "报价单审批状态更新 --PC")
    public Resp quotationAudit(@ApiParam(required = true, value = "展位销售审核Id") Integer id,
                                          @ApiParam(required = true, value = "审批结果") Integer auditResult,
                                          @ApiParam(required = true, value = "审批描述") String auditDesc){
        Resp result = new Resp();
        // Id and result are required; the description may be null.
        if (null == id || null == auditResult) {
            return RespBulider.badParameter();
        }
        boolean resultStatus = false;
        // The record is stamped in memory, and the service receives the current session so it can
        // act as the logged-in approver.
        SmerpAdvertAuditDetail detail = advertAuditDetailService.findById(id);
        detail.setAuditDesc(auditDesc);
        detail.setAuditResult(auditResult);
        detail.setAuditTime(new Date());
        resultStatus = advertAuditDetailService.auditQuotation(detail, getSession());
        // A false result from the service maps to a plain failure response.
        if (!resultStatus){
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    /**
     * 合同审批
     */
    @PostMapping
    @ApiOperation(value = "合同审批--PC", httpMethod = "POST", notes = "合同审批 --PC")
    public Resp agreementAudit(@ApiParam(required = true, value = "广告销售审核Id") Integer id,
                               @ApiParam(required = true, value = "审批结果") Integer auditResult,
                               @ApiParam(required = true, value = "审批描述") String auditDesc) {
        // Same checks as the PC quotation audit.
        if (null == id || null == auditResult) {
            return RespBulider.badParameter();
        }
        boolean result = false;
        // The record is stamped with description, result and now before the agreement service
        // applies it with the session.
        SmerpAdvertAuditDetail detail = advertAuditDetailService.findById(id);
        detail.setAuditDesc(auditDesc);
        detail.setAuditResult(auditResult);
        detail.setAuditTime(new Date());
        result = advertAuditDetailService.auditAgreement(detail, getSession());
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    /**
     * 我的审核列表
     */
    @PostMapping
    @ApiOperation(value = "我的审核列表 -- 展位销售-分页", httpMethod = "POST", notes = "我的审核列表 -- 展位销售-分页")
    public Resp<PageInfo> myAuditList(@ModelAttribute SmerpAdvertAuditDetailExtend detail) {
        // The session user id overwrites any client userId, so the list holds only records
        // assigned to the caller as approver.
        detail.setUserId(getSession().getUserId());
        PageInfo<SmerpAdvertAuditDetailExtend> page = advertAuditDetailService.selectPageByPageParam(detail);
        List<AdvertAuditDetailVO> vos = new ArrayList<>();
        for (SmerpAdvertAuditDetailExtend boothAuditDetail : page.getList()) {
            // Each row loads its sale to add product and exhibitor names, so a page of 10 rows
            // makes 10 sale lookups.
            Integer saleId = boothAuditDetail.getSaleId();
            SmerpAdvertSale advertSale = advertSaleService.findById(saleId);
            AdvertAuditDetailVO vo = new AdvertAuditDetailVO();
            vo.conversion(boothAuditDetail);
            vo.setProductName(advertSale.getProductName());
            vo.setExhibitorName(advertSale.getExhibitorName());
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 我发起的审核列表
     */
    @PostMapping
    @ApiOperation(value = "我发起的审核列表 -- 展位销售-分页",
            httpMethod = "POST",
            notes = "我发起的审核列表 -- 展位销售-分页")
    public Resp<PageInfo> myApplyAuditList(@ModelAttribute SmerpAdvertAuditDetailExtend detail) {
        // The caller becomes the applicant filter, and isMyApply is set to
        // ErpConstant.STATUS_NORMAL alongside it; the service query decides how this combines with
        // the other fields.
        detail.setApplyUserId(getSession().getUserId());
        detail.setIsMyApply(ErpConstant.STATUS_NORMAL);
        PageInfo<SmerpAdvertAuditDetailExtend> page = advertAuditDetailService.selectPageByPageParam(detail);
        List<AdvertAuditDetailVO> vos = new ArrayList<>();
        // Rows are converted without sale lookups, unlike the approver list.
        for (SmerpAdvertAuditDetailExtend boothAuditDetail : page.getList()) {
            AdvertAuditDetailVO vo = new AdvertAuditDetailVO();
            vo.conversion(boothAuditDetail);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 催办广告审核
     */
    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "催一下审批", httpMethod = "POST", notes = "催一下报价单审批")
    public Resp cuiQuotationAudit(@ApiParam(required = true, value = "合同/报价单Id") Integer sourceId,
                                  @ApiParam(required = true, value = "合同/报价单类型") Integer type,
                                  @ApiParam(required = true, value = "审核人Id") Integer userId,
                                  @ApiParam(required = true, value = "审核Id") Integer advertAuditId){
        // Source id, approver id and type are required; advertAuditId is passed on as given.
        if (null == sourceId || null == userId || null == type) {
            return RespBulider.badParameter();
        }
        // The approver named by userId is the recipient of the reminder.
        SmdmUser user = userService.findSmdmUserById(userId);
        // This empty sale is replaced in both branches by the sale loaded through the document's
        // sale id.
        SmerpAdvertSale sale = new SmerpAdvertSale();
        // Type 1 sends a quotation reminder; any other value, including 2, takes the agreement
        // branch.
        if (type.intValue() == 1){
            SmerpAdvertQuotation quotation = quotationService.findById(sourceId);
            sale = advertSaleService.findById(quotation.getSaleId());
            // The document's creator and the audit id go into the message, and the suffix marks it
            // as a reminder.
            companyWechatService.bulidAndSendAdvertQuotaion(user,sale,quotation,quotation.getCreateBy(),advertAuditId,"（催一下）");
        }else {
            SmerpAdvertAgreement agreement = agreementService.findById(sourceId);
            sale = advertSaleService.findById(agreement.getSaleId());
            // The agreement branch builds the same reminder from the agreement, its sale and its
            // creator.
            companyWechatService.bulidAndSendAdvertAgreement(user,sale,agreement,agreement.getCreateBy(),advertAuditId,"（催一下）");
        }
        return RespBulider.success();
    }
}
