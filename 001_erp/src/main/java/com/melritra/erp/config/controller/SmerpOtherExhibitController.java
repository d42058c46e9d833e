/*
 * Handles exhibition records: an unpaged list of all records, a paged list of normal-status
 * records, create, update, delete by status change, and a name-availability check. Create, update
 * and the check endpoint all test for duplicate names through findListByExihibitName(name, id).
 * Create passes null for the id, while update and the check pass the caller's id. Any non-empty
 * result is reported with the shared code "5152". Every write stamps audit fields from the session
 * before it reaches the service, and all three write endpoints lack the @ExculdeSecurity marker
 * that the read endpoints carry.
 */
package com.melritra.erp.config.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.config.bean.SmerpOtherExhibit;
import com.melritra.erp.config.service.SmerpOtherExhibitService;
import com.melritra.erp.config.vo.OtherExhibitVO;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.SupplementBasicUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "展会管理")
public class SmerpOtherExhibitController extends BaseController {

    @Autowired
    private SmerpOtherExhibitService exhibitService;

    @GetMapping
    @ApiOperation(value = "展会列表-不分页", httpMethod = "GET", notes = "展会列表-不分页")
    @ExculdeSecurity
    public Resp<List<OtherExhibitVO>> exhibitAll() {
        List<SmerpOtherExhibit> list = exhibitService.findAll();
        // An empty or null list returns success with no data at all, rather than an empty list.
        if (CollectionUtils.isEmpty(list)) {
            return RespBulider.success();
        }
        List<OtherExhibitVO> vos = new ArrayList<>();
        for (SmerpOtherExhibit exhibit : list) {
            OtherExhibitVO vo = new OtherExhibitVO();
            vo.conversion(exhibit);

            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "删除展会", httpMethod = "POST", notes = "删除展会")
    public Resp remove(@RequestParam Integer id) {
        if (id == null) {
            return RespBulider.badParameter();
        }

        SmerpOtherExhibit exhibit = exhibitService.findById(id);
        exhibit.setStatus(ErpConstant.STATUS_EXCEPTION);
        SupplementBasicUtil.supplementLastUpdate(exhibit, getSession());
        Boolean result = exhibitService.update(exhibit);
        return  result ? RespBulider.success() : RespBulider.failure();
    }


    @PostMapping
    @ApiOperation(value = "保存展会", httpMethod = "POST", notes = "保存展会")
    public Resp createExhibit(@ModelAttribute SmerpOtherExhibit exhibit) {
        // A name is the only required field for creating an exhibition.
        if (StringUtil.isEmpty(exhibit.getName())) {
            return RespBulider.badParameter();
        }

        //判断展会名称是否重复
        List<SmerpOtherExhibit> list = exhibitService.findListByExihibitName(exhibit.getName(), null);
        if (!CollectionUtils.isEmpty(list)) {
            return RespBulider.failure("5152");
        }

        // supplementBasic fills the creation fields before the bound object is saved.
        supplementBasic(exhibit);
        Boolean result = exhibitService.save(exhibit);
        return  result ? RespBulider.success() : RespBulider.failure();
    }


    @PostMapping
    @ApiOperation(value = "修改", httpMethod = "POST", notes = "修改")
    public Resp updateExhibit(@ModelAttribute SmerpOtherExhibit exhibit) {
        // Update also needs an id, because the id drives both the duplicate check and the record
        // being changed.
        if(StringUtil.isEmpty(exhibit.getName())||exhibit.getId()==null){
            return RespBulider.badParameter();
        }

        //判断展会名称是否重复
        List<SmerpOtherExhibit> list = exhibitService.findListByExihibitName(exhibit.getName(), exhibit.getId());
        if (!CollectionUtils.isEmpty(list)) {
            return RespBulider.failure("5152");
        }

        // Only last-update fields are stamped, and the whole bound object goes to update.
        supplementLastUpdate(exhibit);
        Boolean result = exhibitService.update(exhibit);
        return  result ? RespBulider.success() : RespBulider.failure();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "展会分页集合", httpMethod = "POST", notes = "展会分页集合")
    public Resp exhibitList(@ModelAttribute SmerpOtherExhibit exhibit) {
        // The status is forced to normal whatever the client sent, so exhibitions deleted by
        // status change do not appear in the paged list.
        exhibit.setStatus(ErpConstant.STATUS_NORMAL);
        PageInfo<SmerpOtherExhibit> page = exhibitService.selectPageByPageParam(exhibit);

        List<OtherExhibitVO> vos = new ArrayList<>();
        for (SmerpOtherExhibit template : page.getList()) {
            OtherExhibitVO vo = new OtherExhibitVO();
            vo.conversion(template);
            vos.add(vo);
        }

        // PageInfoUtil copies the paging details from the entity page into a new PageInfo that
        // holds the VOs. The raw types let the VO list stand in where entity lists were.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);

    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "验证展会名称重复", httpMethod = "POST", notes = "验证展会名称重复")
    public Resp checkExhibitName(@ApiParam(required = false, value = "id") Integer id,
                                 @ApiParam(required = true, value = "展会名称") String name) {
        // A blank or null name returns bad parameter, and id is optional.
        if (name == null || StringUtil.isBlank(name)) {
            return RespBulider.badParameter();
        }

        List<SmerpOtherExhibit> list = exhibitService.findListByExihibitName(name, id);

        // Success means the name is free. Otherwise the response uses the same "5152" code as
        // create and update, so a form can check a name before submitting.
        if (CollectionUtils.isEmpty(list)) {
            return RespBulider.success();
        } else {
            return RespBulider.failure("5152");
        }

    }

}
