/*
 * Exposes one endpoint that deletes a task assessment by id through the assessment service.
 */
package com.melritra.erp.exhibitionArea.project.booth.controller;

import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTaskAssessmentService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "项目任务管理")
public class SmerpProjectBoothTaskAssessmentController extends BaseController {

    @Autowired
    private SmerpProjectBoothTaskAssessmentService assessmentService;

    /**
     * 删除任务考核
     *
     * @param id
     */
    @PostMapping
    @ApiOperation(value = "删除任务考核",httpMethod = "POST",notes = "删除任务考核")
    public Resp deleteProjectBoothTaskAssessment(@RequestParam Integer id) {
        // A null id is answered with a bad-parameter response before the service is called.
        if (id == null) {
            return RespBulider.badParameter();
        }
        // Success is returned once delete returns without throwing; whether a row with that id
        // existed is not checked here.
        assessmentService.delete(id);
        return RespBulider.success();
    }
}
