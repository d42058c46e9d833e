/*
 * Exposes the booth-sale workflow over HTTP: paged and single lookups, creating and editing sales,
 * submitting them to quotation, agreement or booking approval, rolling back or cancelling, and
 * uploading returned contract files. Most handlers check their IDs, read the current user through
 * the inherited getSession(), hand the work to one of the injected services and wrap the result in
 * a Resp built by RespBulider. The notice endpoints build PDFs on demand through the template
 * service and save the returned path. Later reads return that path behind the configured viewer
 * prefix. The configuration endpoints read price, prepayment-ratio, approval and template settings
 * so a client can fill in and check a sale form. The approval-detail endpoints merge recorded
 * approval steps with configured levels that are still pending.
 */
package com.melritra.erp.exhibitionArea.project.booth.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.PropertiesUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfig;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfigExtend;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditDetail;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditDetailExtend;
import com.melritra.erp.audit.booth.service.SmerpBoothAuditConfigService;
import com.melritra.erp.audit.booth.service.SmerpBoothAuditDetailService;
import com.melritra.erp.audit.booth.vo.BoothAgreementAuditVO;
import com.melritra.erp.audit.booth.vo.BoothAuditDetailVO;
import com.melritra.erp.audit.booth.vo.BoothQuotationAuditVO;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.config.bean.SmerpBoothPayRatioConfig;
import com.melritra.erp.config.bean.SmerpBoothPriceConfig;
import com.melritra.erp.config.bean.SmerpExhibit;
import com.melritra.erp.config.service.SmerpBoothPayRatioConfigService;
import com.melritra.erp.config.service.SmerpBoothPriceConfigService;
import com.melritra.erp.config.service.SmerpExhibitService;
import com.melritra.erp.config.vo.ExhibitVO;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContact;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorContactVO;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrder;
import com.melritra.erp.exhibitionArea.order.service.SmerpOrderService;
import com.melritra.erp.exhibitionArea.order.vo.OrderVO;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothAgreement;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothQuotation;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSaleExtend;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.dto.BoothSaleReplaceFieldDTO;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothAgreementService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothQuotationService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.exhibitionArea.project.booth.vo.BoothAgreementVO;
import com.melritra.erp.exhibitionArea.project.booth.vo.BoothSaleEmailVO;
import com.melritra.erp.exhibitionArea.project.booth.vo.BoothSaleVO;
import com.melritra.erp.exhibitionArea.project.booth.vo.ProjectBoothConfigVO;
import com.melritra.erp.template.email.bean.SmerpEmailTemplate;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProjectExtend;
import com.melritra.erp.template.email.service.SmerpEmailTemplateProjectService;
import com.melritra.erp.template.email.service.SmerpEmailTemplateService;
import com.melritra.erp.template.email.service.SmerpEmailTemplateWebpowerService;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateProject;
import com.melritra.erp.template.pdf.service.SmerpBoothTemplateProjectService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.erp.utils.YmlConfigUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Holds no request state of its own; every handler works only with its parameters, the session and
 * the injected services, so the handlers do not depend on being called in any order.
 */
@RestController
@Api(tags = "展位销售管理")
public class SmerpBoothSaleController  extends BaseController {

    /**
     * Main service for sale records; it also carries the workflow transitions: create-and-submit,
     * rollback, cancel, file uploads and supplementary-agreement changes.
     */
    @Autowired
    private SmerpBoothSaleService               boothSaleService;

    /**
     * Resolves a sale's projectId to the project record, whose exhibitId and parentId drive the
     * exhibit lookup and the email and PDF template lookups.
     */
    @Autowired
    private SmerpProjectBoothService            projectBoothService;

    /**
     * Agreement records are looked up by saleId; they carry the agreement number used in every
     * generated PDF and the stored notice URLs.
     */
    @Autowired
    private SmerpBoothAgreementService          boothAgreementService;

    /**
     * Orders are looked up by saleId with product type 1; the surplus-payment notice URL is stored
     * on that order.
     */
    @Autowired
    private SmerpOrderService                   orderService;

    @Autowired
    private SmerpBoothPayRatioConfigService     payRatioConfigService;

    @Autowired
    private SmerpBoothPriceConfigService        priceConfigService;

    @Autowired
    private SmerpBoothAuditConfigService        auditConfigService;

    @Autowired
    private SmerpBoothQuotationService          boothQuotationService;

    /**
     * Generates the sale PDFs; the numeric type argument selects the document, and the returned
     * path is saved on the agreement, order or sale.
     */
    @Autowired
    private SmerpBoothTemplateProjectService    templateProjectService;

    /**
     * Does the actual sending for sendFileEmailForSale and returns its own Resp, which is passed
     * straight back to the client.
     */
    @Autowired
    private SmerpEmailTemplateWebpowerService   emailTemplateWebpowerService;

    @Autowired
    private SmerpEmailTemplateProjectService    emailTemplateProjectService;

    @Autowired
    private SmerpEmailTemplateService           emailService;

    @Autowired
    private SmdmExhibitorContactService         contactService;

    @Autowired
    private SmerpExhibitService                 exhibitService;

    @Autowired
    private SmerpBoothAuditDetailService        boothAuditDetailService;

    /**
     * Used only to load the logged-in agent user so the sale can take that user's agentId.
     */
    @Autowired
    private SmdmUserService                     userService;

    @PostMapping
    @ApiOperation(value = "展位销售列表-分页", httpMethod = "POST", notes = "展位销售列表-分页")
    public Resp<PageInfo> boothSaleList(@ModelAttribute SmerpBoothSaleExtend boothSale) {
        // The service returns a page of extended entities; the loop builds one VO per row, and
        // PageInfoUtil.conversion then copies the paging metadata onto a new PageInfo whose list
        // is the VOs.
        PageInfo<SmerpBoothSaleExtend> page = boothSaleService.selectPageByPageParam(boothSale);
        List<BoothSaleVO> vos = new ArrayList<>();
        for (SmerpBoothSaleExtend sboothSale : page.getList()) {
            BoothSaleVO vo = new BoothSaleVO();
            vo.conversion(sboothSale);
            // Sale type is derived, not stored in the request: a row with no agentId is a self
            // sale, any agentId makes it an agent sale, the same rule findBoothSaleById applies.
            if (ObjectUtils.isNull(sboothSale.getAgentId())) {
                vo.setSaleType(ErpConstant.SALE_TYPE_SELF);
            } else {
                vo.setSaleType(ErpConstant.SALE_TYPE_AGENT);
            }
            vos.add(vo);
        }
        // A raw PageInfo is used because the element type changes from entity to VO while the page
        // numbers and totals must stay the same.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @ExculdeSecurity
    @ApiOperation(value = "根据ID查询", httpMethod = "GET", notes = "根据ID查询")
    @GetMapping
    public Resp<BoothSaleVO> findBoothSaleById(@ApiParam(required = true, value = "id") Integer id) {
        // Only a missing id is rejected here; the record is then loaded and converted with the
        // same self/agent rule as the list endpoint.
        if (id == null) {
            return RespBulider.badParameter();
        }
        BoothSaleVO vo = new BoothSaleVO();
        SmerpBoothSale boothSale = boothSaleService.findById(id);
        vo.conversion(boothSale);
        if (ObjectUtils.isNull(boothSale.getAgentId())) {
            vo.setSaleType(ErpConstant.SALE_TYPE_SELF);
        } else {
            vo.setSaleType(ErpConstant.SALE_TYPE_AGENT);
        }
        return RespBulider.success(vo);
    }

    @ApiOperation(value = "创建展位销售", httpMethod = "POST", notes = "创建展位销售")
    @PostMapping
    public Resp createBoothSale(@ModelAttribute SmerpBoothSale boothSale) {
        // Plain creation: the record is passed to the inherited supplementBasic with the session,
        // owned by the current user, and put straight into the CONFIRM status without any approval
        // step.
        UserSession session = getSession();
        supplementBasic(boothSale, session);
        boothSale.setUserId(getSession().getUserId());
        // Nothing has been paid when a sale is created, so the unpaid amount starts equal to the
        // actual amount, for example actual 10000 gives unpaid 10000.
        boothSale.setUnpaidAmount(boothSale.getActualAmount());
        boothSale.setServiceStates(ErpApiEnum.SaleStatus.CONFIRM.getValue());
        // getAgent() returns a Boolean that may be null, so it is null-checked before unboxing.
        // For an agent session the stored user row supplies agentId, replacing any agentId sent in
        // the request, and the sale is then reported as an agent sale.
        if (getSession().getAgent() != null && getSession().getAgent()) {
            SmdmUser user = userService.findSmdmUserById(getSession().getUserId());
            boothSale.setAgentFlag(Boolean.TRUE);
            boothSale.setAgentId(user.getAgentId());
        }
        boothSaleService.createBoothSale(boothSale);
        return RespBulider.success();
    }

    @ApiOperation(value = "创建展位销售并提交报价审批", httpMethod = "POST", notes = "创建展位销售并提交报价审批")
    @PostMapping
    public Resp createBoothSaleAndSubmitQuotation(@ModelAttribute SmerpBoothSale boothSale) {
        // Sets the same amount, owner and agent fields as createBoothSale but sets no status and
        // does not call supplementBasic here; the session is handed to the service, which creates
        // the sale and starts quotation approval.
        boothSale.setUnpaidAmount(boothSale.getActualAmount());
        boothSale.setUserId(getSession().getUserId());
        if (getSession().getAgent() != null  && getSession().getAgent()) {
            SmdmUser user = userService.findSmdmUserById(getSession().getUserId());
            boothSale.setAgentFlag(Boolean.TRUE);
            boothSale.setAgentId(user.getAgentId());
        }
        boothSaleService.createBoothSaleAndSubmitQuotation(boothSale, getSession());
        return RespBulider.success();
    }

    @ApiOperation(value = "更新展位销售并提交报价审批", httpMethod = "POST", notes = "更新展位销售并提交报价审批")
    @PostMapping
    public Resp modifyBoothSaleAndSubmitQuotation(@ModelAttribute SmerpBoothSale boothSale) {
        // An id is required because this path updates an existing sale before resubmitting it for
        // quotation approval; the unpaid amount is reset to the actual amount on every
        // resubmission.
        if (boothSale.getId() == null) {
            return RespBulider.badParameter();
        }
        boothSale.setUnpaidAmount(boothSale.getActualAmount());
        boothSale.setUserId(getSession().getUserId());
        if (getSession().getAgent() != null  && getSession().getAgent()) {
            SmdmUser user = userService.findSmdmUserById(getSession().getUserId());
            boothSale.setAgentFlag(Boolean.TRUE);
            boothSale.setAgentId(user.getAgentId());
        }
        boothSaleService.modifyBoothSaleAndSubmitQuotation(boothSale, getSession());
        return RespBulider.success();
    }

    @ApiOperation(value = "提交报价审批", httpMethod = "POST", notes = "提交报价审批")
    @PostMapping
    public Resp submitQuotation(@ApiParam(required = true, value = "saleId") Integer saleId) {
        // Only saleId is set on the new quotation; the session and everything else needed to
        // create it and start its approval are left to createQuotationAndProcess. saleId is not
        // null-checked here.
        SmerpBoothQuotation boothQuotation = new SmerpBoothQuotation();
        boothQuotation.setSaleId(saleId);
        boothQuotationService.createQuotationAndProcess(boothQuotation, getSession());
        return RespBulider.success();
    }

    @ApiOperation(value = "提交合同审批", httpMethod = "POST", notes = "提交合同审批")
    @PostMapping
    public Resp submitAgreement(@ApiParam(required = true, value = "saleId") Integer saleId) {
        // Mirrors submitQuotation for the agreement: a new agreement carrying just the saleId is
        // handed with the session to createAgreementAndProcess.
        SmerpBoothAgreement boothAgreement = new SmerpBoothAgreement();
        boothAgreement.setSaleId(saleId);
        boothAgreementService.createAgreementAndProcess(boothAgreement, getSession());
        return RespBulider.success();
    }

    @ApiOperation(value = "创建展位销售并提交合同审批", httpMethod = "POST", notes = "创建展位销售并提交合同审批")
    @PostMapping
    public Resp createBoothSaleAndSubmitAgreement(@ModelAttribute SmerpBoothSale boothSale) {
        // Same field preparation as the quotation variant, but the service creates the sale and
        // goes straight to agreement approval.
        boothSale.setUnpaidAmount(boothSale.getActualAmount());
        boothSale.setUserId(getSession().getUserId());
        if (getSession().getAgent() != null  && getSession().getAgent()) {
            SmdmUser user = userService.findSmdmUserById(getSession().getUserId());
            boothSale.setAgentFlag(Boolean.TRUE);
            boothSale.setAgentId(user.getAgentId());
        }
        boothSaleService.createBoothSaleAndSubmitAgreement(boothSale, getSession());
        return RespBulider.success();
    }

    @ApiOperation(value = "更新展位销售并提交合同审批", httpMethod = "POST", notes = "更新展位销售并提交合同审批")
    @PostMapping
    public Resp modifyBoothSaleAndSubmitAgreement(@ModelAttribute SmerpBoothSale boothSale) {
        // Update-and-resubmit for agreement approval; the id check, unpaid reset and agent
        // handling match modifyBoothSaleAndSubmitQuotation.
        if (boothSale.getId() == null) {
            return RespBulider.badParameter();
        }
        boothSale.setUnpaidAmount(boothSale.getActualAmount());
        boothSale.setUserId(getSession().getUserId());
        if (getSession().getAgent() != null  && getSession().getAgent()) {
            SmdmUser user = userService.findSmdmUserById(getSession().getUserId());
            boothSale.setAgentFlag(Boolean.TRUE);
            boothSale.setAgentId(user.getAgentId());
        }
        boothSaleService.modifyBoothSaleAndSubmitAgreement(boothSale, getSession());
        return RespBulider.success();
    }

    @ApiOperation(value = "更新展位销售", httpMethod = "POST", notes = "更新展位销售")
    @PostMapping
    public Resp modifyBoothSale(@ModelAttribute SmerpBoothSale boothSale) {
        // Plain edit: unlike the submit variants it leaves unpaidAmount and userId as sent, only
        // stamps last-update data from the session, and still applies the agent override before
        // modify.
        if (boothSale.getId() == null) {
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        supplementLastUpdate(boothSale, session);
        if (getSession().getAgent() != null  && getSession().getAgent()) {
            SmdmUser user = userService.findSmdmUserById(getSession().getUserId());
            boothSale.setAgentFlag(Boolean.TRUE);
            boothSale.setAgentId(user.getAgentId());
        }
        boothSaleService.modify(boothSale);
        return RespBulider.success();
    }

    @ApiOperation(value = "回滚", httpMethod = "POST", notes = "回滚")
    @PostMapping
    public Resp rollbackBoothSale(@ApiParam(required = true, value = "saleId") Integer saleId,
                                  @ApiParam(required = true, value = "rollbackStatus") Integer rollbackStatus,
                                  @ApiParam(required = true, value = "回滚原因") String reason) {
        // Both the sale and the target status are required; the reason text is not checked and is
        // passed on as given.
        if (saleId == null  || rollbackStatus == null) {
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        boolean result = boothSaleService.rollback(saleId, rollbackStatus, session, reason);
        // A false result from rollback is reported with a message asking the user to roll back the
        // received payment first.
        if (!result) {
            return RespBulider.failure("500", "操作失败！请先回滚领款");
        }
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "回传合同", httpMethod = "POST", notes = "回传合同")
    public Resp uploadBothAgreement(@RequestParam("file") MultipartFile file,
                                    @ApiParam(required = true, value = "展位销售id") Integer saleId) throws IOException {
        // A null or empty upload is rejected before the service is called; saleId itself is not
        // checked here.
        if (file == null || file.isEmpty()) {
            return RespBulider.failure("500", "文件不存在！");
        }
        // The service stores the returned contract and creates the order in one call; its boolean
        // decides between success and a generic failure.
        boolean result = boothSaleService.uploadAgreementAndCreateOrder(file, saleId, getSession());
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    @GetMapping
    @ApiOperation(value = "根据展位销售id查询回传合同", httpMethod = "GET", notes = "根据展位销售id查询回传合同")
    public Resp findBackAgreementBySaleId(@ApiParam(required = true, value = "展位销售id") Integer saleId) {
        // Returns the agreement with its back-file path turned into a viewer link by bulidFileUrl.
        SmerpBoothAgreement boothAgreement = boothAgreementService.findObjectBySaleId(saleId);
        BoothAgreementVO vo = new BoothAgreementVO();
        vo.conversion(boothAgreement);
        vo.setBackFileUrl(bulidFileUrl(boothAgreement.getBackFileUrl()));
        return RespBulider.success(vo);
    }

    @GetMapping
    @ApiOperation(value = "根据展位销售id查询付款通知", httpMethod = "GET", notes = "根据展位销售id查询付款通知")
    public Resp findPaymentNotifyBySaleId(@ApiParam(required = true, value = "展位销售id") Integer saleId) {
        // The payment notice is built lazily: only when an agreement exists and has no notice URL
        // yet is a PDF generated and saved, so later calls reuse the stored path without
        // regenerating.
        SmerpBoothAgreement boothAgreement = boothAgreementService.findObjectBySaleId(saleId);
        if (ObjectUtils.isNotNull(boothAgreement)  && StringUtil.isBlank(boothAgreement.getPaymentNotifyUrl())) {
            SmerpBoothSale boothSale = boothSaleService.findById(saleId);
            SmerpProjectBooth projectBooth = projectBoothService.findById(boothSale.getProjectId());
            // Type 3 matches the payment notice (付款通知函) entry in the type list documented on
            // sendFileEmailForSale; the last argument is a date that only the surplus notice uses.
            String url = templateProjectService.createBoothSalePdf(boothSale, projectBooth, boothAgreement.getAgreementNo(), 3, null);
            boothAgreement.setPaymentNotifyUrl(url);
            // The static SupplementBasicUtil form stamps last-update data on the agreement before
            // it is saved with the new URL.
            SupplementBasicUtil.supplementLastUpdate(boothAgreement, getSession());
            boothAgreementService.modify(boothAgreement);
        }
        BoothAgreementVO vo = new BoothAgreementVO();
        vo.conversion(boothAgreement);
        vo.setPaymentNotifyUrl(bulidFileUrl(boothAgreement.getPaymentNotifyUrl()));
        return RespBulider.success(vo);
    }

    @GetMapping
    @ApiOperation(value = "根据展位销售id（生成）余款通知函", httpMethod = "GET", notes = "根据展位销售id生成余款通知函")
    public Resp findSurplusPaymentNotifyBySaleId(@ApiParam(required = true, value = "展位销售id") Integer saleId, @ApiParam(required = false, value = "余款日期") String newSurplusDate) {
        // Unlike the other notice endpoints this one regenerates the PDF on every call, so an
        // optional newSurplusDate can be applied; the lookups run only after the id is present and
        // a matching order exists.
        if (saleId == null) {
            return RespBulider.badParameter();
        }
        // Looks up the sale's order with product type 1; with no such order the call fails with
        // code 5105 before any PDF is made.
        SmerpOrder order = orderService.findObjectBySaleIdAndProductType(saleId,1);
        if (order == null) {
            return RespBulider.failure("5105");
        }
        SmerpBoothSale boothSale = boothSaleService.findById(saleId);
        SmerpProjectBooth projectBooth = projectBoothService.findById(boothSale.getProjectId());
        SmerpBoothAgreement agreement = boothAgreementService.findObjectBySaleId(saleId);
        // Type 4 matches the surplus-payment notice (余款通知函) in the documented type list;
        // newSurplusDate is passed through unchanged and may be null.
        String url = templateProjectService.createBoothSalePdf(boothSale, projectBooth, agreement.getAgreementNo(), 4,newSurplusDate);
        // The same path is written to both the order and the agreement, each stamped and saved
        // separately, so either record can serve the notice.
        order.setSurplusNotifyUrl(url);
        supplementLastUpdate(order, getSession());
        orderService.modify(order);

        agreement.setSurplusPaymentNotifyUrl(url);
        supplementLastUpdate(agreement, getSession());
        boothAgreementService.modify(agreement);
        return RespBulider.success();
    }

    @GetMapping
    @ApiOperation(value = "根据展位销售id查看余款通知函", httpMethod = "GET", notes = "根据展位销售id查看余款通知函")
    public Resp lookSurplusPaymentNotifyBySaleId(@ApiParam(required = true, value = "展位销售id") Integer saleId) {
        if (saleId == null) {
            return RespBulider.badParameter();
        }
        // Read-only counterpart of the generate call: it returns whatever surplus URL the type 1
        // order holds and never creates one.
        SmerpOrder order = orderService.findObjectBySaleIdAndProductType(saleId,1);
        if (order == null) {
            return RespBulider.failure("5105");
        }

        OrderVO vo = new OrderVO();
        vo.conversion(order);
        vo.setSurplusNotifyUrl(bulidFileUrl(order.getSurplusNotifyUrl()));
        return RespBulider.success(vo);
    }

    @GetMapping
    @ApiOperation(value = "根据展位销售id查询（生成）参展确认函", httpMethod = "GET", notes = "根据展位销售id查询（生成）参展确认函")
    public Resp findExhibitionLetterNotifyBySaleId(@ApiParam(required = true, value = "展位销售id") Integer saleId) {
        if (saleId == null) {
            return RespBulider.badParameter();
        }
        // A missing sale gives failure 5104; otherwise the exhibition letter is built only when
        // the sale has no stored URL, then saved on the sale itself.
        SmerpBoothSale boothSale = boothSaleService.findById(saleId);
        if (boothSale == null) {
            return RespBulider.failure("5104");
        }
        if (StringUtil.isBlank(boothSale.getExhibitionLetterUrl())) {
            SmerpProjectBooth projectBooth = projectBoothService.findById(boothSale.getProjectId());
            SmerpBoothAgreement agreement = boothAgreementService.findObjectBySaleId(saleId);
            // Type 5 matches the exhibition confirmation letter (参展确认函) in the documented type
            // list; the agreement number comes from the sale's agreement.
            String url = templateProjectService.createBoothSalePdf(boothSale, projectBooth, agreement.getAgreementNo(), 5,null);
            boothSale.setExhibitionLetterUrl(url);
            supplementLastUpdate(boothSale, getSession());
            boothSaleService.modify(boothSale);
        }

        BoothSaleVO vo = new BoothSaleVO();
        vo.conversion(boothSale);
        vo.setExhibitionLetterUrl(bulidFileUrl(boothSale.getExhibitionLetterUrl()));
        return RespBulider.success(vo);
    }

    /**
     * Builds a viewer link: the value of the pdfReader config key, then ?file=, then the stored
     * path as is, without URL encoding. For example a prefix /viewer and path a/b.pdf give
     * /viewer?file=a/b.pdf; a null path is appended as the literal text null.
     */
    private String bulidFileUrl(String fileUrl) {
        StringBuilder sb = new StringBuilder(YmlConfigUtil.getConfigByKey("pdfReader"));
        sb.append("?file=");
        sb.append(fileUrl);
        return sb.toString();
    }

    @PostMapping
    @ApiOperation(value = "批量作废销售数据", httpMethod = "POST", notes = "批量作废销售数据")
    public Resp batchCancelSaleBySaleIds(@ApiParam(required = true, value = "展位销售id") Integer[] saleIds,
                                         @ApiParam(required = true, value = "作废理由") String reason) {
        // An empty array of ids is rejected; the service returns a single boolean for the whole
        // batch, so a failed batch does not say which ids failed.
        if (ArrayUtil.isEmpty(saleIds)) {
            return RespBulider.badParameter();
        }
        boolean result = boothSaleService.batchCancelSale(saleIds, getSession(), reason);
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "作废销售数据", httpMethod = "POST", notes = "作废销售数据")
    public Resp cancelSaleBySaleIds(@ApiParam(required = true, value = "展位销售id") Integer saleId,
                                    @ApiParam(required = true, value = "作废理由") String reason) {
        // Single-sale cancel; a false result is reported with a message asking the user to roll
        // back payments first.
        if (saleId == null) {
            return RespBulider.badParameter();
        }
        boolean result = boothSaleService.cancel(saleId, getSession(), reason);
        if (!result) {
            return RespBulider.failure("500", "操作失败!请先回滚款项");
        }
        return RespBulider.success();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "校验展位号", httpMethod = "POST", notes = "校验展位号")
    public Resp checkBooth(@ApiParam(required = false, value = "id") Integer id,
                           @ApiParam(required = true, value = "展位号") String booth,
                           @ApiParam(required = true, value = "项目id") Integer projectId) {
        // Only the booth number is required; id and projectId may be null and go into the query
        // model unchanged.
        if (booth == null) {
            return RespBulider.badParameter();
        }
        // The query model carries id, booth, projectId and normal status; any matching record
        // means the booth number is taken (failure 5152), and an empty result means it is free.
        SmerpBoothSaleExtend boothSale = new SmerpBoothSaleExtend();
        boothSale.setId(id);
        boothSale.setBooth(booth);
        boothSale.setProjectId(projectId);
        boothSale.setStatus(ErpConstant.STATUS_NORMAL);
        List<SmerpBoothSaleExtend> boothSales = boothSaleService.findListByParams(boothSale);
        if (!CollectionUtils.isEmpty(boothSales)) {
            return RespBulider.failure("5152");
        }
        return RespBulider.success();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "通过展馆号，项目id获取展位费单价、预付款比例", httpMethod = "POST", notes = "通过展馆号，项目id获取展位费单价、预付款比例")
    public Resp<ProjectBoothConfigVO> findPriceConfigByParams(@ApiParam(required = true, value = "展馆号") String hall,
                                                             @ApiParam(required = true, value = "项目ID") Integer projectId) {
        ProjectBoothConfigVO configVO = new ProjectBoothConfigVO();
        // Hall and project are both required because the prepayment ratio and the booth price are
        // each configured per hall within a project.
        if (StringUtil.isBlank(hall)  || projectId == null) {
            return RespBulider.badParameter();
        }
        SmerpBoothPayRatioConfig ratioConfig = new SmerpBoothPayRatioConfig();
        ratioConfig.setHall(hall);
        ratioConfig.setProjectId(projectId);
        // A missing ratio config stops the call before prices are read, so a client never gets
        // prices without a prepayment ratio.
        SmerpBoothPayRatioConfig payRatioConfig = payRatioConfigService.findConfigByModel(ratioConfig);
        if (ObjectUtils.isNull(payRatioConfig)) {
            return RespBulider.failure("500","预付款比例未设置！");
        }
        SmerpBoothPriceConfig priceConfig = new SmerpBoothPriceConfig();
        priceConfig.setHall(hall);
        priceConfig.setProjectId(projectId);
        List<SmerpBoothPriceConfig> priceConfigs = priceConfigService.findConfigsByModel(priceConfig);
        if (CollectionUtils.isEmpty(priceConfigs)) {
            return RespBulider.failure("500","未设置展位费！");
        }
        // When several price configs match, only the first in the order the service returns is
        // used; its unit prices and management fee are copied next to the ratio.
        SmerpBoothPriceConfig boothPriceConfig = priceConfigs.get(0);
        configVO.setAdvanceRatio(payRatioConfig.getAdvanceRatio());
        configVO.setLightLandManagementsFees(boothPriceConfig.getLightLandManagementsFees());
        configVO.setLightLandUnitPrice(boothPriceConfig.getLightLandUnitPrice());
        configVO.setStallUnitPrice(boothPriceConfig.getStallUnitPrice());
        return RespBulider.success(configVO);
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "通过项目id获取展会、主办方公司", httpMethod = "POST", notes = "通过项目id获取展会、主办方公司")
    public Resp findExihibitInfoByProjectId(@ApiParam(required = true, value = "项目ID") Integer projectId) {
        if (projectId == null) {
            return RespBulider.badParameter();
        }
        // Walks project to exhibit: the project's exhibitId selects the exhibit, with failure 5106
        // for a missing project and a separate message for a missing exhibit.
        SmerpProjectBooth projectBooth = projectBoothService.findById(projectId);
        if (ObjectUtils.isNull(projectBooth)) {
            return RespBulider.failure("5106");
        }
        SmerpExhibit exhibit = exhibitService.findById(projectBooth.getExhibitId());
        if (ObjectUtils.isNull(exhibit)) {
            return RespBulider.failure("500","该对应展会不存在");
        }
        ExhibitVO exhibitVO = new ExhibitVO();
        exhibitVO.conversion(exhibit);
        return RespBulider.success(exhibitVO);
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "通过展馆号，项目id,展位类型，折扣 获取是否要填申请原因", httpMethod = "POST", notes = "通过展馆号，项目id,折扣 获取是否要填申请原因")
    public Resp findDiscountConfigByParams(@ApiParam(required = true, value = "展馆号") String hall,
                                           @ApiParam(required = true, value = "项目ID") Integer projectId,
                                           @ApiParam(required = true, value = "展位类型") Integer boothType,
                                           @ApiParam(required = true, value = "折扣") Integer discount) {
        // boothType is not validated here even though it is documented as required; a null
        // boothType still goes into the query.
        if (StringUtil.isBlank(hall)  || projectId == null  || discount == null) {
            return RespBulider.badParameter();
        }
        SmerpBoothAuditConfigExtend boothAuditConfig =  new SmerpBoothAuditConfigExtend();
        boothAuditConfig.setProjectId(projectId);
        boothAuditConfig.setHall(hall);
        boothAuditConfig.setBoothType(boothType);
        boothAuditConfig.setDiscount(discount);
        // The audit type is fixed at 2 for this lookup; the caller cannot choose it.
        boothAuditConfig.setAuditType(2);
        List<SmerpBoothAuditConfig> configList = auditConfigService.findConfigByModel(boothAuditConfig);
        if (CollectionUtils.isEmpty(configList)) {
            return RespBulider.failure("500","未设置审批规则！");
        }
        // Only the first matching rule counts; its isWriteApplyReason flag is returned as the
        // whole response body.
        SmerpBoothAuditConfig auditConfig = configList.get(0);
        boolean flag = auditConfig.getIsWriteApplyReason();
        return RespBulider.success(flag);
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "通过saleId查询是否展示报价单步骤", httpMethod = "POST", notes = "通过saleId查询是否展示报价单步骤")
    public Resp findQuotationBySaleId(@ApiParam(required = true, value = "saleId") Integer saleId) {
        if (saleId == null) {
            return RespBulider.badParameter();
        }
        // Answers only whether a quotation exists for the sale; its status is not inspected.
        SmerpBoothQuotation boothQuotation = boothQuotationService.findObjectBySaleId(saleId);
        if (ObjectUtils.isNull(boothQuotation)) {
            return RespBulider.success(false);
        }
        return RespBulider.success(true);
    }

    @PostMapping
    @ApiOperation(value = "发送各类通知函", httpMethod = "POST", notes = "发送合同")
    public Resp sendFileEmailForSale(@ApiParam(required = true, value = "联系人id") Integer[] contactIds,
                                     @ApiParam(required = true, value = "发送类型 1-报价单 2-参展合同 3-付款通知函 4-余款通知函 5-参展确认函 6-回传合同 7-付款通知函和回传合同") Integer type,
                                     @ApiParam(required = true, value = "邮件模版id") Integer templateId,
                                     @ApiParam(required = true, value = "销售id") Integer saleId) {
        Resp resp = new Resp();
        // Missing arguments produce an error Resp with code 500 and the message looked up from
        // properties under the same key.
        if (ArrayUtil.isEmpty(contactIds)  || type == null || templateId == null ||saleId == null) {
            return resp.error("500", PropertiesUtil.getMessage("500"));
        }
        try {
            // On success the service's own Resp is returned unchanged; the two checked exceptions
            // are printed and turned into a generic failure.
            resp = emailTemplateWebpowerService.sendEmailForBooth(contactIds, type, templateId, saleId, getSession());
            return resp;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return RespBulider.failure();
    }

    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "根据销售id,type查询对应邮件模版联系人", httpMethod = "GET", notes = "根据销售id,type查询对应邮件模版联系人")
    public Resp findEmailInfoByParams(@ApiParam(required = true, value = "发送类型 1-报价单 2-参展合同 3-付款通知函 4-余款通知函 5-参展确认函 6-回传合同 7-付款通知函和回传合同") Integer type,
                                      @ApiParam(required = true, value = "销售id") Integer saleId) {
        // Gathers what a client needs before sending: the template chosen for this sale and
        // document type, plus every contact of the exhibitor. Each lookup that comes back empty
        // returns its own failure code or message.
        BoothSaleEmailVO emailVO = new BoothSaleEmailVO();
        if (type == null || saleId == null) {
            return RespBulider.badParameter();
        }
        SmerpBoothSale sale = boothSaleService.findById(saleId);
        if (ObjectUtils.isNull(sale)) {
            return RespBulider.failure("5104");
        }
        SmerpProjectBooth projectBooth = projectBoothService.findById(sale.getProjectId());
        if (ObjectUtils.isNull(projectBooth)) {
            return RespBulider.failure("5106");
        }
        SmerpEmailTemplateProjectExtend templateProject = new SmerpEmailTemplateProjectExtend();
        // Email templates are configured on the parent project, with project type 1 and the sale's
        // agreementType as language, so the sale's own project only serves to reach that parent.
        templateProject.setProjectId(projectBooth.getParentId());
        templateProject.setTemplateType(type);
        templateProject.setProjectType(1);
        templateProject.setLanguageType(sale.getAgreementType());
        SmerpEmailTemplateProjectExtend emailTemplateProject = emailTemplateProjectService.selectObjByModel(templateProject);
        if (ObjectUtils.isNull(emailTemplateProject)) {
            return RespBulider.failure("500","当前项目没有对应的邮件模版");
        }
        SmerpEmailTemplate emailTemplate = emailService.queryObject(emailTemplateProject.getTemplateId());
        if (ObjectUtils.isNull(emailTemplate)) {
            return RespBulider.failure("500","当前对应的邮件模版不存在");
        }
        List<SmdmExhibitorContact> contactList = contactService.findListByExhibitorId(sale.getExhibitorId());
        if (CollectionUtils.isEmpty(contactList)) {
            return RespBulider.failure("500","该展商没有对应联系人信息");
        }
        List<ExhibitorContactVO> contactVOS = new ArrayList<>();
        for (SmdmExhibitorContact contact : contactList) {
            ExhibitorContactVO vo = new ExhibitorContactVO();
            vo.conversion(contact);
            // A contact whose id equals the sale's contactId is marked as the agreement contact;
            // all others keep the VO default.
            if (sale.getContactId().equals(contact.getId())) {
                vo.setAgreementContact(true);
            }
            contactVOS.add(vo);
        }
        emailVO.setSaleId(saleId);
        // The type returned is the one stored on the template-project record, and the template id,
        // name and subject come from the template it points to.
        emailVO.setType(emailTemplateProject.getTemplateType());
        emailVO.setTemplateId(emailTemplate.getId());
        emailVO.setTemplateName(emailTemplate.getName());
        emailVO.setTemplateSubject(emailTemplate.getSubject());
        emailVO.setContactVOList(contactVOS);
        return RespBulider.success(emailVO);
    }

    @GetMapping
    @ApiOperation(value = "有效报价单审批详情", httpMethod = "GET", notes = "报价单审批详情")
    public Resp quotationAuditDetail(@ApiParam(required = true, value = "saleId") Integer saleId) {
        if (saleId == null) {
            return RespBulider.badParameter();
        }
        // Builds the quotation approval timeline. An empty detail list returns success with no
        // body rather than an empty timeline.
        List<SmerpBoothAuditDetailExtend> details = boothAuditDetailService.findQuotationDetailAuditBySaleId(saleId);
        if (CollectionUtils.isEmpty(details)) {
            return RespBulider.success();
        }
        List<BoothAuditDetailVO> detailVos = new ArrayList<>();
        // The first detail supplies the applicant and the submission time, shown as a made-up
        // level 0 step ahead of the real approval levels.
        SmerpBoothAuditDetailExtend firstDetail = details.get(0);
        BoothAuditDetailVO firstvo = new BoothAuditDetailVO();
        firstvo.setApplyUserId(firstDetail.getApplyUserId());
        firstvo.setApplyUser(firstDetail.getApplyUser());
        firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        firstvo.setAuditLevel(0);
        detailVos.add(firstvo);
        // Audit type 1 loads every configured quotation approval level for the sale; levels that
        // already have a detail are removed below, so what remains is still pending.
        List<SmerpBoothAuditConfig> configList = auditConfigService.findALLConfigsBySaleId(saleId,1);
        for (SmerpBoothAuditDetailExtend detail : details) {
            for (SmerpBoothAuditConfig auditConfig : configList) {
                // Each detail removes at most one config with the same level. For example, configs
                // at levels 1, 2 and 3 with details at levels 1 and 2 leave only level 3 in the
                // list.
                if (Objects.equals(auditConfig.getAuditLevel(), detail.getAuditLevel() )) {
                    // The break right after remove is needed: continuing the for-each over the
                    // list just changed would normally throw ConcurrentModificationException.
                    configList.remove(auditConfig);
                    break;
                }
            }
            BoothAuditDetailVO vo = new BoothAuditDetailVO();
            vo.conversion(detail);
            detailVos.add(vo);
        }
        // Each remaining config becomes a pending step with only user and level filled in, placed
        // after the recorded steps. The timeline is then level 0, the recorded details and the
        // pending levels.
        if (!CollectionUtils.isEmpty(configList)) {
            for (SmerpBoothAuditConfig config : configList) {
                BoothAuditDetailVO vo = new BoothAuditDetailVO();
                vo.setUserName(config.getUserName());
                vo.setAuditLevel(config.getAuditLevel());
                vo.setUserId(config.getUserId());
                detailVos.add(vo);
            }
        }
        SmerpBoothSale sale = boothSaleService.findById(saleId);
        BoothQuotationAuditVO vo = new BoothQuotationAuditVO();
        // The timeline is wrapped in a VO built from the sale itself, so the response carries the
        // sale fields and the steps together.
        vo.conversion(sale);
        vo.setDetails(detailVos);
        return RespBulider.success(vo);
    }

    @GetMapping
    @ApiOperation(value = "有效合同审批详情", httpMethod = "GET", notes = "合同审批详情")
    public Resp agreementAuditDetail(@ApiParam(required = true, value = "saleId") Integer saleId) {
        if (saleId == null) {
            return RespBulider.badParameter();
        }
        // Same timeline algorithm as quotationAuditDetail, applied to agreement details and to
        // configs loaded with audit type 2.
        List<SmerpBoothAuditDetailExtend> details = boothAuditDetailService.findAgreementDetailBySaleId(saleId);
        if (CollectionUtils.isEmpty(details)) {
            return RespBulider.success();
        }
        List<BoothAuditDetailVO> detailVos = new ArrayList<>();
        SmerpBoothAuditDetail firstDetail = details.get(0);
        BoothAuditDetailVO firstvo = new BoothAuditDetailVO();
        firstvo.setApplyUserId(firstDetail.getApplyUserId());
        firstvo.setApplyUser(firstDetail.getApplyUser());
        firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        firstvo.setAuditLevel(0);
        detailVos.add(firstvo);
        List<SmerpBoothAuditConfig> configList = auditConfigService.findALLConfigsBySaleId(saleId,2);
        // Here the detail's VO is added before the matching config is removed; the order inside
        // one pass does not change the result, because the removal only affects configList.
        for (SmerpBoothAuditDetail detail : details) {
            BoothAuditDetailVO vo = new BoothAuditDetailVO();
            vo.conversion(detail);
            detailVos.add(vo);
            for (SmerpBoothAuditConfig auditConfig : configList) {
                if (Objects.equals(auditConfig.getAuditLevel(), detail.getAuditLevel() )) {
                    configList.remove(auditConfig);
                    break;
                }
            }
        }
        if (!CollectionUtils.isEmpty(configList)) {
            for (SmerpBoothAuditConfig config : configList) {
                BoothAuditDetailVO vo = new BoothAuditDetailVO();
                vo.setUserName(config.getUserName());
                vo.setUserId(config.getUserId());
                vo.setAuditLevel(config.getAuditLevel());
                detailVos.add(vo);
            }
        }
        SmerpBoothSale sale = boothSaleService.findById(saleId);
        BoothAgreementAuditVO vo = new BoothAgreementAuditVO();
        vo.conversion(sale);
        vo.setDetails(detailVos);
        return RespBulider.success(vo);
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "通过projectId查询对应总项目pdf模版是否已配置完全", httpMethod = "POST", notes = "通过projectId查询对应总项目pdf模版是否已配置完全")
    public Resp findPdfByProjectId(@ApiParam(required = true, value = "projectId") Integer projectId) {
        if (projectId == null) {
            return RespBulider.badParameter();
        }
        // Templates are checked on the project's parent, matching how email templates are chosen.
        SmerpProjectBooth projectBooth = projectBoothService.findById(projectId);
        if (ObjectUtils.isNull(projectBooth)) {
            return RespBulider.failure("5106");
        }
        List<SmerpBoothTemplateProject> templateProjects = templateProjectService.findListByParams(projectBooth.getParentId(), null);
        // The project counts as fully configured only when the parent has more than four PDF
        // templates. For example, four templates still return the "not fully configured" failure,
        // and five return success.
        if (!CollectionUtils.isEmpty(templateProjects) && templateProjects.size() > 4) {
            return RespBulider.success();
        }
        return RespBulider.failure("500","当前项目的总项目的PDF配置没配置完全！");
    }

    @PostMapping
    @ApiOperation(value = "通过saleId更换展位销售、订单信息", httpMethod = "POST", notes = "通过saleId更换展位销售、订单信息")
    public Resp createSupplyAgreement(@RequestBody BoothSaleReplaceFieldDTO replaceFieldDTO) throws Exception {
        // The DTO comes in as a JSON body; only saleId is checked here, and the remaining fields
        // are applied by changeSaleInfo.
        if (replaceFieldDTO.getSaleId() == null) {
            return RespBulider.badParameter();
        }
        String url = boothSaleService.changeSaleInfo(replaceFieldDTO, getSession());
        // A blank URL from the service means the change failed. Otherwise the raw URL is returned
        // as is, without the viewer prefix the notice endpoints add.
        if(StringUtil.isBlank(url)) {
            return RespBulider.failure();
        }
        return RespBulider.success(url);
    }

    @PostMapping
    @ApiOperation(value = "回传补充协议", httpMethod = "POST", notes = "回传补充协议")
    public Resp uploadSupplyAgreement(@RequestParam("file") MultipartFile file,
                                      @ApiParam(required = true, value = "展位销售id") Integer saleId) throws IOException {
        // Same upload guard as uploadBothAgreement; storing and linking the supplementary
        // agreement is left to the service.
        if (file == null || file.isEmpty()) {
            return RespBulider.failure("500", "文件不存在！");
        }
        boolean result = boothSaleService.uploadSupplyAgreement(file, saleId, getSession());
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "回传说明函", httpMethod = "POST", notes = "回传补充协议")
    public Resp uploadDescriptionForm(@RequestParam("file") MultipartFile file,
                                      @ApiParam(required = true, value = "展位销售id") Integer saleId) throws IOException {
        // Uploads the description letter through its own service method, with the same empty-file
        // guard and boolean result.
        if (file == null || file.isEmpty()) {
            return RespBulider.failure("500", "文件不存在！");
        }
        boolean result = boothSaleService.uploadDescriptionForm(file, saleId, getSession());
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "通过saleId回滚展位销售、订单信息", httpMethod = "POST", notes = "通过saleId回滚展位销售、订单信息")
    public Resp rollBackSupplyAgreement(Integer saleId) throws Exception {
        // Reverses a supplementary-agreement change for one sale; any false result becomes a
        // generic failure.
        if (saleId == null) {
            return RespBulider.badParameter();
        }
        boolean result = boothSaleService.rollBackSupplyAgreement(saleId, getSession());
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    @ApiOperation(value = "创建展位销售并提交预订审核", httpMethod = "POST", notes = "创建展位销售并提交预订审核")
    @PostMapping
    public Resp createBoothSaleAndSubmitBookAudit(@ModelAttribute SmerpBoothSale boothSale) {
        // Third create-and-submit variant, leading into booking approval, with the same unpaid,
        // owner and agent preparation as the quotation and agreement variants.
        boothSale.setUnpaidAmount(boothSale.getActualAmount());
        boothSale.setUserId(getSession().getUserId());
        if (getSession().getAgent() != null  && getSession().getAgent()) {
            SmdmUser user = userService.findSmdmUserById(getSession().getUserId());
            boothSale.setAgentFlag(Boolean.TRUE);
            boothSale.setAgentId(user.getAgentId());
        }
        boothSaleService.createBoothSaleAndSubmitBookAudit(boothSale, getSession());
        return RespBulider.success();
    }

    @ApiOperation(value = "更新展位销售并提交预订审核", httpMethod = "POST", notes = "更新展位销售并提交预订审核")
    @PostMapping
    public Resp modifyBoothSaleAndSubmitBookAudit(@ModelAttribute SmerpBoothSale boothSale) {
        // Although named as an update, this only prepares the posted record and calls
        // submitBookAudit. The same service method receives a stored record from submitBookAudit
        // below.
        if (boothSale.getId() == null) {
            return RespBulider.badParameter();
        }
        boothSale.setUnpaidAmount(boothSale.getActualAmount());
        boothSale.setUserId(getSession().getUserId());
        if (getSession().getAgent() != null  && getSession().getAgent()) {
            SmdmUser user = userService.findSmdmUserById(getSession().getUserId());
            boothSale.setAgentFlag(Boolean.TRUE);
            boothSale.setAgentId(user.getAgentId());
        }
        boothSaleService.submitBookAudit(boothSale, getSession());
        return RespBulider.success();

    }

    @ApiOperation(value = "提交预订审核", httpMethod = "POST", notes = "提交预订审核")
    @PostMapping
    public Resp submitBookAudit(@ApiParam(required = true, value = "saleId") Integer saleId) {
        // Submits the record as it is stored rather than as posted, so unpaidAmount, userId and
        // agent fields are not recalculated here; saleId is not null-checked before the lookup.
        SmerpBoothSale boothSale = boothSaleService.findById(saleId);
        boothSaleService.submitBookAudit(boothSale, getSession());
        return RespBulider.success();

    }
}
