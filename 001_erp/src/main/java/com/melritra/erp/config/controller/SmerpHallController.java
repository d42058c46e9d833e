/*
 * Serves hall records through one hall service. It offers an unpaged list filtered by the bound
 * hall object, a paged list, create, update and delete by id. Reads convert each hall into a view
 * object. Writes stamp audit data from the current session before calling the service. Every write
 * endpoint answers success once the service call returns, without checking a result. The unpaged
 * list is marked @ExculdeLogin, and the other endpoints carry no such annotation.
 */
package com.melritra.erp.config.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeLogin;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.config.bean.SmerpHall;
import com.melritra.erp.config.service.SmerpHallService;
import com.melritra.erp.config.vo.HallVO;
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

/**
 * SmerpHallController
 *
 * @Description: 展馆接口
 */
@RestController
@Api(tags = "展馆管理")
public class SmerpHallController extends BaseController {

    @Autowired
    private SmerpHallService hallService;

    /**
     * 展馆集合
     *
     * @return
     */
    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "展馆集合", httpMethod = "POST", notes = "展馆集合")
    public Resp<List<HallVO>> hallAll(@ModelAttribute SmerpHall hall) {
        // The bound hall object is passed as the filter. Each returned hall is converted one by
        // one into a view object.
        List<SmerpHall> hallsList = hallService.findAll(hall);
        List<HallVO> hallVOS = new ArrayList<>();
        for (SmerpHall smerpHall : hallsList) {
            HallVO vo = new HallVO();
            vo.conversion(smerpHall);
            hallVOS.add(vo);
        }
        return RespBulider.success(hallVOS);
    }


    /**
     * 新增展馆
     *
     * @param hall
     * @return
     */
    @PostMapping
    @ApiOperation(value = "新增展馆", httpMethod = "POST", notes = "新增展馆")
    public Resp createHall(@ModelAttribute SmerpHall hall) {
        // Requires the hall field itself to be non-null. The id is not checked on create.
        if (hall == null || hall.getHall() == null) {
            return RespBulider.badParameter();
        }
        // The session is fetched once and handed to the two-argument supplementBasic, which fills
        // the audit fields before save.
        UserSession session = getSession();
        supplementBasic(hall, session);
        hallService.save(hall);
        return RespBulider.success();
    }


    /**
     * 更新展馆
     *
     * @param hall
     * @return
     */
    @PostMapping
    @ApiOperation(value = "更新展馆", httpMethod = "POST", notes = "更新展馆")
    public Resp modifyHall(@ModelAttribute SmerpHall hall) {
        // Update additionally requires an id, so the service knows which row to change.
        if (hall == null || hall.getId() == null || hall.getHall() == null) {
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        // Only last-update audit fields are stamped here. Creation fields stay as bound from the
        // request.
        supplementLastUpdate(hall, session);
        hallService.update(hall);
        return RespBulider.success();
    }


    /**
     * 分页集合
     *
     * @param hall
     * @return
     */
    @PostMapping
    @ApiOperation(value = "分页集合", httpMethod = "POST", notes = "分页集合")
    public Resp<PageInfo> hallList(@ModelAttribute SmerpHall hall) {
        // Paging uses findItemByPage, a different service method from the one behind the unpaged
        // list. Its page metadata is carried into the response by PageInfoUtil.conversion.
        PageInfo<SmerpHall> page = hallService.findItemByPage(hall);
        List<HallVO> vos = new ArrayList<>();
        for (SmerpHall hall1 : page.getList()) {
            HallVO vo = new HallVO();
            vo.conversion(hall1);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }


    /**
     * 删除展馆
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "删除展馆", httpMethod = "POST", notes = "删除展馆")
    @PostMapping
    public Resp deleteHall(@RequestParam Integer id) {
        if (id == null) {
            return RespBulider.badParameter();
        }
        // The delete result is not inspected. The response is success as long as deleteById
        // returns normally.
        hallService.deleteById(id);
        return RespBulider.success();
    }

}
