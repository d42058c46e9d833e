/*
 * Exposes the follow-up aging types used for delays: one handler lists the delay types as view
 * objects, the other files a delay request for an exhibitor. applyDelay loads the current user
 * from the session and generates a new unique id. It hands both to the aging-type service with the
 * chosen type and exhibitor, and the service alone decides whether the request succeeds.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.common.utils.Md5Util;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgingType;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgingTypeService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorAgingTypeVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 展商跟进时效类型表 前端控制器
 * </p>
 */
@RestController
@Api(tags = "展商跟进时效类型管理")
public class SmdmExhibitorAgingTypeController extends BaseController {

    /**
     * Supplies both the delay type list and the delay application.
     */
    @Autowired
    private SmdmExhibitorAgingTypeService agingTypeService;
    /**
     * Used only to load the full user record for the session's user id.
     */
    @Autowired
    private SmdmUserService userService;

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "查询延期类型", httpMethod = "POST", notes = "查询延期类型")
    public Resp<List<ExhibitorAgingTypeVO>> delayAll() {
        // Types are converted one to one in the service's order, and an empty list still gives a
        // success response.
        List<SmdmExhibitorAgingType> types = agingTypeService.findDelayTypes();
        List<ExhibitorAgingTypeVO> vos = new ArrayList<>();
        for (SmdmExhibitorAgingType info : types) {
            ExhibitorAgingTypeVO vo = new ExhibitorAgingTypeVO();
            vo.conversion(info);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "申请延期", httpMethod = "POST", notes = "申请延期")
    public Resp applyDelay(Integer agingTypeId, Integer exhibitorId) throws ParseException {
        // Both ids are required; otherwise badParameter is returned before any user lookup.
        if (agingTypeId == null || exhibitorId == null) {
            return RespBulider.badParameter();
        }
        SmdmUser user = userService.findSmdmUserById(getSession().getUserId());
        // A new identifier is made on each call and passed to the service with the request.
        String uniqueId = Md5Util.getMd5UUID();
        // The same user object fills two arguments and the literal 1 is passed as given; the
        // boolean result alone picks success or failure.
        boolean result = agingTypeService.applyDelay(agingTypeId, exhibitorId, 1, user, uniqueId, user);
        if (result) {
            return RespBulider.success();
        }
        return RespBulider.failure();
    }

}
