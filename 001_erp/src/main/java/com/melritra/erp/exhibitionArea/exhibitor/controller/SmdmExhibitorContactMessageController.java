/*
 * A single REST endpoint that lists exhibitor contact messages from
 * SmdmExhibitorContactMessageService and returns them as ExhibitorContactMessageVO objects.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactMessage;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactMessageService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorContactMessageVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "展商待联络管理")
public class SmdmExhibitorContactMessageController extends BaseController {

    @Autowired
    private SmdmExhibitorContactMessageService service;

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "查询最近七天待联络的展商", httpMethod = "POST", notes = "查询最近七天待联络的展商")
    public Resp findExhibitor(){
        List<ExhibitorContactMessageVO> vos = new ArrayList<ExhibitorContactMessageVO>();
        // The service takes no arguments, so the time window is decided inside
        // listExhibitorByDays; each entity becomes one VO in the same order, and an empty result
        // returns an empty list wrapped in success.
        List<SmdmExhibitorContactMessage> list = this.service.listExhibitorByDays();
        for (SmdmExhibitorContactMessage smdmExhibitorContactMessage : list) {
            ExhibitorContactMessageVO vo = new ExhibitorContactMessageVO();
            vo.conversion(smdmExhibitorContactMessage);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

}
