/*
 * Serves the booth-sale approval workflow for quotations and agreements in two variants: a PC one
 * that takes the caller from getSession(), and a mobile one that carries @ExculdeLogin and
 * @HasWechatUserIdUri and takes the caller from a wechatNo parameter. The detail endpoints merge
 * two sources into one timeline: the audit details recorded for a source id, and the audit levels
 * configured for that source's sale. Configured levels that have no recorded detail yet are
 * appended as pending entries. The approve endpoints load one audit detail by id, stamp the
 * result, description and current time on it, and pass it to the audit detail service. The list
 * endpoints overwrite the user filter with the caller's identity before paging, and the controller
 * itself keeps no state beyond its injected services.
 */
package com.melritra.erp.audit.booth.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeLogin;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfig;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditDetail;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditDetailExtend;
import com.melritra.erp.audit.booth.service.SmerpBoothAuditConfigService;
import com.melritra.erp.audit.booth.service.SmerpBoothAuditDetailService;
import com.melritra.erp.audit.booth.vo.BoothAgreementAuditVO;
import com.melritra.erp.audit.booth.vo.BoothAuditDetailVO;
import com.melritra.erp.audit.booth.vo.BoothQuotationAuditVO;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.annotation.HasWechatUserIdUri;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothAgreement;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothQuotation;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothAgreementService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothQuotationService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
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
 * 展位销售审批明细表
 */
@RestController
@Api(tags = {"展位销售审批"})
public class SmerpBoothAuditDetailController extends BaseController {

    // Reads recorded audit details by source, pages them for the list endpoints, and performs the
    // actual approve calls.
    @Autowired
    private SmerpBoothAuditDetailService boothAuditDetailService;
    @Autowired
    private SmerpBoothQuotationService quotationService;
    @Autowired
    private SmerpBoothAgreementService agreementService;
    // Supplies the configured audit levels for a sale; the detail endpoints remove recorded levels
    // from its result to find the pending steps.
    @Autowired
    private SmerpBoothAuditConfigService configService;
    @Autowired
    private SmerpBoothSaleService boothSaleService;
    // Resolves users by id to attach WeChat numbers, and by WeChat number for the mobile list.
    @Autowired
    private SmdmUserService userService;
    // Used only by the reminder endpoint, to build and send the quotation or agreement message.
    @Autowired
    private CompanyWechatService companyWechatService;


    // PC quotation timeline. Unlike the mobile variant, it checks sourceId and the quotation's
    // existence first, answers with failure codes instead of an empty success, and looks up no
    // WeChat numbers.
    @GetMapping
    @ApiOperation(value = "报价单审批详情", httpMethod = "GET", notes = "报价单审批详情")
    public Resp quotationAuditDetail(@ApiParam(required = true, value = "sourceId") Integer sourceId) {
        if (sourceId == null) {
            return RespBulider.badParameter();
        }
        SmerpBoothQuotation quotation = quotationService.findById(sourceId);
        // A missing quotation is reported with code 5101 before any detail is read, so getSaleId
        // below never runs on null.
        if (ObjectUtils.isNull(quotation)) {
            return RespBulider.failure("5101");
        }
        // Only the first row supplies the applicant and header fields, so the service's ordering
        // decides which recorded row that is.
        List<SmerpBoothAuditDetailExtend> details = boothAuditDetailService.findAllQuotationDetailBySourceId(sourceId);
        // An empty list yields code 5103; this check also guards the details.get(0) call that
        // follows.
        if (CollectionUtils.isEmpty(details)) {
            return RespBulider.failure("5103");
        }
        List<BoothAuditDetailVO> detailVos = new ArrayList<>();
        SmerpBoothAuditDetailExtend firstDetail = details.get(0);
        BoothAuditDetailVO firstvo = new BoothAuditDetailVO();
        firstvo.setApplyUserId(firstDetail.getApplyUserId());
        //设置申请人
        firstvo.setApplyUser(firstDetail.getApplyUser());
        firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        // Level 0 marks this built entry as the applicant's submission rather than an approval
        // step; it is added first so the timeline opens with who applied and when.
        firstvo.setAuditLevel(0);
        detailVos.add(firstvo);
        // The second argument selects the quotation config set (1); the agreement endpoints pass
        // 2. Entries are removed from the returned list below, so it has to be a modifiable list.
        List<SmerpBoothAuditConfig> configList = configService
                .findALLConfigsBySaleId(quotation.getSaleId(), 1);
        // Each recorded detail removes at most one config with the same audit level, which leaves
        // only the levels nobody has recorded yet. Example: configs at levels 1, 2 and 3 with
        // details at levels 1 and 2 leave level 3, so the timeline reads applicant (0), detail 1,
        // detail 2, pending 3.
        for (SmerpBoothAuditDetailExtend detail : details) {
            for (SmerpBoothAuditConfig auditConfig : configList) {
                if (Objects.equals(auditConfig.getAuditLevel(), detail.getAuditLevel())) {
                    // The break is what keeps this remove legal: the enhanced for loop's iterator
                    // must not be advanced after the list changes. If two configs share a level,
                    // only the first one is removed for each matching detail.
                    configList.remove(auditConfig);
                    break;
                }
            }
            BoothAuditDetailVO vo = new BoothAuditDetailVO();
            vo.conversion(detail);
            detailVos.add(vo);
        }
        // The remaining configs are steps still awaiting action. They get only a user and a level,
        // with no result or time, and that is how a pending entry differs from a recorded one in
        // the response.
        if (!CollectionUtils.isEmpty(configList)) {
            for (SmerpBoothAuditConfig config : configList) {
                BoothAuditDetailVO vo = new BoothAuditDetailVO();
                vo.setUserName(config.getUserName());
                vo.setAuditLevel(config.getAuditLevel());
                vo.setUserId(config.getUserId());
                detailVos.add(vo);
            }
        }
        // The header takes creator, creation time and audit content from the first detail only;
        // later rows are not consulted for these fields.
        BoothQuotationAuditVO vo = new BoothQuotationAuditVO();
        vo.setCreateBy(firstDetail.getCreateBy());
        vo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        vo.setAuditContent(firstDetail.getAuditContent());
        vo.setDetails(detailVos);
        return RespBulider.success(vo);
    }


    // Mobile counterpart of quotationAuditDetail. It runs the same timeline merge and also
    // attaches each applicant's and each recorded approver's WeChat number, looked up by user id.
    // An empty detail list returns a success with no body rather than code 5103.
    @GetMapping
    @HasWechatUserIdUri
    @ExculdeLogin
    @ApiOperation(value = "报价单详情-手机", httpMethod = "GET", notes = "报价单详情-手机")
    public Resp weixinQuotationTobeAudit(
            @ApiParam(required = true, value = "报价单id") Integer quotationId) {
        SmerpBoothQuotation boothQuotation = quotationService.findById(quotationId);

        List<SmerpBoothAuditDetailExtend> details = boothAuditDetailService
                .findAllQuotationDetailBySourceId(quotationId);
        if (CollectionUtils.isEmpty(details)) {
            return RespBulider.success();
        }
        List<BoothAuditDetailVO> detailVos = new ArrayList<>();
        SmerpBoothAuditDetailExtend firstDetail = details.get(0);
        BoothAuditDetailVO firstvo = new BoothAuditDetailVO();
        firstvo.setApplyUserId(firstDetail.getApplyUserId());
        firstvo.setApplyUser(firstDetail.getApplyUser());
        firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        firstvo.setAuditLevel(0);
        // The WeChat number is attached only when the user row exists; a missing user leaves the
        // field unset instead of failing the request.
        SmdmUser smdmUser = userService.findSmdmUserById(firstDetail.getApplyUserId());
        if (ObjectUtils.isNotNull(smdmUser)) {
            firstvo.setWechatNo(smdmUser.getWeixinNo());
        }

        detailVos.add(firstvo);

        // Config set 1 again, the same quotation chain used by the PC detail endpoint.
        List<SmerpBoothAuditConfig> configList = configService
                .findALLConfigsBySaleId(boothQuotation.getSaleId(), 1);
        // Here each detail is converted and added before its config is removed. The order does not
        // change the output, because the removal only touches configList.
        for (SmerpBoothAuditDetailExtend detail : details) {
            BoothAuditDetailVO vo = new BoothAuditDetailVO();
            // setWechatNo runs before conversion here, while weixinAgreementTobeAudit converts
            // first. If conversion also writes the WeChat number, whichever call runs later
            // decides the value.
            SmdmUser user = userService.findSmdmUserById(detail.getUserId());
            if (ObjectUtils.isNotNull(user)) {
                vo.setWechatNo(user.getWeixinNo());
            }
            vo.conversion(detail);
            detailVos.add(vo);
            for (SmerpBoothAuditConfig auditConfig : configList) {
                if (Objects.equals(detail.getAuditLevel(), auditConfig.getAuditLevel())) {
                    configList.remove(auditConfig);
                    break;
                }
            }
        }
        if (!CollectionUtils.isEmpty(configList)) {
            for (SmerpBoothAuditConfig config : configList) {
                BoothAuditDetailVO vo = new BoothAuditDetailVO();
                vo.setAuditLevel(config.getAuditLevel());
                vo.setUserId(config.getUserId());
                vo.setUserName(config.getUserName());
                detailVos.add(vo);
            }
        }
        BoothQuotationAuditVO vo = new BoothQuotationAuditVO();
        vo.setCreateBy(firstDetail.getCreateBy());
        vo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        vo.setAuditContent(firstDetail.getAuditContent());
        vo.setDetails(detailVos);

        return RespBulider.success(vo);
    }

    // Mobile approval of one quotation step. The id is the audit detail's own id, not the
    // quotation id, and the service receives wechatNo where the PC version passes getSession().
    @GetMapping
    @HasWechatUserIdUri
    @ExculdeLogin
    @ApiOperation(value = "报价单审批-手机", httpMethod = "GET", notes = "报价单审批-手机")
    public Resp weixinQuotationAudit(
            @ApiParam(required = true, value = "展位销售审核Id") Integer id,
            @ApiParam(required = true, value = "审批结果") Integer auditResult,
            @ApiParam(required = true, value = "微信No") String wechatNo,
            @ApiParam(required = true, value = "审批描述") String auditDesc) {
        // Only id, auditResult and a non-empty wechatNo are checked; a missing auditDesc passes
        // through as null.
        if (id == null || auditResult == null || StringUtil.isEmpty(wechatNo)) {
            return RespBulider.badParameter();
        }
        //获取审核明细
        SmerpBoothAuditDetail auditDetail = boothAuditDetailService.findById(id);
        // Result, description and time are set on the loaded entity before the service call, so
        // the service sees all three together. The time comes from the server clock when the
        // request is handled.
        auditDetail.setAuditDesc(auditDesc);
        auditDetail.setAuditResult(auditResult);
        auditDetail.setAuditTime(new Date());
        // A false result becomes a generic failure with no code, so the reason is visible only
        // inside the service.
        boolean result = boothAuditDetailService.weixinAuditQuotation(auditDetail, wechatNo);
        if (result) {
            return RespBulider.success();
        }
        return RespBulider.failure();
    }

    // Agreement version of the mobile timeline, using findAllAgreementDetailBySourceId and config
    // set 2. The config list is fetched before the applicant entry is built, unlike the quotation
    // variants; the output is unaffected.
    @GetMapping
    @HasWechatUserIdUri
    @ExculdeLogin
    @ApiOperation(value = "合同详情-手机", httpMethod = "GET", notes = "合同详情-手机")
    public Resp weixinAgreementTobeAudit(
            @ApiParam(required = true, value = "合同id") Integer agreementId) {
        SmerpBoothAgreement boothAgreement = agreementService.findById(agreementId);
        List<SmerpBoothAuditDetailExtend> details = boothAuditDetailService
                .findAllAgreementDetailBySourceId(agreementId);
        if (CollectionUtils.isEmpty(details)) {
            return RespBulider.success();
        }
        List<SmerpBoothAuditConfig> configList = configService
                .findALLConfigsBySaleId(boothAgreement.getSaleId(), 2);
        List<BoothAuditDetailVO> detailVos = new ArrayList<>();
        SmerpBoothAuditDetailExtend firstDetail = details.get(0);
        BoothAuditDetailVO firstvo = new BoothAuditDetailVO();
        firstvo.setApplyUserId(firstDetail.getApplyUserId());
        firstvo.setApplyUser(firstDetail.getApplyUser());
        firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        firstvo.setAuditLevel(0);
        // As in the quotation variant, the applicant's WeChat number is filled only if the user is
        // found.
        SmdmUser smdmUser = userService.findSmdmUserById(firstDetail.getApplyUserId());
        if (ObjectUtils.isNotNull(smdmUser)) {
            firstvo.setWechatNo(smdmUser.getWeixinNo());
        }
        detailVos.add(firstvo);
        for (SmerpBoothAuditDetailExtend detail : details) {
            BoothAuditDetailVO vo = new BoothAuditDetailVO();
            // Conversion runs before setWechatNo here, so the looked-up number replaces anything
            // conversion may have set.
            vo.conversion(detail);
            SmdmUser user = userService.findSmdmUserById(detail.getUserId());
            if (ObjectUtils.isNotNull(user)) {
                vo.setWechatNo(user.getWeixinNo());
            }
            detailVos.add(vo);
            // Same level matching as the other detail endpoints: at most one config is dropped per
            // recorded detail, and the break keeps the in-loop remove legal.
            for (SmerpBoothAuditConfig auditConfig : configList) {
                if (Objects.equals(detail.getAuditLevel(), auditConfig.getAuditLevel())) {
                    configList.remove(auditConfig);
                    break;
                }
            }
        }
        if (!CollectionUtils.isEmpty(configList)) {
            for (SmerpBoothAuditConfig config : configList) {
                BoothAuditDetailVO vo = new BoothAuditDetailVO();
                vo.setUserId(config.getUserId());
                vo.setAuditLevel(config.getAuditLevel());
                vo.setUserName(config.getUserName());
                detailVos.add(vo);
            }
        }
        BoothAgreementAuditVO vo = new BoothAgreementAuditVO();
        vo.setCreateBy(firstDetail.getCreateBy());
        vo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        vo.setAuditContent(firstDetail.getAuditContent());
        vo.setDetails(detailVos);
        return RespBulider.success(vo);

    }


    // Mobile approval of an agreement step, mapped as POST while its quotation counterpart is GET.
    // The parameter check and the stamping of the entity match weixinQuotationAudit.
    @PostMapping
    @HasWechatUserIdUri
    @ExculdeLogin
    @ApiOperation(value = "合同审批--手机", httpMethod = "POST", notes = "合同审批--手机")
    public Resp weixinAgreementAudit(
            @ApiParam(required = true, value = "展位销售审核Id") Integer id,
            @ApiParam(required = true, value = "审批结果") Integer auditResult,
            @ApiParam(required = true, value = "审批描述") String auditDesc,
            @ApiParam(required = true, value = "微信No") String wechatNo) {
        if (id == null || auditResult == null || StringUtil.isEmpty(wechatNo)) {
            return RespBulider.badParameter();
        }
        boolean result = false;
        SmerpBoothAuditDetail detail = boothAuditDetailService.findById(id);
        detail.setAuditDesc(auditDesc);
        detail.setAuditResult(auditResult);
        detail.setAuditTime(new Date());
        // The service receives the stamped detail together with the WeChat number; its boolean
        // alone decides success or a code-less failure.
        result = boothAuditDetailService.weixinAuditAgreement(detail, wechatNo);
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    // Pages the audit details assigned to the user behind wechatNo. The rest of the bound request
    // object is passed on to the service as the query.
    @PostMapping
    @HasWechatUserIdUri
    @ExculdeLogin
    @ApiOperation(value = "我的审核列表 -- 展位销售-手机分页", httpMethod = "POST", notes = "我的审核列表 -- 展位销售-手机分页")
    public Resp<PageInfo> weixinMyAuditList(@ModelAttribute SmerpBoothAuditDetailExtend detail,
            @ApiParam(required = true, value = "微信No") String wechatNo) {
        SmdmUser user = userService.queryWeixinObject(wechatNo);
        // An unknown WeChat number stops the request with code 5100 before any query runs.
        if (user == null) {
            return RespBulider.failure("5100");
        }
        // The looked-up user id replaces any userId bound from the request, so a caller cannot
        // list another user's audits through this field.
        detail.setUserId(user.getId());
        PageInfo<SmerpBoothAuditDetailExtend> page = boothAuditDetailService
                .selectPageByPageParam(detail);
        List<BoothAuditDetailVO> vos = new ArrayList<>();
        for (SmerpBoothAuditDetailExtend boothAuditDetail : page.getList()) {
            BoothAuditDetailVO vo = new BoothAuditDetailVO();
            vo.conversion(boothAuditDetail);
            vos.add(vo);
        }
        // The VO list and the service page are combined by PageInfoUtil into a new PageInfo, which
        // is what the client receives.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }


    // PC agreement timeline, mirroring quotationAuditDetail: code 5102 for a missing agreement,
    // 5103 for no details, and config set 2.
    @GetMapping
    @ApiOperation(value = "合同审批详情", httpMethod = "GET", notes = "合同审批详情")
    public Resp agreementAuditDetail(
            @ApiParam(required = true, value = "sourceId") Integer sourceId) {
        if (sourceId == null) {
            return RespBulider.badParameter();
        }
        SmerpBoothAgreement agreement = agreementService.findById(sourceId);
        if (ObjectUtils.isNull(agreement)) {
            return RespBulider.failure("5102");
        }
        List<SmerpBoothAuditDetailExtend> details = boothAuditDetailService
                .findAllAgreementDetailBySourceId(sourceId);
        if (CollectionUtils.isEmpty(details)) {
            return RespBulider.failure("5103");
        }
        List<BoothAuditDetailVO> detailVos = new ArrayList<>();
        SmerpBoothAuditDetailExtend firstDetail = details.get(0);
        BoothAuditDetailVO firstvo = new BoothAuditDetailVO();
        firstvo.setApplyUserId(firstDetail.getApplyUserId());
        firstvo.setApplyUser(firstDetail.getApplyUser());
        firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        firstvo.setAuditLevel(0);
        detailVos.add(firstvo);
        List<SmerpBoothAuditConfig> configList = configService
                .findALLConfigsBySaleId(agreement.getSaleId(), 2);
        for (SmerpBoothAuditDetailExtend detail : details) {
            BoothAuditDetailVO vo = new BoothAuditDetailVO();
            vo.conversion(detail);
            detailVos.add(vo);
            // One config is removed per recorded level, and the break keeps the remove from
            // disturbing the loop's iterator.
            for (SmerpBoothAuditConfig auditConfig : configList) {
                if (Objects.equals(auditConfig.getAuditLevel(), detail.getAuditLevel())) {
                    configList.remove(auditConfig);
                    break;
                }
            }
        }
        // Levels left over are shown as pending entries carrying only a user and a level.
        if (!CollectionUtils.isEmpty(configList)) {
            for (SmerpBoothAuditConfig config : configList) {
                BoothAuditDetailVO vo = new BoothAuditDetailVO();
                vo.setUserName(config.getUserName());
                vo.setUserId(config.getUserId());
                vo.setAuditLevel(config.getAuditLevel());
                detailVos.add(vo);
            }
        }
        BoothAgreementAuditVO vo = new BoothAgreementAuditVO();
        vo.setCreateBy(firstDetail.getCreateBy());
        vo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        vo.setAuditContent(firstDetail.getAuditContent());
        vo.setDetails(detailVos);
        return RespBulider.success(vo);

    }


    // PC approval of a quotation step. The current session is handed to the service where the
    // mobile version passes a WeChat number.
    @PostMapping
    @ApiOperation(value = "报价单审批状态更新--PC", httpMethod = "POST", notes = "报价单审批状态更新 --PC")
    public Resp quotationAudit(@ApiParam(required = true, value = "展位销售审核Id") Integer id,
            @ApiParam(required = true, value = "审批结果") Integer auditResult,
            @ApiParam(required = true, value = "审批描述") String auditDesc) {
        if (id == null || auditResult == null) {
            return RespBulider.badParameter();
        }
        boolean result = false;
        SmerpBoothAuditDetail detail = boothAuditDetailService.findById(id);
        detail.setAuditDesc(auditDesc);
        detail.setAuditResult(auditResult);
        detail.setAuditTime(new Date());
        // The stamped entity and the session go to auditQuotation; a false return becomes a
        // failure with no code.
        result = boothAuditDetailService.auditQuotation(detail, getSession());
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    // PC approval of an agreement step; it is identical to quotationAudit except that it calls
    // auditAgreement.
    @PostMapping
    @ApiOperation(value = "合同审批--PC", httpMethod = "POST", notes = "合同审批 --PC")
    public Resp agreementAudit(@ApiParam(required = true, value = "展位销售审核Id") Integer id,
            @ApiParam(required = true, value = "审批结果") Integer auditResult,
            @ApiParam(required = true, value = "审批描述") String auditDesc) {
        if (id == null || auditResult == null) {
            return RespBulider.badParameter();
        }
        boolean result = false;
        SmerpBoothAuditDetail detail = boothAuditDetailService.findById(id);
        detail.setAuditDesc(auditDesc);
        detail.setAuditResult(auditResult);
        detail.setAuditTime(new Date());
        result = boothAuditDetailService.auditAgreement(detail, getSession());
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    // Lists the audit details assigned to the logged-in user, taken from the session.
    @PostMapping
    @ApiOperation(value = "我的审核列表 -- 展位销售-分页", httpMethod = "POST", notes = "我的审核列表 -- 展位销售-分页")
    public Resp<PageInfo> myAuditList(@ModelAttribute SmerpBoothAuditDetailExtend detail) {
        // The session user id overwrites any userId sent in the request before the query runs.
        detail.setUserId(getSession().getUserId());
        PageInfo<SmerpBoothAuditDetailExtend> page = boothAuditDetailService
                .selectPageByPageParam(detail);
        List<BoothAuditDetailVO> vos = new ArrayList<>();
        for (SmerpBoothAuditDetailExtend boothAuditDetail : page.getList()) {
            BoothAuditDetailVO vo = new BoothAuditDetailVO();
            vo.conversion(boothAuditDetail);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "我发起的审核列表 -- 展位销售-分页", httpMethod = "POST", notes = "我发起的审核列表 -- 展位销售-分页")
    public Resp<PageInfo> myApplyAuditList(@ModelAttribute SmerpBoothAuditDetailExtend detail) {
        // Filters on the applicant instead of the approver. isMyApply is set to
        // ErpConstant.STATUS_NORMAL as an extra flag that the service query reads.
        detail.setApplyUserId(getSession().getUserId());
        detail.setIsMyApply(ErpConstant.STATUS_NORMAL);
        PageInfo<SmerpBoothAuditDetailExtend> page = boothAuditDetailService
                .selectPageByPageParam(detail);
        List<BoothAuditDetailVO> vos = new ArrayList<>();
        for (SmerpBoothAuditDetailExtend boothAuditDetail : page.getList()) {
            BoothAuditDetailVO vo = new BoothAuditDetailVO();
            vo.conversion(boothAuditDetail);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    // Sends a reminder about a quotation or agreement to the approver userId through
    // CompanyWechatService, appending a fixed suffix to the message. It carries @ExculdeLogin but
    // not @HasWechatUserIdUri, and it takes no wechatNo.
    @PostMapping
    @ExculdeLogin
    @ApiOperation(value = "催一下审批", httpMethod = "POST", notes = "催一下报价单审批")
    public Resp cuiQuotationAudit(@ApiParam(required = true, value = "合同/报价单Id") Integer sourceId,
            @ApiParam(required = true, value = "合同/报价单类型") Integer type,
            @ApiParam(required = true, value = "审核人Id") Integer userId) {
        if (sourceId == null || userId == null || type == null) {
            return RespBulider.badParameter();
        }
        // The approver is looked up once, and both branches pass it to the send call.
        SmdmUser user = userService.findSmdmUserById(userId);
        //推送消息
        SmerpBoothSale sale = new SmerpBoothSale();
        // Only the exact value 1 takes the quotation branch; 2 or any other integer sends an
        // agreement reminder.
        if (Objects.equals(type, 1)) {
            //报价单
            SmerpBoothQuotation quotation = quotationService.findById(sourceId);
            // The empty sale created above is replaced by the sale that owns the quotation, and
            // the quotation's creator is passed along with it to the message builder.
            sale = boothSaleService.findById(quotation.getSaleId());
            companyWechatService
                    .bulidAndSendQuotaion(user, sale, quotation, quotation.getCreateBy(),
                            "（催一下）");

            return RespBulider.success();
        }
        //合同
        SmerpBoothAgreement agreement = agreementService.findById(sourceId);
        // Agreement branch: the same steps using the agreement's sale and creator.
        sale = boothSaleService.findById(agreement.getSaleId());
        companyWechatService
                .bulidAndSendAgreement(user, sale, agreement, agreement.getCreateBy(),
                        "（催一下）");
        return RespBulider.success();
    }
}
