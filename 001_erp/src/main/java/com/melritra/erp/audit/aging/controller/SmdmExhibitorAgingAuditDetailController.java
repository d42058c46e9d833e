/*
 * Handles delay approval records. It serves paged lists of approvals assigned to the user or
 * applied for by the user, approval actions from the PC session or from a WeChat number, a detail
 * view, and a reminder message. The list endpoints fill a filter object from the caller's
 * identity, page it through `selectPageByPageParam`, then convert each row into a view object. The
 * detail view builds a timeline from all rows sharing the record's unique id. It starts with a
 * level-0 applicant entry, then one entry per existing row, then one pending entry for each
 * configured level that has no row yet.
 */
package com.melritra.erp.audit.aging.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeLogin;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditConfig;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditDetail;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditDetailExtend;
import com.melritra.erp.audit.aging.service.SmdmExhibitorAgingAuditConfigService;
import com.melritra.erp.audit.aging.service.SmdmExhibitorAgingAuditDetailService;
import com.melritra.erp.audit.aging.vo.AgingAuditDetailVO;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.annotation.HasWechatUserIdUri;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgingType;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgingTypeService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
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

/**
 * <p>
 * 展商跟进延期审批详情 前端控制器
 * </p>
 *
 * @description 延期审批控制器
 */
@RestController
@Api(tags = "展商跟进延期审批")
public class SmdmExhibitorAgingAuditDetailController extends BaseController {

    @Autowired
    private SmdmExhibitorAgingAuditDetailService detailService;
    @Autowired
    private SmdmExhibitorAgingAuditConfigService configService;
    @Autowired
    private SmdmUserService userService;
    @Autowired
    private CompanyWechatService wechatService;
    @Autowired
    private SmdmExhibitorBaseInfoService baseInfoService;
    @Autowired
    private SmdmExhibitorAgingTypeService typeService;

    /**
     * 我的审批-分页
     *
     * @param detail
     * @return
     */
    @PostMapping
    @ApiOperation(value = "我的审批-分页", httpMethod = "POST", notes = "我的审批")
    public Resp<PageInfo> myAuditList(@ModelAttribute SmdmExhibitorAgingAuditDetailExtend detail) {
        // Whatever user id the form binds is replaced by the session user, so this list always
        // shows approvals assigned to the logged-in user.
        detail.setUserId(getSession().getUserId());
        PageInfo<SmdmExhibitorAgingAuditDetailExtend> page = detailService.selectPageByPageParam(detail);
        List<AgingAuditDetailVO> vos = new ArrayList<>();
        for (SmdmExhibitorAgingAuditDetail auditDetail : page.getList()) {
            AgingAuditDetailVO vo = new AgingAuditDetailVO();
            vo.conversion(auditDetail);
            vos.add(vo);
        }
        // `PageInfoUtil.conversion` builds the returned page from the queried page and the
        // converted view list.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 手机端
     *
     * @param detail
     * @param wechatNo
     * @return
     */
    @HasWechatUserIdUri
    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "我的审核列表 -- 延期审批-手机分页", httpMethod = "POST", notes = "我的审核列表 --延期审批-手机分页")
    public Resp<PageInfo> weixinMyAuditList(@ModelAttribute SmdmExhibitorAgingAuditDetailExtend detail,
                                            @ApiParam(required = true, value = "微信No") String wechatNo) {
        // With no login session, the caller is identified by looking up the user bound to the
        // WeChat number, and an unmatched number returns failure code "5100".
        SmdmUser user = userService.queryWeixinObject(wechatNo);
        if (user == null) {
            return RespBulider.failure("5100");
        }
        detail.setUserId(user.getId());
        PageInfo<SmdmExhibitorAgingAuditDetailExtend> page = detailService.selectPageByPageParam(detail);
        List<AgingAuditDetailVO> vos = new ArrayList<>();
        for (SmdmExhibitorAgingAuditDetailExtend auditDetail : page.getList()) {
            AgingAuditDetailVO vo = new AgingAuditDetailVO();
            vo.conversion(auditDetail);
            // Unlike the PC list, the audit time is set after conversion, using the
            // `DateUtil.toTime` format for the mobile client.
            vo.setAuditTime(DateUtil.toTime(auditDetail.getAuditTime()));
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 我申请的审批-分页
     *
     * @param detail
     * @return
     */
    @PostMapping
    @ApiOperation(value = "我申请的审批-分页", httpMethod = "POST", notes = "我申请的审批-分页")
    public Resp<PageInfo> myApplyAuditList(@ModelAttribute SmdmExhibitorAgingAuditDetailExtend detail) {
        // Filtering by applicant rather than approver, plus the `isMyApply` flag, makes the
        // service return requests the user submitted.
        detail.setApplyUserId(getSession().getUserId());
        detail.setIsMyApply(ErpConstant.STATUS_NORMAL);
        PageInfo<SmdmExhibitorAgingAuditDetailExtend> page = detailService.selectPageByPageParam(detail);
        List<AgingAuditDetailVO> vos = new ArrayList<>();
        for (SmdmExhibitorAgingAuditDetail auditDetail : page.getList()) {
            AgingAuditDetailVO vo = new AgingAuditDetailVO();
            vo.conversion(auditDetail);
            vo.setAuditTime(DateUtil.toTime(auditDetail.getAuditTime()));
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 审批
     *
     * @return
     */
    @PostMapping
    @ApiOperation(value = "审批--pc", httpMethod = "POST", notes = "审批")
    public Resp delayAudit(Integer id,
                           @ApiParam(required = true, value = "审批结果") Integer auditResult,
                           @ApiParam(required = false, value = "审批描述") String auditDesc) throws ParseException {
        Resp resp = new Resp();
        if (id == null || auditResult == null) {
            return RespBulider.badParameter();
        }
        // The stored row is loaded and then given the new result, description and a server-side
        // audit time before the service applies the approval for the session user.
        SmdmExhibitorAgingAuditDetail detail = detailService.findById(id);
        detail.setAuditDesc(auditDesc);
        detail.setAuditResult(auditResult);
        detail.setAuditTime(new Date());
        // The service decides whether the approval is accepted, and a false result is returned as
        // a plain failure.
        boolean result = detailService.audit(detail, getSession());
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    /**
     * 审批-微信
     *
     * @return
     */
    @ExculdeLogin
    @GetMapping
    @ApiOperation(value = "审批-手机", httpMethod = "GET", notes = "审批-手机")
    public Resp weixinAudit(@ApiParam(required = true, value = "审核详情id") Integer id,
                            @ApiParam(required = true, value = "审批结果") Integer auditResult,
                            @ApiParam(required = true, value = "微信No") String wechatNo,
                            @ApiParam(required = true, value = "审批描述") String auditDesc) throws ParseException {
        // This endpoint has no login session, so the WeChat number is required and `weixinAudit`
        // uses it instead of a session to identify the approver.
        if (id == null || auditResult == null || StringUtil.isEmpty(wechatNo)) {
            return RespBulider.badParameter();
        }
        SmdmExhibitorAgingAuditDetail detail = detailService.findById(id);
        detail.setAuditDesc(auditDesc);
        detail.setAuditResult(auditResult);
        detail.setAuditTime(new Date());
        boolean result = detailService.weixinAudit(detail, wechatNo);
        if (result) {
            return RespBulider.success();
        }
        return RespBulider.failure();
    }

    /**
     * 详情
     *
     * @param detailId
     * @return
     */
    @HasWechatUserIdUri
    @ExculdeLogin
    @GetMapping
    @ApiOperation(value = "详情", httpMethod = "GET", notes = "详情")
    public Resp tobeAudit(@ApiParam(required = true, value = "审批id") Integer detailId) {
        if (detailId == null) {
            return RespBulider.badParameter();
        }
        // Each lookup in the chain must succeed: a missing record, exhibitor or delay type returns
        // failure before any timeline is built.
        SmdmExhibitorAgingAuditDetail auditDetail = detailService.findById(detailId);
        if (Objects.isNull(auditDetail)) {
            return RespBulider.failure();
        }
        AgingAuditDetailVO detailVO = new AgingAuditDetailVO();
        SmdmExhibitorBaseinfo baseinfo = baseInfoService.findById(auditDetail.getExhibitorId());
        if (Objects.isNull(baseinfo)) {
            return RespBulider.failure();
        }
        detailVO.setExhibitorName(baseinfo.getName());
        SmdmExhibitorAgingType agingType = typeService.findById(auditDetail.getAgingTypeId());
        if (Objects.isNull(agingType)) {
            return RespBulider.failure();
        }
        detailVO.setAgingDays(agingType.getDays());
        detailVO.setAgingName(agingType.getName());
        detailVO.conversion(auditDetail);
        // Every row sharing this unique id belongs to the same application. If none are found,
        // success is returned with no data, and the partly filled view is discarded.
        List<SmdmExhibitorAgingAuditDetail> details = detailService.findByUniqueId(auditDetail.getUniqueId());
        if (CollectionUtils.isEmpty(details)) {
            return RespBulider.success();
        }
        List<AgingAuditDetailVO> detailVos = new ArrayList<>();
        // The first row supplies the applicant and creation time, and it becomes a synthetic
        // level-0 entry placed ahead of the approval levels.
        SmdmExhibitorAgingAuditDetail firstDetail = details.get(0);
        AgingAuditDetailVO firstvo = new AgingAuditDetailVO();
        firstvo.setApplyUserId(firstDetail.getApplyUserId());
        firstvo.setApplyUser(firstDetail.getApplyUser());
        firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
        firstvo.setAuditLevel(0);
        SmdmUser smdmUser = userService.findSmdmUserById(firstDetail.getApplyUserId());
        if (ObjectUtils.isNotNull(smdmUser)) {
            firstvo.setWechatNo(smdmUser.getWeixinNo());
        }
        detailVos.add(firstvo);
        // This list is changed below as levels are matched, so `findByAgingTypeId` must return a
        // modifiable list.
        List<SmdmExhibitorAgingAuditConfig> configList = configService.findByAgingTypeId(auditDetail.getAgingTypeId());
        for (SmdmExhibitorAgingAuditDetail detail : details) {
            AgingAuditDetailVO vo = new AgingAuditDetailVO();
            SmdmUser user = userService.findSmdmUserById(detail.getUserId());
            if (ObjectUtils.isNotNull(user)) {
                vo.setWechatNo(user.getWeixinNo());
            }
            vo.conversion(detail);
            vo.setAuditTime(DateUtil.toDate(detail.getAuditTime()));
            detailVos.add(vo);
            // At most one config is removed per row, and the break after `remove` stops the loop,
            // so the iteration never goes on over the changed list. Example: configured levels 1,
            // 2 and 3 with rows at levels 1 and 2 leave only level 3 in the list.
            for (SmdmExhibitorAgingAuditConfig auditConfig : configList) {
                if (Objects.equals(detail.getAuditLevel(), auditConfig.getAuditLevel())) {
                    configList.remove(auditConfig);
                    break;
                }
            }
        }
        // Configs left here are levels no row has reached yet, so they are added as pending
        // entries showing only the configured level and approver.
        if (!CollectionUtils.isEmpty(configList)) {
            for (SmdmExhibitorAgingAuditConfig config : configList) {
                AgingAuditDetailVO vo = new AgingAuditDetailVO();
                vo.setAuditLevel(config.getAuditLevel());
                vo.setUserId(config.getUserId());
                vo.setUserName(config.getUserName());
                detailVos.add(vo);
            }
        }
        detailVO.setDetails(detailVos);
        return RespBulider.success(detailVO);
    }

    /**
     * 催一下审批
     *
     * @param detailId
     * @param userId
     * @return
     */
    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "催一下审批", httpMethod = "POST", notes = "催一下审批")
    public Resp cuiAudit(@ApiParam(required = true, value = "详情id") Integer detailId,
                         @ApiParam(required = true, value = "审核人Id") Integer userId) {
        // The user id names the approver to remind, and both ids must point to existing records
        // before anything is sent.
        if (detailId == null || userId == null) {
            return RespBulider.badParameter();
        }
        SmdmExhibitorAgingAuditDetail auditDetail = detailService.findById(detailId);
        if (Objects.isNull(auditDetail)) {
            return RespBulider.failure();
        }
        SmdmUser user = userService.findSmdmUserById(userId);
        if (Objects.isNull(user)) {
            return RespBulider.failure();
        }
        SmdmExhibitorBaseinfo baseinfo = baseInfoService.findById(auditDetail.getExhibitorId());
        if (Objects.isNull(baseinfo)) {
            return RespBulider.failure();
        }
        // The reminder goes to the given user as a WeChat message built from the exhibitor and the
        // approval record.
        wechatService.sendApplyDelayWx(user, baseinfo, auditDetail);
        return RespBulider.success();
    }
}
