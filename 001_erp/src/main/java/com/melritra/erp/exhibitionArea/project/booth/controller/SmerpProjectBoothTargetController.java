/*
 * Offers two target endpoints backed by the target service: deleting one target by id, and listing
 * a project's targets converted into view objects.
 */
package com.melritra.erp.exhibitionArea.project.booth.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTarget;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTargetService;
import com.melritra.erp.exhibitionArea.project.booth.vo.ProjectBoothTargetVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * 项目目标管理
 *
 */
@RestController
@Api(tags = "项目目标管理")
public class SmerpProjectBoothTargetController extends BaseController {

    @Autowired
    private SmerpProjectBoothTargetService projectBoothTargetService;

    @ApiOperation(value = "删除目标",httpMethod = "GET",notes = "删除目标")
    @GetMapping
    public Resp removeTarget(@ApiParam(required = true,value = "目标id")
                                         Integer id){
        // Neither the id nor the result of remove is checked, so success is returned whenever
        // remove returns without throwing.
        projectBoothTargetService.remove(id);
        return RespBulider.success();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "根据项目iD查询对应馆集合",httpMethod = "POST",notes = "根据项目iD查询对应馆集合")
    public Resp<List<ProjectBoothTargetVO>>findHallsByProjectIs(@ApiParam(required = true,value = "项目ID") Integer projectId){
        //根据项目id查询目标
        List<SmerpProjectBoothTarget> targets = projectBoothTargetService.findTargetsByProjectId(projectId);

        // Each target bean becomes exactly one view object, in the order the service returned
        // them; if the service finds no targets, an empty list comes back as success.
        List<ProjectBoothTargetVO> targetVOS = new ArrayList<>();
        for (SmerpProjectBoothTarget smerpProjectBoothTarget : targets) {
            ProjectBoothTargetVO vo = new ProjectBoothTargetVO();
            vo.conversion(smerpProjectBoothTarget);
            targetVOS.add(vo);
        }
        return RespBulider.success(targetVOS);
    }
}
