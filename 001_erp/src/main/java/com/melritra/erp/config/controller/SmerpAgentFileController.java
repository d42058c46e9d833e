/*
 * Exposes list, paged list, create, update and delete endpoints for SmerpAgentFile records; every
 * read converts each service bean into an AgentFileVO for output. Create and update require a name
 * and fill bookkeeping fields from the current session through BaseController helpers before
 * calling the service. They report success whenever the service call returns, without inspecting
 * its result. Delete needs only an id.
 */
package com.melritra.erp.config.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeLogin;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.config.bean.SmerpAgentFile;
import com.melritra.erp.config.service.SmerpAgentFileService;
import com.melritra.erp.config.vo.AgentFileVO;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "代理资料")
public class SmerpAgentFileController extends BaseController{

    /**
     * Performs all reads, writes, paging and deletes for agent files.
     */
    @Autowired
    private SmerpAgentFileService agentFileService;

    /**
     * 代理资料集合
     * @param agentFile
     * @return
     */
    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "代理资料集合",httpMethod = "POST",notes = "代理资料集合")
    public Resp<List<AgentFileVO>> agentFileAll(@ModelAttribute SmerpAgentFile agentFile){
        // The full, unpaged list is filtered by the bound fields; this is the only endpoint here
        // marked @ExculdeLogin.
        List<SmerpAgentFile> agentFilesList = agentFileService.findAll(agentFile);
        List<AgentFileVO> agentFileVOS = new ArrayList<>();
        for (SmerpAgentFile smerpAgentFile : agentFilesList){
            AgentFileVO vo = new AgentFileVO();
            vo.conversion(smerpAgentFile);
            agentFileVOS.add(vo);
        }
        return  RespBulider.success(agentFileVOS);
    }

    /**
     * 新增代理资料
     * @param agentFile
     * @return
     */
    @PostMapping
    @ApiOperation(value = "新增代理资料",httpMethod = "POST",notes = "新增代理资料")
    public Resp createAgentFile(@ModelAttribute SmerpAgentFile agentFile){
        // Only name is mandatory on create; an id sent with the form is not checked here.
        if (agentFile == null || agentFile.getName() == null){
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        //插入基本信息
        supplementBasic(agentFile,session);
        // The save result is not inspected, so the response is success unless save throws.
        agentFileService.save(agentFile);
        return RespBulider.success();
    }



    /**
     * 更新代理资料
     * @param agentFile
     * @return
     */
    @PostMapping
    @ApiOperation(value="更新代理资料",httpMethod = "POST",notes = "更新代理资料")
    public Resp modifyAgentFile(@ModelAttribute SmerpAgentFile agentFile){
        // Update needs both the id of the record to change and a name.
        if (agentFile == null || agentFile.getId() == null || agentFile.getName() == null){
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        //更新基本信息
        supplementLastUpdate(agentFile,session);
        // As with create, success is returned whenever update returns.
        agentFileService.update(agentFile);
        return RespBulider.success();
    }

    /**
     * 分页集合
     */
    @PostMapping
    @ApiOperation(value="分页集合",httpMethod = "POST" , notes="分页集合")
    public Resp<PageInfo> agentFileList(@ModelAttribute SmerpAgentFile agentFile){
        // findItemByPage does the paging, and only the current page's rows are converted below.
        PageInfo<SmerpAgentFile> page = agentFileService.findItemByPage(agentFile);
        List<AgentFileVO> vos = new ArrayList<>();
        for(SmerpAgentFile smerpAgentFile : page.getList()){
            AgentFileVO vo = new AgentFileVO();
            vo.conversion(smerpAgentFile);
            vos.add(vo);
        }
        // The converted rows, not the raw beans, are handed to PageInfoUtil.conversion together
        // with the service page to build the returned page.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 删除代理资料
     * @param id
     * @return
     */
    @ApiOperation(value = "删除代理资料",httpMethod = "POST",notes = "删除代理资料")
    @PostMapping
    public Resp deleteAgentFile(@RequestParam Integer id){
        if (id == null){
            return RespBulider.badParameter();
        }
        // The delete result is ignored too, so an id that matches nothing still returns success
        // unless the service throws.
        agentFileService.deleteById(id);
        return RespBulider.success();
    }

}
