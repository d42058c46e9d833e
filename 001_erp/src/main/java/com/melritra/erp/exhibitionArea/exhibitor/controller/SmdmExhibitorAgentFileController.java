/*
 * Handles agent agreement records and their approval: paging the records, starting an approval,
 * attaching an agreement file, paging approvals, showing one approval with its booth and advert
 * lines, and setting the approval outcome. A record is created by createAgent with its status
 * forced to APPROVE_STATUS_1 and gains a file through updateAgent. It is later changed by
 * approvalStatus, which loads the stored record and overwrites its status, approval time and
 * remark. Every read converts service beans into ExhibitorAgentFileVO and formats dates through
 * DateUtil before building the Resp.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.constant.ExhibitorBaseinfoConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentFile;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentFileExtend;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgentFileService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorAgentFileVO;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 展商代理文件表 前端控制器
 * </p>
 */
@RestController
@Api(tags = "招商代理记录")
public class SmdmExhibitorAgentFileController extends BaseController {

    /**
     * The single service behind all handlers here; the handlers share no other state.
     */
    @Autowired
    private SmdmExhibitorAgentFileService agentFileService;

    /**
     * 代理记录列表分页
     *
     * @param agentFile
     * @return
     */
    @PostMapping
    @ApiOperation(value = "代理记录列表分页", httpMethod = "POST", notes = "代理记录列表分页")
    public Resp<PageInfo> agentFileList(@ModelAttribute SmdmExhibitorAgentFile agentFile) {
        PageInfo<SmdmExhibitorAgentFile> page = agentFileService.findItemByPage(agentFile);
        List<ExhibitorAgentFileVO> vos = new ArrayList<>();
        for (SmdmExhibitorAgentFile info : page.getList()) {
            ExhibitorAgentFileVO vo = new ExhibitorAgentFileVO();
            vo.conversion(info);
            // Both agreement dates are passed to toDateShort for every row, with no null check as
            // there is in the agent list.
            vo.setAgreementStartTime(DateUtil.toDateShort(info.getAgreementStartTime()));
            vo.setAgreementEndTime(DateUtil.toDateShort(info.getAgreementEndTime()));
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "发起审批", httpMethod = "POST", notes = "发起审批")
    public Resp createAgent(@ModelAttribute SmdmExhibitorAgentFile smdmExhibitorAgentFile) {
        // Start date, end date and owning agent id are all required; any one missing returns
        // badParameter before any write.
        if (smdmExhibitorAgentFile.getAgreementStartTime() == null
                || smdmExhibitorAgentFile.getAgreementEndTime() == null
                || smdmExhibitorAgentFile.getExhibitorAgentId() == null) {
            return RespBulider.badParameter();
        }
        // Status and initiate time are set here over whatever the request bound, so every new
        // record starts in APPROVE_STATUS_1 with the server's current time.
        smdmExhibitorAgentFile.setApprovalStatus(ExhibitorBaseinfoConstant.APPROVE_STATUS_1);
        smdmExhibitorAgentFile.setApprovalInitiateTime(new Date());
        // supplementBasic runs after the approval fields are set and before save.
        supplementBasic(smdmExhibitorAgentFile);
        boolean result = agentFileService.save(smdmExhibitorAgentFile);
        return result ? RespBulider.success() : RespBulider.failure();
    }


    @PostMapping
    @ApiOperation(value = "上传协议", httpMethod = "POST", notes = "上传协议")
    public Resp updateAgent(@ModelAttribute SmdmExhibitorAgentFile smdmExhibitorAgentFile) {
        // Only fileUrl and exhibitorAgentId are required; the record's own id is not checked.
        if (smdmExhibitorAgentFile.getFileUrl() == null || smdmExhibitorAgentFile.getExhibitorAgentId() == null) {
            return RespBulider.badParameter();
        }
        // Unlike createAgent, this uses supplementLastUpdate, as stored rows are changed rather
        // than created.
        supplementLastUpdate(smdmExhibitorAgentFile);
        // The update is matched by exhibitorAgentId, not by the record's own id, so the service
        // decides which of that agent's records change.
        boolean result = agentFileService.updateByExhibitorAgentId(smdmExhibitorAgentFile);
        return result ? RespBulider.success() : RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "我审批的招商代理", httpMethod = "POST", notes = "我审批的招商代理")
    public Resp<PageInfo> ownApprovalAgentFileList(String businessName) {
        // Only businessName comes from the request; it is copied into a fresh extended bean that
        // serves as the query filter.
        List<ExhibitorAgentFileVO> vos = new ArrayList<>();
        SmdmExhibitorAgentFileExtend smdmExhibitorAgentFile = new SmdmExhibitorAgentFileExtend();
        smdmExhibitorAgentFile.setBusinessName(businessName);
        PageInfo<SmdmExhibitorAgentFileExtend> page = agentFileService.ownApprovalAgentFileList(smdmExhibitorAgentFile);
        for (SmdmExhibitorAgentFile exhibitorAgentFile : page.getList()) {
            ExhibitorAgentFileVO vo = new ExhibitorAgentFileVO();
            vo.conversion(exhibitorAgentFile);
            // The initiate time goes through toDate, not toDateShort as agreement dates do, so the
            // two are formatted differently.
            vo.setApprovalInitiateTime(DateUtil.toDate(exhibitorAgentFile.getApprovalInitiateTime()));
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "审批详情", httpMethod = "POST", notes = "审批详情")
    public Resp<ExhibitorAgentFileVO> approvalAgentDetail(Integer exhibitorAgentId, Integer exhibitorAgentFileId) {
        // Both ids are required: the agent id selects the booth and advert lines, and the file id
        // selects the record shown at the top level.
        if (exhibitorAgentId == null || exhibitorAgentFileId == null) {
            return RespBulider.badParameter();
        }
        List<ExhibitorAgentFileVO> vos = new ArrayList<>();
        // Booth lines come first in the list and are marked saleType 1.
        List<SmdmExhibitorAgentFileExtend> listBooth = agentFileService.approvalAgentDetailBooth(exhibitorAgentId);
        for (SmdmExhibitorAgentFile smdmExhibitorAgentFile : listBooth) {
            ExhibitorAgentFileVO vo = new ExhibitorAgentFileVO();
            vo.conversion(smdmExhibitorAgentFile);
            vo.setAgreementStartTime(DateUtil.toDateShort(smdmExhibitorAgentFile.getAgreementStartTime()));
            vo.setAgreementEndTime(DateUtil.toDateShort(smdmExhibitorAgentFile.getAgreementEndTime()));
            vo.setSaleType(1);
            vos.add(vo);
        }
        // Advert lines follow and are marked saleType 2; each gets its area from a separate count
        // query.
        List<SmdmExhibitorAgentFileExtend> listAdvert = agentFileService.approvalAgentDetailAdvert(exhibitorAgentId);
        for (SmdmExhibitorAgentFile smdmExhibitorAgentFile : listAdvert) {
            ExhibitorAgentFileVO vo = new ExhibitorAgentFileVO();
            vo.conversion(smdmExhibitorAgentFile);
            vo.setAgreementStartTime(DateUtil.toDateShort(smdmExhibitorAgentFile.getAgreementStartTime()));
            vo.setAgreementEndTime(DateUtil.toDateShort(smdmExhibitorAgentFile.getAgreementEndTime()));
            vo.setSaleType(2);
            // One count query runs per advert line, keyed by that line's own id, and the number is
            // stored as text in area, so a count of 3 becomes "3".
            Integer count = agentFileService.findAdvertCountByAgentFileId(smdmExhibitorAgentFile.getId());
            vo.setArea(count.toString());
            vos.add(vo);
        }
        // The top-level VO is the record named by exhibitorAgentFileId and carries the booth and
        // advert lines as voList; its agreement dates are short-formatted and its initiate time
        // uses toDate.
        SmdmExhibitorAgentFile info = agentFileService.findById(exhibitorAgentFileId);
        ExhibitorAgentFileVO vo = new ExhibitorAgentFileVO();
        vo.conversion(info);
        vo.setAgreementStartTime(DateUtil.toDateShort(info.getAgreementStartTime()));
        vo.setAgreementEndTime(DateUtil.toDateShort(info.getAgreementEndTime()));
        vo.setApprovalInitiateTime(DateUtil.toDate(info.getApprovalInitiateTime()));
        vo.setVoList(vos);
        return RespBulider.success(vo);
    }

    @PostMapping
    @ApiOperation(value = "审批状态确认", httpMethod = "POST", notes = "审批状态确认")
    public Resp approvalStatus(Integer exhibitorAgentFileId, Integer approvalStatus, String remark) {
        // Both ids are required; approvalStatus is stored as given, with no check here against a
        // set of allowed values.
        if (approvalStatus == null || exhibitorAgentFileId == null) {
            return RespBulider.badParameter();
        }
        // The stored record is loaded first, so the update writes back its other fields unchanged
        // and replaces only what supplementLastUpdate sets, plus approval time, status and remark.
        SmdmExhibitorAgentFile smdmExhibitorAgentFile = agentFileService.findById(exhibitorAgentFileId);
        supplementLastUpdate(smdmExhibitorAgentFile);
        smdmExhibitorAgentFile.setApprovalTime(new Date());
        smdmExhibitorAgentFile.setApprovalStatus(approvalStatus);
        // The remark is stored exactly as sent, including null.
        smdmExhibitorAgentFile.setRemark(remark);
        boolean b = agentFileService.update(smdmExhibitorAgentFile);
        return b ? RespBulider.success() : RespBulider.failure();
    }

}
