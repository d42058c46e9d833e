/*
 * Serves the meeting-discount approver settings, keyed by project and approval type. The list
 * endpoint loads matching project meetings and, for each one, asks the audit config service twice,
 * once for discount type 1 and once for type 2, and flattens each result into a comma-joined name
 * string. The lookup endpoint fills a MeetingAuditConfigVO with the project's details, then groups
 * the stored config rows by discount type into per-type lists of approval levels. The save
 * endpoint checks the required fields and passes the whole VO, with the current session, to the
 * service. The two read endpoints carry @ExculdeSecurity; the save endpoint does not.
 */
package com.melritra.erp.config.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.audit.booth.vo.AuditLevelVO;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditConfig;
import com.melritra.erp.audit.meeting.service.SmerpMeetingAuditConfigService;
import com.melritra.erp.audit.meeting.vo.MeetingAuditConfigVO;
import com.melritra.erp.audit.meeting.vo.MeetingAuditDiscountVO;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingExtend;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingService;
import com.melritra.erp.exhibitionArea.project.meeting.vo.ProjectMeetingVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "会议折扣审批人员配置")
public class SmerpMeetingDiscountConfigController extends BaseController {

    @Autowired
    private SmerpProjectMeetingService meetingService;

    @Autowired
    private SmerpMeetingAuditConfigService MeetingAuditConfigService;

    @ApiOperation(value = "会议折扣项目审批列表", httpMethod = "POST", notes = "会议折扣项目审批列表")
    @ExculdeSecurity
    @PostMapping
    public Resp<List<ProjectMeetingVO>> meetingDiscountConfigAll(@ModelAttribute SmerpProjectMeetingExtend projectMeeting,
                                                                 @ApiParam(required = true, value = "审批类型") Integer auditType) {
        // auditType goes into every VO and into both queries, so it is checked before anything is
        // loaded.
        if (auditType == null) {
            return RespBulider.badParameter();
        }

        List<SmerpProjectMeeting> projectMeetings = meetingService.findBySmerpProjectMeeting(projectMeeting);

        List<ProjectMeetingVO> vos = new ArrayList<>();

        for (SmerpProjectMeeting smerpProjectMeeting : projectMeetings) {
            ProjectMeetingVO vo = new ProjectMeetingVO();
            vo.conversion(smerpProjectMeeting);

            Integer id = smerpProjectMeeting.getId();

            vo.setAuditType(auditType);

            // Discount type 1 feeds the normal approver field and type 2 feeds the special one.
            List<SmerpMeetingAuditConfig> normalMeetingAuditConfigs =
                    MeetingAuditConfigService.listByProjectIdAndAuditTypeAndDiscountType(id, auditType, 1);

            List<SmerpMeetingAuditConfig> specialMeetingAuditConfigs =
                    MeetingAuditConfigService.listByProjectIdAndAuditTypeAndDiscountType(id, auditType, 2);

            // Names are joined in the order the service returns them, so rows for users A and B
            // give "A,B". An empty result gives an empty string, not null.
            String normalNames = normalMeetingAuditConfigs.stream()
                    .map(SmerpMeetingAuditConfig::getUserName).collect(Collectors.joining(","));

            String specialNames = specialMeetingAuditConfigs.stream()
                    .map(SmerpMeetingAuditConfig::getUserName).collect(Collectors.joining(","));

            vo.setNormalAuditUser(normalNames);
            vo.setSpecialAuditUser(specialNames);

            vos.add(vo);
        }

        return RespBulider.success(vos);
    }

    @ExculdeSecurity
    @ApiOperation(value = "根据项目id、审批类型查询", httpMethod = "POST", notes = "根据项目id、审批类型查询")
    @PostMapping
    public Resp<MeetingAuditConfigVO> findMeetingAuditConfigByParams(@ApiParam(required = true, value = "审批类型") Integer auditType,
                                                                     @ApiParam(required = true, value = "项目id") Integer projectId) {
        // The VO is built before validation but is only returned once the project has been found.
        MeetingAuditConfigVO configVO=new MeetingAuditConfigVO();
        if (auditType == null || projectId == null) {
            return RespBulider.badParameter();
        }

        SmerpProjectMeeting projectMeeting = meetingService.findById(projectId);

        if (projectMeeting == null) {
            // An unknown project id returns a plain failure, not a bad-parameter response.
            return RespBulider.failure();
        }

        configVO.setProjectName(projectMeeting.getName());
        configVO.setAuditType(auditType);
        configVO.setProjectId(projectId);
        configVO.setExhibitName(projectMeeting.getExhibitName());
        configVO.setYear(projectMeeting.getYear());
        configVO.setNumber(projectMeeting.getNumber());

        SmerpMeetingAuditConfig config=new SmerpMeetingAuditConfig();
        config.setProjectId(projectId);
        config.setAuditType(auditType);
        List<SmerpMeetingAuditConfig> configList = MeetingAuditConfigService.findConfigByModel(config);

        // With no stored rows, the response still succeeds, carrying only the project fields and
        // audit type, with no ccIds and no discount list.
        if(CollectionUtils.isEmpty(configList)){
            return RespBulider.success(configVO);
        }

        // ccIds are read only from the first row; any ccIds on the other rows are not consulted.
        configVO.setCcIds(configList.get(0).getCcIds());

        List<MeetingAuditDiscountVO> discountVOS=new ArrayList<>();
        // Collectors.groupingBy builds a HashMap, so the discount groups come out in map order,
        // not stored order. A row with a null discount type makes groupingBy throw
        // NullPointerException.
        Map<Integer, List<SmerpMeetingAuditConfig>> collect = configList.stream().collect(Collectors.groupingBy(SmerpMeetingAuditConfig::getAuditDiscountType));
        for (Map.Entry<Integer, List<SmerpMeetingAuditConfig>> entry : collect.entrySet()) {
            MeetingAuditDiscountVO vo=new MeetingAuditDiscountVO();
            Integer key =entry.getKey();
            List<SmerpMeetingAuditConfig> smerpMeetingAuditConfigs = collect.get(key);
            if(ArrayUtil.isEmpty(smerpMeetingAuditConfigs)){
                continue;
            }

            //批签信息
            List<AuditLevelVO> auditLevelVOs =new ArrayList<>();
            // Each config row in the group becomes one approval level, in the same order as in
            // configList.
            for (SmerpMeetingAuditConfig smerpMeetingAuditConfig : smerpMeetingAuditConfigs) {
                AuditLevelVO auditLevelVO=new AuditLevelVO();
                auditLevelVO.setAuditLevel(smerpMeetingAuditConfig.getAuditLevel());
                auditLevelVO.setUserId(smerpMeetingAuditConfig.getUserId());
                auditLevelVO.setUserName(smerpMeetingAuditConfig.getUserName());
                auditLevelVOs.add(auditLevelVO);
            }
            vo.setAuditDiscountType(key);
            vo.setAuditLevelVOList(auditLevelVOs);
            // The apply-reason flag is taken from the group's first row. For example, a type-2
            // group with rows at levels 1 and 2 gives two level entries and one flag.
            vo.setIsWriteApplyReason(smerpMeetingAuditConfigs.get(0).getIsWriteApplyReason());
            discountVOS.add(vo);
        }

        configVO.setDiscountVOList(discountVOS);

        return RespBulider.success(configVO);
    }

    @PostMapping
    @ApiOperation(value = "设置审批", httpMethod = "POST", notes = "设置审批")
    public Resp setConfig(@RequestBody MeetingAuditConfigVO meetingAuditConfigVO) {

        // All three checks must pass before the service is called; an empty discount list counts
        // as bad input, just like a missing id.
        if(meetingAuditConfigVO.getProjectId()==null||meetingAuditConfigVO.getAuditType()==null||
                CollectionUtils.isEmpty(meetingAuditConfigVO.getDiscountVOList())){
            return RespBulider.badParameter();
        }

        Boolean result=MeetingAuditConfigService.setConfig(meetingAuditConfigVO,getSession());

        if(!result){
            // A false result from the service is reported as error code "5153".
            return RespBulider.error("5153");
        }

        return RespBulider.success();
    }

}
