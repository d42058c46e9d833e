/*
 * Records and lists star ratings of exhibitors. Creation fills inherited base fields and stamps
 * the scorer's name from the current session before saving. The listing fetches the scores the
 * service returns for one exhibitor id and converts each one into a view object.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorScore;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorScoreService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorScoreVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 展商星级评分
 */
@RestController
@Api(tags = "展商星级评价")
public class SmdmExhibitorScoreController extends BaseController {

    @Autowired
    private SmdmExhibitorScoreService smdmExhibitorScoreService;

    /**
     * The scorer name taken from getSession() overwrites any name bound from the request, so it
     * reflects the session user; the unboxed save result picks success or failure.
     */
    @PostMapping
    @ApiOperation(value = "新增展商评价", httpMethod = "POST", notes = "新增展商评价")
    public Resp createExhibitorScore(@ModelAttribute SmdmExhibitorScore smdmExhibitorScore) {
        // 补充基本元素
        supplementBasic(smdmExhibitorScore);
        //设置评论人姓名
        smdmExhibitorScore.setScoreUserName(getSession().getUserName());
        // 保存
        Boolean result = smdmExhibitorScoreService.save(smdmExhibitorScore);
        return result ? RespBulider.success() : RespBulider.failure();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "展商评价记录查询", httpMethod = "POST", notes = "展商评价记录查询")
    public Resp<List<ExhibitorScoreVO>> exhibitorScoreAll(@ApiParam(required = true, value = "exhibitorId") Integer exhibitorId) {
        // The exhibitorId is marked required only in the API annotation, and it is passed to the
        // service unchanged; each returned score becomes one VO in the same order.
        List<SmdmExhibitorScore> list = smdmExhibitorScoreService.queryList(exhibitorId);
        List<ExhibitorScoreVO> vos = new ArrayList<>();
        for (SmdmExhibitorScore smdmExhibitorScore : list) {
            ExhibitorScoreVO vo = new ExhibitorScoreVO();
            vo.conversion(smdmExhibitorScore);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

}
