/*
 * Exposes POST endpoints for exhibitor records: lookups, paged lists, create and edit,
 * company-name duplicate checks, reassigning the follow-up owner, sending template emails and
 * merging records. Each endpoint checks its parameters, hands the work to a service and wraps the
 * outcome with RespBulider. Read endpoints turn each entity row into an ExhibitorBaseInfoVO,
 * mostly through its conversion method. The inherited session supplies the values that narrow or
 * shape results: the agent and agent-admin flags, the current user id and a comma-separated list
 * of exhibition ids. Paged endpoints take the service's PageInfo and return a new PageInfo that
 * holds the VO list.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmerpRole;
import com.melritra.erp.basic.bean.SmerpUserRole;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.basic.service.SmerpRoleService;
import com.melritra.erp.basic.service.SmerpUserRoleService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.common.utils.DaysUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfoExtend;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContact;
import com.melritra.erp.exhibitionArea.exhibitor.dto.ExhibitorEmail;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgingTypeService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorBaseInfoVO;
import com.melritra.erp.template.email.service.SmerpEmailTemplateWebpowerService;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Each endpoint answers "no rows" or "not found" with a success response that carries no data, not
 * an empty list, so callers must handle a missing body.
 */
@RestController
@Api(tags = "展商管理")
public class SmdmExhibitorBaseInfoController extends BaseController {

    /**
     * Supplies the list, page, save, update, reassignment and merge operations that most endpoints
     * here delegate to.
     */
    @Autowired
    private SmdmExhibitorBaseInfoService exhibitorBaseInfoService;
    @Autowired
    private SmdmExhibitorContactService smdmExhibitorContactService;
    @Autowired
    private SmerpEmailTemplateWebpowerService smerpEmailTemplateWebpowerService;
    /**
     * Used together with smerpUserRoleService in myExhibitors to find the users who hold the agent
     * role.
     */
    @Autowired
    private SmerpRoleService roleService;
    @Autowired
    private SmerpUserRoleService smerpUserRoleService;
    @Autowired
    private SmdmUserService userService;
    /**
     * Supplies the day count that createExhibitor adds to the current date to get the follow-up
     * effective date for agents.
     */
    @Autowired
    private SmdmExhibitorAgingTypeService agingTypeService;

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "展商查询", httpMethod = "POST", notes = "展商查询")
    public Resp<List<ExhibitorBaseInfoVO>> exhibitorAll(@ModelAttribute SmdmExhibitorBaseinfo baseInfo) {
        // The bound request model acts as the filter, so any field the client leaves unset does
        // not narrow the result.
        List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.findByModel(baseInfo);
        if (CollectionUtils.isEmpty(list)) {
            return RespBulider.success();
        }
        List<ExhibitorBaseInfoVO> vos = new ArrayList<>();
        for (SmdmExhibitorBaseinfo info : list) {
            ExhibitorBaseInfoVO vo = new ExhibitorBaseInfoVO();
            vo.conversion(info);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "我负责的展商", httpMethod = "POST", notes = "我负责的展商")
    public Resp<List<ExhibitorBaseInfoVO>> myExhibitors(@ModelAttribute SmdmExhibitorBaseinfo baseInfo) {
        // userIds stays null for non-admin users, and for admins when no agent role is found; the
        // service then gets null instead of a user list.
        List<Integer> userIds = null;
        if (getSession().getAgentAdmin()) {
            SmerpRole role = new SmerpRole();
            role.setAgent(true);
            List<SmerpRole> list = roleService.selectByRole(role);
            if (ArrayUtil.isNotEmpty(list)) {
                // Only the first role returned is used, even if several roles have the agent flag
                // set.
                Integer roleId = list.get(0).getId();
                List<SmerpUserRole> smerpUserRoles = smerpUserRoleService.listByRoleId(roleId);
                // Collects the user id of every user holding that role, so an agent admin sees
                // exhibitors across all agent users.
                userIds = smerpUserRoles.stream().map(f -> f.getUserId()).collect(Collectors.toList());
            }
        } else {
            // Non-admins see only the exhibitors they follow up, and this replaces any followUpId
            // the client sent in the request.
            baseInfo.setFollowUpId(getSession().getUserId());
        }
        List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.findByModel(baseInfo, userIds);
        if (CollectionUtils.isEmpty(list)) {
            return RespBulider.success();
        }
        List<ExhibitorBaseInfoVO> vos = new ArrayList<>();
        for (SmdmExhibitorBaseinfo info : list) {
            ExhibitorBaseInfoVO vo = new ExhibitorBaseInfoVO();
            // conversion runs after this line, so anything it writes to the same field replaces
            // the value set here.
            vo.setFollowUpEffectiveDate(DateUtil.toDate(info.getFollowUpEffectiveDate()));
            vo.conversion(info);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "展商查询分页", httpMethod = "POST", notes = "展商查询分页")
    public Resp<PageInfo> exhibitorList(@ModelAttribute SmdmExhibitorBaseinfoExtend smdmExhibitorBaseinfo) {
        // The session holds exhibition ids as one string, for example "3,7", which becomes the
        // list [3, 7]; a piece that is not a plain integer, such as " 7", makes Integer.valueOf
        // throw.
        String exhibitionIds = getSession().getExhibitionIds();
        if(StringUtil.isNotBlank(exhibitionIds)){
            String[]  split =exhibitionIds.split(",");
            List<Integer> ids = new ArrayList();
            for (String str : split) {
                ids.add(Integer.valueOf(str));
            }
            // Only set when the session has ids; otherwise any exhibition ids bound from the
            // request are left unchanged.
            smdmExhibitorBaseinfo.setExhibitionIds(ids);
        }
        PageInfo<SmdmExhibitorBaseinfoExtend> page = exhibitorBaseInfoService.findItemByPage(smdmExhibitorBaseinfo);
        List<ExhibitorBaseInfoVO> vos = new ArrayList<>();
        for (SmdmExhibitorBaseinfoExtend info : page.getList()) {
            ExhibitorBaseInfoVO vo = new ExhibitorBaseInfoVO();
            vo.conversion(info);
            // These two dates are set after conversion, so they take precedence over whatever
            // conversion put in the same fields.
            vo.setNextContactTime(DateUtil.toDate(info.getNextContactTime()));
            vo.setFollowUpEffectiveDate(DateUtil.toDate(info.getFollowUpEffectiveDate()));
            //限制查看所有展商列表手机号
            if (!Objects.equals(info.getFollowUpId(), getSession().getUserId())) {
                if (StringUtil.isNotBlank(info.getMasterContact())) {
                    // Any run of eleven digits keeps its first three and last four digits, for
                    // example "13812345678" becomes "138****5678"; a shorter number does not match
                    // and is returned unmasked.
                    vo.setMasterContact(info.getMasterContact().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                }
            }
            vos.add(vo);
        }
        // The response page is built from the service page and the VO list in place of the entity
        // list.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "展商查询分页-少部分字段", httpMethod = "POST", notes = "展商查询分页-少部分字段")
    public Resp<PageInfo> exhibitorListSmall(@ModelAttribute SmdmExhibitorBaseinfoExtend smdmExhibitorBaseinfo) {
        // Applies the same exhibition-id scoping from the session as exhibitorList.
        String exhibitionIds = getSession().getExhibitionIds();
        if(StringUtil.isNotBlank(exhibitionIds)){
            String[]  split =exhibitionIds.split(",");
            List<Integer> ids = new ArrayList();
            for (String str : split) {
                ids.add(Integer.valueOf(str));
            }
            smdmExhibitorBaseinfo.setExhibitionIds(ids);
        }
        PageInfo<SmdmExhibitorBaseinfoExtend> page = exhibitorBaseInfoService.findItemByPage(smdmExhibitorBaseinfo);
        List<ExhibitorBaseInfoVO> vos = new ArrayList<>();
        // Only name, short name and exhibitor type are copied, so no contact data needs masking
        // here.
        for (SmdmExhibitorBaseinfo log : page.getList()) {
            ExhibitorBaseInfoVO vo = new ExhibitorBaseInfoVO();
            vo.setName(log.getName());
            vo.setShortName(log.getShortName());
            vo.setExhibitorType(log.getExhibitorType());
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "新增展商", httpMethod = "POST", notes = "新增展商")
    public Resp createExhibitor(@ModelAttribute SmdmExhibitorBaseinfoExtend smdmExhibitorBaseinfo) {
        if (smdmExhibitorBaseinfo == null) {
            return RespBulider.badParameter();
        }
        supplementBasic(smdmExhibitorBaseinfo);
        // The null check keeps a session with no agent flag from failing when the Boolean is
        // unboxed.
        if (getSession().getAgent() != null && getSession().getAgent()) {
            // For agents, the effective date is today plus the returned day count; for example, 30
            // days from 1 March gives 31 March.
            Integer days = agingTypeService.findByTypes(1, ErpApiEnum.AgingType.FOLLOW_UP.getValue());
            smdmExhibitorBaseinfo.setFollowUpAgingType(2);
            try {
                smdmExhibitorBaseinfo.setFollowUpEffectiveDate(DaysUtil.addDate(new Date(), days));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        exhibitorBaseInfoService.save(smdmExhibitorBaseinfo);
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "编辑展商", httpMethod = "POST", notes = "编辑展商")
    public Resp updateExhibitor(@ModelAttribute SmdmExhibitorBaseinfoExtend smdmExhibitorBaseinfo) {
        if (smdmExhibitorBaseinfo == null) {
            return RespBulider.badParameter();
        }
        supplementLastUpdate(smdmExhibitorBaseinfo);
        // The service's Boolean result becomes a success or a generic failure response.
        Boolean result = exhibitorBaseInfoService.update(smdmExhibitorBaseinfo);
        return result ? RespBulider.success() : RespBulider.failure();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "验证公司名称重复", httpMethod = "POST", notes = "验证公司名称重复")
    public Resp checkExhibitorName(@ApiParam(required = false, value = "id") Integer id, @ApiParam(required = true, value = "公司名称") String name, @ApiParam(required = true, value = "展会名称") String exhibitionName) {
        // The company name is only checked for null, so an empty name passes, while a blank
        // exhibition name is rejected.
        if (name == null || StringUtil.isBlank(exhibitionName)) {
            return RespBulider.badParameter();
        }
        // The optional id is passed through to the lookup along with the name and exhibition name.
        List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.findListByExihibitName(name, exhibitionName, id);
        // Both branches return the same "5152" failure, so any match fails whether or not an id is
        // given.
        if (id == null) {
            if (!CollectionUtils.isEmpty(list)) {
                return RespBulider.failure("5152");
            }
        } else {
            if (!CollectionUtils.isEmpty(list)) {
                return RespBulider.failure("5152");
            }
        }
        return RespBulider.success();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "验证公司名称重复", httpMethod = "POST", notes = "验证公司名称重复")
    public Resp checkByName(@ApiParam(required = false, value = "id") Integer id, @ApiParam(required = true, value = "公司名称") String name) {
        if (name == null) {
            return RespBulider.badParameter();
        }
        List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.findListByExihibitName(name, null, id);
        // Agents get a generic "already exists" message for any match, before the owner-specific
        // messages below are reached.
        if (getSession().getAgent() != null && getSession().getAgent() && !CollectionUtils.isEmpty(list)) {
            return RespBulider.failure("500", "该展商已存在");
        }
        // Both branches behave the same way: the first match's follow-up name chooses between the
        // "held by this person" message and the "unassigned" message.
        if (id == null) {
            if (!CollectionUtils.isEmpty(list)) {
                SmdmExhibitorBaseinfo smdmExhibitorBaseinfo = list.get(0);
                String followUpName = smdmExhibitorBaseinfo.getFollowUpName();
                if (StringUtil.isNotBlank(followUpName)) {
                    return RespBulider.failure("500", "当前展商在" + followUpName + "名下，请让他转到你账号下");
                }
                return RespBulider.failure("500", "当前展商未分配，请让展区经理转到你账号下");
            }
        } else {
            if (!CollectionUtils.isEmpty(list)) {
                SmdmExhibitorBaseinfo smdmExhibitorBaseinfo = list.get(0);
                String followUpName = smdmExhibitorBaseinfo.getFollowUpName();
                if (StringUtil.isNotBlank(followUpName)) {
                    return RespBulider.failure("500", "当前展商在" + followUpName + "名下，请让他转到你账号下");
                }
                return RespBulider.failure("500", "当前展商未分配，请让展区经理转到你账号下");
            }
        }
        return RespBulider.success();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "展商详细查询", httpMethod = "POST", notes = "展商详细查询")
    public Resp<ExhibitorBaseInfoVO> getExhibitorById(@ApiParam(required = true, value = "展商id") Integer id) {
        if (id == null) {
            return RespBulider.badParameter();
        }
        SmdmExhibitorBaseinfo smdmExhibitorBaseInfo = exhibitorBaseInfoService.findById(id);
        // An unknown id still returns success, with no VO in it.
        if (smdmExhibitorBaseInfo == null) {
            return RespBulider.success();
        }
        ExhibitorBaseInfoVO vo = new ExhibitorBaseInfoVO();
        vo.conversion(smdmExhibitorBaseInfo);
        return RespBulider.success(vo);
    }

    @PostMapping
    @ApiOperation(value = "重新分配查询", httpMethod = "POST", notes = "重新分配查询")
    public Resp<List<ExhibitorBaseInfoVO>> getExhibitorByIds(@ApiParam(required = true, value = "展商ids") List<Integer> ids) {
        // An empty or missing id list is rejected before the service is called.
        if (ArrayUtil.isEmpty(ids)) {
            return RespBulider.badParameter();
        }
        List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.findByIds(ids);
        List<ExhibitorBaseInfoVO> vos = new ArrayList<>();
        for (SmdmExhibitorBaseinfo info : list) {
            ExhibitorBaseInfoVO vo = new ExhibitorBaseInfoVO();
            vo.conversion(info);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "重新分配", httpMethod = "POST", notes = "重新分配")
    public Resp setExhibitorFollowName(Integer[] ids, Integer userId, String userName, String exhibitionName, Integer agingType) throws ParseException {
        // All five inputs are required; a blank user name or exhibition name fails the same way as
        // a missing id.
        if (ArrayUtil.isEmpty(ids) || userId == null || StringUtil.isBlank(userName)
                || StringUtil.isBlank(exhibitionName) || agingType == null) {
            return RespBulider.badParameter();
        }
        // Arrays.asList wraps the array as a fixed-size list for the service call.
        List<Integer> list = Arrays.asList(ids);
        Boolean result = exhibitorBaseInfoService.setExhibitorFollowName(list, userId, userName, exhibitionName, agingType);
        return result ? RespBulider.success() : RespBulider.failure();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "发送邮件", httpMethod = "POST", notes = "发送邮件")
    public Resp sendEmail(String[] recieverEmails, Integer templateId, Integer exhibitorId) throws IOException, IllegalAccessException {
        // All three inputs are required; an empty recipient array is treated the same as a missing
        // one.
        if (null == templateId || exhibitorId == null || ArrayUtil.isEmpty(recieverEmails)) {
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        // Each address is looked up as a contact of this exhibitor; an address with no matching
        // contact is skipped without any error, so the response is a success even if nothing is
        // sent.
        for (int i = 0; i < recieverEmails.length; i++) {
            String recieverEmail = recieverEmails[i];
            SmdmExhibitorContact smdmExhibitorContact = smdmExhibitorContactService.getByEmailAndExhibitorId(recieverEmail, exhibitorId);
            if (smdmExhibitorContact != null) {
                String recieverName = smdmExhibitorContact.getName();
                // One send call per matching address, with the contact's name as the recipient
                // name and the same fixed "cn" argument that batchSendEmail uses.
                smerpEmailTemplateWebpowerService.sendEmail(recieverEmail, recieverName, templateId, session, null, null, "cn", exhibitorId);
            }
        }
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "展商批量发送邮件", httpMethod = "POST", notes = "展商批量发送邮件")
    public Resp batchSendEmail(@RequestBody ExhibitorEmail exhibitorEmail) throws IOException, IllegalAccessException {
        if (exhibitorEmail == null) {
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        // The whole request body goes to the service, which handles recipient selection for the
        // batch.
        smerpEmailTemplateWebpowerService.batchSendEmail(exhibitorEmail, session, null, null, "cn");
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "全部展商查询分页-少部分字段", httpMethod = "POST", notes = "全部展商查询分页-少部分字段")
    public Resp<PageInfo> allExhibitorListSmall(@ModelAttribute SmdmExhibitorBaseinfoExtend smdmExhibitorBaseinfo) {
        // Unlike exhibitorListSmall, no exhibition scoping is taken from the session, so the
        // filter is only what the client sends.
        PageInfo<SmdmExhibitorBaseinfoExtend> page = exhibitorBaseInfoService.findItemByPage(smdmExhibitorBaseinfo);
        List<ExhibitorBaseInfoVO> vos = new ArrayList<>();
        for (SmdmExhibitorBaseinfo baseinfo : page.getList()) {
            ExhibitorBaseInfoVO vo = new ExhibitorBaseInfoVO();
            vo.setName(baseinfo.getName());
            vo.setShortName(baseinfo.getShortName());
            // Name, short name and follow-up owner name are the only fields copied into each VO.
            vo.setFollowUpName(baseinfo.getFollowUpName());
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "合并展商", httpMethod = "POST", notes = "合并展商")
    public Resp merge(Integer[] ids, Integer id) {
        // Missing input here returns a generic failure, not the badParameter response used by the
        // other endpoints.
        if (ArrayUtil.isEmpty(ids) || id == null) {
            return RespBulider.failure();
        }
        // The id array and the single id both go to the service, which decides how the records are
        // combined.
        exhibitorBaseInfoService.merge(ids, id);
        return RespBulider.success();
    }

}
