/*
 * Manages the exhibitor clue library: a full query, a paged query, a paged tracking query, create,
 * edit, a company-name duplicate check, and adding a record to the caller's exhibitors. Query
 * handlers fetch entities from SmdmExhibitorCluesLibraryService, convert each to
 * ExhibitorCluesLibraryVO and then set date fields through DateUtil.toDate; the paged handlers
 * rebuild a PageInfo around the VO list with PageInfoUtil. Create, edit and the check endpoint all
 * call findListByName with a null id and decide duplicates in this controller by comparing ids.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.PropertiesUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorCluesLibrary;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorCluesLibraryService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorCluesLibraryVO;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "展商线索库管理")
public class SmdmExhibitorCluesLibraryController extends BaseController {
    @Autowired
    private SmdmExhibitorCluesLibraryService exhibitorCluesLibraryService;

    @Autowired
    private SmdmExhibitorContactService smdmExhibitorContactService;


    @PostMapping
    @ApiOperation(value = "展商查询", httpMethod = "POST",
            notes = "展商查询")
    public Resp<List<ExhibitorCluesLibraryVO>> exhibitorAll(@ModelAttribute SmdmExhibitorCluesLibrary smdmExhibitorCluesLibrary) {
        List<SmdmExhibitorCluesLibrary> list = exhibitorCluesLibraryService.findByModel(smdmExhibitorCluesLibrary);
        // A null or empty result returns success() with no list, while the paged handlers below
        // iterate page.getList() directly.
        if (CollectionUtils.isEmpty(list)) {
            return RespBulider.success();
        }
        List<ExhibitorCluesLibraryVO> vos = new ArrayList<>();
        for (SmdmExhibitorCluesLibrary info : list) {
            ExhibitorCluesLibraryVO vo = new ExhibitorCluesLibraryVO();
            vo.conversion(info);
            // Set after conversion, so the DateUtil.toDate value is the one the VO keeps for
            // ledUpTime.
            vo.setLedUpTime(DateUtil.toDate(info.getLedUpTime()));
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "展商查询分页", httpMethod = "POST",
            notes = "展商查询分页")
    public Resp<PageInfo> exhibitorList(@ModelAttribute SmdmExhibitorCluesLibrary smdmExhibitorCluesLibrary) {
        PageInfo<SmdmExhibitorCluesLibrary> page = exhibitorCluesLibraryService.findItemByPage(smdmExhibitorCluesLibrary);
        List<ExhibitorCluesLibraryVO> vos = new ArrayList<ExhibitorCluesLibraryVO>();
        for (SmdmExhibitorCluesLibrary exhibitorCluesLibrary : page.getList()) {
            ExhibitorCluesLibraryVO vo = new ExhibitorCluesLibraryVO();
            vo.conversion(exhibitorCluesLibrary);
            vo.setLedUpTime(DateUtil.toDate(exhibitorCluesLibrary.getLedUpTime()));
            vos.add(vo);
        }
        // The raw List cast lets the typed VO list go into the untyped PageInfo that PageInfoUtil
        // builds from the service page.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }


    @PostMapping
    @ApiOperation(value = "展商追踪查询分页", httpMethod = "POST",
            notes = "展商追踪查询分页")
    public Resp<PageInfo> exhibitorLedList(@ModelAttribute SmdmExhibitorCluesLibrary smdmExhibitorCluesLibrary) {
        // Same shape as exhibitorList, but it uses the service's exhibitorLedList query and also
        // converts contactTimeLast.
        PageInfo<SmdmExhibitorCluesLibrary> page = exhibitorCluesLibraryService.exhibitorLedList(smdmExhibitorCluesLibrary);
        List<ExhibitorCluesLibraryVO> vos = new ArrayList<ExhibitorCluesLibraryVO>();
        for (SmdmExhibitorCluesLibrary exhibitorCluesLibrary : page.getList()) {
            ExhibitorCluesLibraryVO vo = new ExhibitorCluesLibraryVO();
            vo.conversion(exhibitorCluesLibrary);
            vo.setLedUpTime(DateUtil.toDate(exhibitorCluesLibrary.getLedUpTime()));
            vo.setContactTimeLast(DateUtil.toDate(exhibitorCluesLibrary.getContactTimeLast()));
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "新增展商", httpMethod = "POST",
            notes = "新增展商")
    public Resp createExhibitor(@ModelAttribute SmdmExhibitorCluesLibrary smdmExhibitorCluesLibrary) {
        Resp resp = new Resp();
        // A null model returns code 500 with its message from PropertiesUtil; no other field is
        // checked before the name lookup.
        if (smdmExhibitorCluesLibrary == null) {
            return resp.error("500", PropertiesUtil.getMessage("500"));
        }
        //  公司名称校验
        List<SmdmExhibitorCluesLibrary> info = exhibitorCluesLibraryService.findListByName(smdmExhibitorCluesLibrary.getName(), null);
        // On create there is no id to compare, so any existing record with the same company name
        // refuses creation.
        if (!CollectionUtils.isEmpty(info)) {
            return resp.failure("公司名称重复！");
        }
        // Records created through this endpoint get the fixed source name 平台新增, set before
        // supplementBasic and save, and success() is returned once save returns.
        smdmExhibitorCluesLibrary.setSourceName("平台新增");
        supplementBasic(smdmExhibitorCluesLibrary);
        exhibitorCluesLibraryService.save(smdmExhibitorCluesLibrary);
        return resp.success();
    }


    @PostMapping
    @ApiOperation(value = "编辑展商", httpMethod = "POST",
            notes = "编辑展商")
    public Resp updateExhibitor(@ModelAttribute SmdmExhibitorCluesLibrary smdmExhibitorCluesLibrary) {
        Resp resp = new Resp();
        if (smdmExhibitorCluesLibrary == null) {
            return resp.error("500", PropertiesUtil.getMessage("500"));
        }
        //  公司名称校验
        List<SmdmExhibitorCluesLibrary> list = exhibitorCluesLibraryService.findListByName(smdmExhibitorCluesLibrary.getName(), null);
        if (!CollectionUtils.isEmpty(list)) {
            // A name match is tolerated only when every match has the submitted id. Example: name
            // A stored on id 7; editing id 7 and keeping A gives list [7], with no mismatch, so
            // the update proceeds; editing id 9 to A finds 7 ≠ 9 and fails. A null submitted id
            // fails on any match whose id is non-null.
            if (list.stream().anyMatch(c -> !Objects.equals(c.getId(), smdmExhibitorCluesLibrary.getId()))) {
                return resp.failure("公司名称重复！");
            }
        }
        // supplementLastUpdate, not supplementBasic, is applied on edit, and the service's Boolean
        // then picks success() or failure().
        supplementLastUpdate(smdmExhibitorCluesLibrary);
        Boolean result = exhibitorCluesLibraryService.update(smdmExhibitorCluesLibrary);
        return result ? resp.success() : resp.failure();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "验证公司名称重复", httpMethod = "POST",
            notes = "验证公司名称重复")
    public Resp checkExhibitorName(@ApiParam(required = false, value = "id") Integer id,
                                   @ApiParam(required = true, value = "公司名称") String name) {
        Resp resp = new Resp();
        // Blank names are refused here as well as null, unlike create and edit, which pass the
        // name straight to the lookup.
        if (StringUtil.isBlank(name)) {
            return resp.error("500", PropertiesUtil.getMessage("500"));
        }
        //  公司名称校验
        List<SmdmExhibitorCluesLibrary> list = exhibitorCluesLibraryService.findListByName(name, null);
        // With no id, any match is a duplicate, as on create; with an id, matches carrying that
        // same id are the record itself and are allowed, as in updateExhibitor.
        if (id == null) {
            if (!CollectionUtils.isEmpty(list)) {
                return resp.failure("公司名称重复！");
            }
        } else {
            if (!CollectionUtils.isEmpty(list)) {
                if (list.stream().anyMatch(c -> !Objects.equals(c.getId(), id))) {
                    return resp.failure("公司名称重复！");
                }
            }
        }
        return resp.success("公司名称校验成功");
    }


    @PostMapping
    @ApiOperation(value = "添加到我的展商", httpMethod = "POST",
            notes = "添加到我的展商")
    public Resp addToMyExhibitors(@ModelAttribute SmdmExhibitorCluesLibrary smdmExhibitorCluesLibrary,
                                  Integer agingType) {
        Resp resp = new Resp();
        // Both the record id and agingType are required; the rest of the model goes to the service
        // with the current session from getSession(), and the service's returned string becomes
        // the success payload.
        if (smdmExhibitorCluesLibrary.getId() == null || agingType == null) {
            return resp.error("500", PropertiesUtil.getMessage("500"));
        }
        String s = exhibitorCluesLibraryService.addToMyExhibitors(smdmExhibitorCluesLibrary, getSession(), agingType);
        return resp.success(s);
    }
}
