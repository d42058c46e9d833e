/*
 * Serves the exhibitor-agent endpoints: listing agents with or without a filter, listing approved
 * agents, a paged agent list with agreement dates, creating an agent, fetching one agent by id,
 * and a paged list of booth sales for agents. Each handler passes the query or write to
 * SmdmExhibitorAgentService or SmerpBoothSaleService. It then turns each returned bean into a view
 * object through that object's conversion method and wraps the result in a Resp built by
 * RespBulider. The two injected services are the only shared fields, and no handler depends on
 * another having been called first.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.CommonController;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgent;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentExtend;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgentService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorAgentVO;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSaleExtend;
import com.melritra.erp.exhibitionArea.project.booth.dto.SmerpBoothSaleDTO;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.exhibitionArea.project.booth.vo.BoothSaleVO;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>招商代理基本信息表 前端控制器</p>
 *
 */
@RestController
@Api(tags = "展商代理")
public class SmdmExhibitorAgentController extends BaseController {

    /**
     * Source of agent reads and writes for every handler except agentExhibitorList.
     */
    @Autowired
    private SmdmExhibitorAgentService agentService;
    /**
     * Used only by agentExhibitorList to page booth-sale rows.
     */
    @Autowired
    private SmerpBoothSaleService smerpBoothSaleService;

    @CommonController(description = "代理列表")
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "代理列表", httpMethod = "POST", notes = "代理列表")
    public Resp<List<ExhibitorAgentVO>> agentAll(@ModelAttribute SmdmExhibitorAgent agent) {
        List<SmdmExhibitorAgent> list = agentService.findAll(agent);
        // Returns every agent matching the bound filter fields, without paging; an empty or null
        // result gives a success response with no data rather than an empty list.
        if (CollectionUtils.isEmpty(list)) {
            return RespBulider.success();
        }
        List<ExhibitorAgentVO> vos = new ArrayList<>();
        for (SmdmExhibitorAgent info : list) {
            ExhibitorAgentVO vo = new ExhibitorAgentVO();
            vo.conversion(info);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    /**
     * Same shape as agentAll, but the selection comes wholly from agentApproveAll and takes no
     * filter from the request.
     */
    @ExculdeSecurity
    @CommonController(description = "审批通过的代理列表")
    @PostMapping
    @ApiOperation(value = "审批通过的代理列表", httpMethod = "POST", notes = "审批通过的代理列表")
    public Resp<List<ExhibitorAgentVO>> agentApproveAll() {
        List<SmdmExhibitorAgentExtend> list = agentService.agentApproveAll();
        // As in agentAll, an empty result yields a bare success response.
        if (CollectionUtils.isEmpty(list)) {
            return RespBulider.success();
        }
        List<ExhibitorAgentVO> vos = new ArrayList<>();
        for (SmdmExhibitorAgent info : list) {
            ExhibitorAgentVO vo = new ExhibitorAgentVO();
            vo.conversion(info);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    /**
     * 代理列表分页
     *
     * @param agent
     * @return
     */
    @PostMapping
    @ApiOperation(value = "代理列表分页", httpMethod = "POST", notes = "代理列表分页")
    public Resp<PageInfo> agentList(@ModelAttribute SmdmExhibitorAgentExtend agent) {
        // The service returns one page of extended beans chosen by the filter in agent, and its
        // list is converted row by row.
        PageInfo<SmdmExhibitorAgentExtend> page = agentService.findItemByPage(agent);
        List<ExhibitorAgentVO> vos = new ArrayList<>();
        for (SmdmExhibitorAgentExtend info : page.getList()) {
            ExhibitorAgentVO vo = new ExhibitorAgentVO();
            vo.conversion(info);
            Date agreementStartTime = info.getAgreementStartTime();
            Date agreementEndTime = info.getAgreementEndTime();
            // Short-formatted dates and the expire flag are set only when both agreement dates are
            // present; if either is missing the VO keeps whatever conversion gave it.
            if (agreementStartTime != null && agreementEndTime != null) {
                vo.setAgreementStartTime(DateUtil.toDateShort(agreementStartTime));
                vo.setAgreementEndTime(DateUtil.toDateShort(agreementEndTime));
                // The expire flag is the result of DateUtil.compareDate on the current time and
                // the agreement end date; the start date plays no part in it.
                boolean compareDate = DateUtil.compareDate(new Date(), agreementEndTime);
                vo.setExpire(compareDate);
            }
            vos.add(vo);
        }
        // The paging data of the service page is combined with the converted VOs into a new
        // PageInfo that becomes the response body.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 新增招商代理
     *
     * @param smdmExhibitorAgent
     * @return
     */
    @PostMapping
    @ApiOperation(value = "新增招商代理", httpMethod = "POST", notes = "新增招商代理")
    public Resp createAgent(@ModelAttribute SmdmExhibitorAgent smdmExhibitorAgent) {
        // businessName is the only field checked; a blank name returns badParameter and nothing is
        // written.
        if (StringUtil.isBlank(smdmExhibitorAgent.getBusinessName())) {
            return RespBulider.badParameter();
        }
        // supplementBasic from BaseController runs before save, so whatever it fills in is stored
        // with the agent.
        supplementBasic(smdmExhibitorAgent);
        boolean result = agentService.save(smdmExhibitorAgent);
        return result ? RespBulider.success() : RespBulider.failure();
    }

    /**
     * 招商代理详细查询
     *
     * @param id
     * @return
     */
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "招商代理详细查询", httpMethod = "POST", notes = "招商代理详细查询")
    public Resp<ExhibitorAgentVO> getExhibitorAgentById(@ApiParam(required = true, value = "展商id") Integer id) {
        if (id == null) {
            return RespBulider.badParameter();
        }
        // Looks up a single agent by primary key and converts it into the returned VO.
        SmdmExhibitorAgent smdmExhibitorAgent = agentService.findById(id);
        ExhibitorAgentVO vo = new ExhibitorAgentVO();
        vo.conversion(smdmExhibitorAgent);
        return RespBulider.success(vo);
    }

    /**
     * 代理商招展-展商列表分页
     *
     * @param smerpBoothSaleDTO
     * @return
     */
    @PostMapping
    @ApiOperation(value = "代理商招展-展商列表分页", httpMethod = "POST", notes = "代理商招展-展商列表分页")
    public Resp<PageInfo> agentExhibitorList(@ModelAttribute SmerpBoothSaleDTO smerpBoothSaleDTO) {
        // Booth-sale rows filtered by the DTO come from the booth-sale service and are converted
        // into BoothSaleVO rather than agent VOs.
        PageInfo<SmerpBoothSaleExtend> page = smerpBoothSaleService.listAgentExhibitors(smerpBoothSaleDTO);
        List<BoothSaleVO> vos = new ArrayList<>();
        for (SmerpBoothSaleExtend info : page.getList()) {
            BoothSaleVO vo = new BoothSaleVO();
            vo.conversion(info);
            vos.add(vo);
        }
        // Built the same way as in agentList, so both paged endpoints return the same PageInfo
        // shape.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

}
