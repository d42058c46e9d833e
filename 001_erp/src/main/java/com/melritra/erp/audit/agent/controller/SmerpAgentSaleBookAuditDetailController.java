/*
 * Serves HTTP endpoints for agent-sale booking audits: viewing one audit's step timeline,
 * recording an approver's decision, paging through audit lists, and sending a reminder. The
 * decision endpoints load a detail, stamp the result, description and current time on it, and pass
 * it to the detail service. The mobile variant identifies the approver by wechatNo and the PC
 * variant by the session. The three list endpoints differ only in which user filter they force
 * onto the bound query model before paging. Each converts its rows to BoothAuditDetailVO, adding
 * exhibitorName parsed from the row's JSON auditContent.
 */
package com.melritra.erp.audit.agent.controller;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeLogin;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditConfig;
import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditDetail;
import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditDetailExtend;
import com.melritra.erp.audit.agent.service.SmerpAgentSaleBookAuditConfigService;
import com.melritra.erp.audit.agent.service.SmerpAgentSaleBookAuditDetailService;
import com.melritra.erp.audit.booth.vo.BoothAuditDetailVO;
import com.melritra.erp.audit.booth.vo.BoothQuotationAuditVO;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.annotation.HasWechatUserIdUri;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.wechat.service.CompanyWechatService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "代理销售预订审批")
public class SmerpAgentSaleBookAuditDetailController extends BaseController {

    @Autowired
    private SmerpAgentSaleBookAuditDetailService auditDetailService;

    @Autowired
    private SmerpAgentSaleBookAuditConfigService configService;

    @Autowired
    private SmerpBoothSaleService boothSaleService;

    @Autowired
    private SmdmUserService userService;

    @Autowired
    private CompanyWechatService companyWechatService;

    @HasWechatUserIdUri
    @ExculdeLogin
    @GetMapping
    @ApiOperation(value = "审批详情", httpMethod = "GET", notes = "审批详情")
    public Resp auditDetail(
            @ApiParam(required = true, value = "detailId") Integer detailId) {
        // Rejects a missing id before any lookup. An unknown id instead yields the generic failure
        // below.
        if (detailId == null) {
            return RespBulider.badParameter();
        }

        SmerpAgentSaleBookAuditDetail auditDetail = this.auditDetailService.findById(detailId);
        if (ObjectUtils.isNull(auditDetail)) {
            return RespBulider.failure();
        }

        // Builds a query model carrying only sale id, type and unique id, so findByModel returns
        // every record sharing those three values, not just the requested one.
        SmerpAgentSaleBookAuditDetailExtend detailExtend = new SmerpAgentSaleBookAuditDetailExtend();
        detailExtend.setSaleId(auditDetail.getSaleId());
        detailExtend.setType(auditDetail.getType());
        detailExtend.setUniqueId(auditDetail.getUniqueId());
        List<SmerpAgentSaleBookAuditDetailExtend> details = this.auditDetailService.findByModel(detailExtend);

        // The "5103" code separates an empty sibling query from the unknown-id failure above.
        if (CollectionUtils.isEmpty(details)) {
            return RespBulider.failure("5103");
        }


        List<BoothAuditDetailVO> detailVos = new ArrayList<>();

        //申请人信息
        SmerpAgentSaleBookAuditDetailExtend firstDetail = details.get(0);
        BoothAuditDetailVO firstvo = new BoothAuditDetailVO();
        firstvo.setApplyUserId(firstDetail.getApplyUserId());
        firstvo.setApplyUser(firstDetail.getApplyUser());
        firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        // Level 0 marks the applicant entry, which is added ahead of every step entry.
        firstvo.setAuditLevel(0);
        detailVos.add(firstvo);
        // The wechat number is filled only when the applicant's user record exists. Otherwise it
        // stays unset.
        SmdmUser smdmUser = this.userService.findSmdmUserById(firstDetail.getApplyUserId());
        if (ObjectUtils.isNotNull(smdmUser)) {
            firstvo.setWechatNo(smdmUser.getWeixinNo());
        }


        //配置信息
        List<SmerpAgentSaleBookAuditConfig> configList = this.configService.findALLConfigsBySaleId(auditDetail.getSaleId(), auditDetail.getType());


        for (SmerpAgentSaleBookAuditDetailExtend detail : details) {
            BoothAuditDetailVO vo = new BoothAuditDetailVO();
            SmdmUser user = this.userService.findSmdmUserById(detail.getUserId());
            if (ObjectUtils.isNotNull(user)) {
                vo.setWechatNo(user.getWeixinNo());
            }


            // Removes at most one config whose level equals this record's level. The break right
            // after remove stops the for-each from continuing over a list it has just changed.
            // That would otherwise throw ConcurrentModificationException.
            for (SmerpAgentSaleBookAuditConfig auditConfig : configList) {
                if (Objects.equals(auditConfig.getAuditLevel(), detail.getAuditLevel())) {
                    configList.remove(auditConfig);
                    break;
                }
            }
            // The wechat number is set before conversion copies the record's own fields into the
            // entry.
            vo.conversion(detail);
            detailVos.add(vo);

        }


        // The configs that remain are levels with no record yet. They are appended as pending
        // entries with only name, level and user id. For example, configured levels 1, 2 and 3
        // with records at levels 1 and 2 leave level 3 as one pending entry after the two recorded
        // steps.
        if (!CollectionUtils.isEmpty(configList)) {
            for (SmerpAgentSaleBookAuditConfig config : configList) {
                BoothAuditDetailVO vo = new BoothAuditDetailVO();
                vo.setUserName(config.getUserName());
                vo.setAuditLevel(config.getAuditLevel());
                vo.setUserId(config.getUserId());
                detailVos.add(vo);
            }
        }

        // The wrapper's creator, creation time and audit content all come from the same first
        // record as the applicant entry.
        BoothQuotationAuditVO vo = new BoothQuotationAuditVO();
        vo.setCreateBy(firstDetail.getCreateBy());
        vo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        vo.setAuditContent(firstDetail.getAuditContent());
        vo.setDetails(detailVos);

        return RespBulider.success(vo);
    }

    @ExculdeLogin
    @PostMapping
    @HasWechatUserIdUri
    @ApiOperation(value = "代理预订审批-手机", httpMethod = "GET", notes = "代理预订审批-手机")
    public Resp weixinBookAudit(
            @ApiParam(required = true, value = "展位销售审核Id") Integer id,
            @ApiParam(required = true, value = "审批结果") Integer auditResult,
            @ApiParam(required = true, value = "微信No") String wechatNo,
            @ApiParam(required = true, value = "审批描述") String auditDesc) throws ParseException {
        // The description is the only parameter that may be empty. The wechat number must be
        // present because the service uses it alongside the detail.
        if (id == null || auditResult == null || StringUtil.isEmpty(wechatNo)) {
            return RespBulider.badParameter();
        }

        SmerpAgentSaleBookAuditDetail auditDetail = this.auditDetailService.findById(id);
        // Stamps the decision and the server's current time on the loaded detail. The service's
        // boolean result maps straight to success or failure.
        auditDetail.setAuditDesc(auditDesc);
        auditDetail.setAuditResult(auditResult);
        auditDetail.setAuditTime(new Date());
        boolean result = this.auditDetailService.weixinAudit(auditDetail, wechatNo);
        if (result) {
            return RespBulider.success();
        } else {
            return RespBulider.failure();
        }

    }

    @PostMapping
    @ApiOperation(value = "代理预订审批-PC", httpMethod = "GET", notes = "代理预订审批-PC")
    public Resp bookAudit(
            @ApiParam(required = true, value = "展位销售审核Id") Integer id,
            @ApiParam(required = true, value = "审批结果") Integer auditResult,
            @ApiParam(required = true, value = "审批描述") String auditDesc) throws ParseException {
        Resp resp = new Resp();
        if (id == null || auditResult == null) {
            return RespBulider.badParameter();
        }
        // Same flow as the mobile decision, except that the session is passed in place of a wechat
        // number.
        SmerpAgentSaleBookAuditDetail detail = this.auditDetailService.findById(id);
        detail.setAuditDesc(auditDesc);
        detail.setAuditResult(auditResult);
        detail.setAuditTime(new Date());
        boolean result = this.auditDetailService.audit(detail, getSession());
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    @HasWechatUserIdUri
    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "我的审核列表 -- 代理预订审批-手机分页", httpMethod = "POST", notes = "我的审核列表 -- 代理预订审批-手机分页")
    public Resp<PageInfo> weixinMyAuditList(
            @ModelAttribute SmerpAgentSaleBookAuditDetailExtend detail,
            @ApiParam(required = true, value = "微信No") String wechatNo) {

        // Resolves the wechat number to a user, answering "5100" when no user matches.
        SmdmUser user = this.userService.queryWeixinObject(wechatNo);
        if (user == null) {
            return RespBulider.failure("5100");
        }

        // Setting userId after binding replaces any value the client sent, so the page only covers
        // this user's audit records.
        detail.setUserId(user.getId());
        PageInfo<SmerpAgentSaleBookAuditDetailExtend> page = this.auditDetailService.selectPageByPageParam(detail);

        List<BoothAuditDetailVO> vos = new ArrayList<>();

        for (SmerpAgentSaleBookAuditDetailExtend boothAuditDetail : page.getList()) {
            BoothAuditDetailVO vo = new BoothAuditDetailVO();
            // auditContent is parsed as a JSON object, and exhibitorName is read from it.
            JSONObject object = JSONObject.parseObject(boothAuditDetail.getAuditContent());
            String exhibitorName = object.getString("exhibitorName");
            // exhibitorName is set after conversion, so the value parsed from JSON is the one the
            // entry keeps.
            vo.conversion(boothAuditDetail);
            vo.setExhibitorName(exhibitorName);
            vos.add(vo);
        }

        // The raw List cast lets the VO list take the place of the entity list when the result
        // page is built from the service page.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);

        return RespBulider.success(pageInfo);
    }


    @PostMapping
    @ApiOperation(value = "我的审核列表 -分页", httpMethod = "POST", notes = "我的审核列表 -分页")
    public Resp<PageInfo> myAuditList(
            @ModelAttribute SmerpAgentSaleBookAuditDetailExtend detail) {
        // Same as the mobile list, but the user comes from the session, which again overrides any
        // bound userId.
        detail.setUserId(getSession().getUserId());

        PageInfo<SmerpAgentSaleBookAuditDetailExtend> page = this.auditDetailService.selectPageByPageParam(detail);
        List<BoothAuditDetailVO> vos = new ArrayList<>();

        for (SmerpAgentSaleBookAuditDetailExtend auditDetail : page.getList()) {
            BoothAuditDetailVO vo = new BoothAuditDetailVO();
            JSONObject object = JSONObject.parseObject(auditDetail.getAuditContent());
            vo.conversion(auditDetail);
            String exhibitorName = object.getString("exhibitorName");
            vo.setExhibitorName(exhibitorName);
            vos.add(vo);
        }

        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);

        return RespBulider.success(pageInfo);
    }


    @PostMapping
    @ApiOperation(value = "我发起的审核列表 -- 展位销售-分页", httpMethod = "POST", notes = "我发起的审核列表 -- 展位销售-分页")
    public Resp<PageInfo> myApplyAuditList(
            @ModelAttribute SmerpAgentSaleBookAuditDetailExtend detail) {
        // Filters by applicant instead of approver, and sets isMyApply so the service query can
        // tell this listing apart from the approver lists.
        detail.setApplyUserId(getSession().getUserId());
        detail.setIsMyApply(ErpConstant.STATUS_NORMAL);

        PageInfo<SmerpAgentSaleBookAuditDetailExtend> page = this.auditDetailService.selectPageByPageParam(detail);
        List<BoothAuditDetailVO> vos = new ArrayList<>();
        for (SmerpAgentSaleBookAuditDetailExtend auditDetail : page.getList()) {
            BoothAuditDetailVO vo = new BoothAuditDetailVO();
            // Unlike the other two lists, conversion runs before parsing here. exhibitorName is
            // still assigned last.
            vo.conversion(auditDetail);

            JSONObject object = JSONObject.parseObject(auditDetail.getAuditContent());
            String exhibitorName = object.getString("exhibitorName");
            vo.setExhibitorName(exhibitorName);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);

        return RespBulider.success(pageInfo);
    }

    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "催一下审批", httpMethod = "POST", notes = "催一下审批")
    public Resp cuiAudit(
            @ApiParam(required = true, value = "detailId") Integer detailId,
            @ApiParam(required = true, value = "审核人Id") Integer userId) {
        // Both ids are required. The approver is chosen by the caller rather than read from the
        // detail.
        if (detailId == null || userId == null) {
            return RespBulider.badParameter();
        }

        SmdmUser user = this.userService.findSmdmUserById(userId);
        SmerpAgentSaleBookAuditDetail auditDetail = this.auditDetailService.findById(detailId);
        // The sale is found through the detail's sale id, so the detail lookup must come first.
        SmerpBoothSale sale = this.boothSaleService.findById(auditDetail.getSaleId());


        // Reuses the booking notification builder with the sale creator as sender, adding a
        // reminder marker text to the message.
        this.companyWechatService.bulidAndSendBoothSaleBook(user, sale,
                sale.getCreateBy(), auditDetail, "（催一下）");

        return RespBulider.success();
    }


}
