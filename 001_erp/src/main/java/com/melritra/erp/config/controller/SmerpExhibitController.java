/*
 * Handles exhibition records: listing them, paging them, checking names, creating, updating and
 * removing. Two list endpoints read every exhibit. One keeps only the ids found in the session's
 * comma-separated exhibition id string. Create, update and the name check all use
 * findListByExihibitName and share failure code "5152" when it finds a match. Removal is refused
 * with code "5150" while project booths still reference the exhibit. Otherwise removal changes the
 * exhibit's status instead of deleting the row.
 */
package com.melritra.erp.config.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.config.bean.SmerpExhibit;
import com.melritra.erp.config.bean.SmerpExhibitExtend;
import com.melritra.erp.config.service.SmerpExhibitService;
import com.melritra.erp.config.vo.ExhibitVO;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothExtend;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.SupplementBasicUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "展会管理")
public class SmerpExhibitController extends BaseController {

    @Autowired
    private SmerpExhibitService exhibitService;

    @Autowired
    private SmerpProjectBoothService projectBoothService;

    /**
     * 展会列表-不分页-角色过滤
     *
     * @return Resp<List < ExhibitVO>>
     */
    @GetMapping
    @ApiOperation(value = "展会列表-不分页-角色过滤", httpMethod = "GET", notes = "展会列表-不分页-角色过滤")
    @ExculdeSecurity
    public Resp<List<ExhibitVO>> exhibitAllFilter() {
        // The session's exhibition ids are read before the empty check. An empty exhibit list
        // returns success with no data.
        List<SmerpExhibit> list = exhibitService.findAll();
        String exhibitionIds = getSession().getExhibitionIds();
        if (CollectionUtils.isEmpty(list)) {
            return RespBulider.success();
        }
        // The id string is split on commas with no trimming. For example, "3,7" gives ["3","7"],
        // so exhibit 7 is kept and exhibit 5 is skipped. In "3, 7" the second entry is " 7", which
        // matches no id.
        List<String> roleExhibitionIds = Arrays.asList(exhibitionIds.split(","));
        List<ExhibitVO> vos = new ArrayList<>();
        for (SmerpExhibit exhibit : list) {
            Integer id = exhibit.getId();
            // Exhibit ids are compared as strings against the split session entries.
            if (!roleExhibitionIds.contains(id.toString())) {
                continue;
            }
            ExhibitVO vo = new ExhibitVO();
            vo.conversion(exhibit);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    /**
     * 展会列表-不分页
     *
     * @return Resp<List < ExhibitVO>>
     */
    @GetMapping
    @ApiOperation(value = "展会列表-不分页", httpMethod = "GET", notes = "展会列表-不分页")
    @ExculdeSecurity
    public Resp<List<ExhibitVO>> exhibitAll() {
        List<SmerpExhibit> list = exhibitService.findAll();
        if (CollectionUtils.isEmpty(list)) {
            return RespBulider.success();
        }
        List<ExhibitVO> vos = new ArrayList<>();
        for (SmerpExhibit exhibit : list) {
            ExhibitVO vo = new ExhibitVO();
            vo.conversion(exhibit);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }


    @GetMapping
    @ExculdeSecurity
    @ApiOperation(value = "年份列表", httpMethod = "GET", notes = "年份列表")
    public Resp<List<Integer>> yearList() {
        // Builds ten consecutive years starting at the current one. If the current year is Y, the
        // list is Y, Y+1, and so on up to Y+9.
        List<Integer> list = new ArrayList<>();
        int year = Integer.parseInt(DateUtil.toDateYear(new Date()));
        int index = 0;
        do {
            list.add(year + index);
            index++;
        } while (index < 10);
        return RespBulider.success(list);
    }

    /**
     * 删除展会
     *
     * @param
     * @return
     */
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "删除展会", httpMethod = "POST", notes = "删除展会")
    public Resp remove(@RequestParam Integer id) {
        //参数验证
        if (id == null) {
            return RespBulider.badParameter();
        }

        // Builds a query model filtered only by exhibit id, to find project booths that still
        // point at this exhibit.
        SmerpProjectBoothExtend projectBooth = new SmerpProjectBoothExtend();
        projectBooth.setExhibitId(id);

        List<SmerpProjectBoothExtend> projectBooths = projectBoothService.selectByModel(projectBooth);

        // Any referencing booth blocks removal with code "5150", and nothing is changed.
        if (CollectionUtils.isNotEmpty(projectBooths)) {
            return RespBulider.failure("5150");
        }

        // Removal is a status change to ErpConstant.STATUS_EXCEPTION followed by an update. The
        // row is kept, and last-update fields are stamped from the session first.
        SmerpExhibit exhibit = exhibitService.findById(id);
        exhibit.setStatus(ErpConstant.STATUS_EXCEPTION);
        SupplementBasicUtil.supplementLastUpdate(exhibit, getSession());

        Boolean result = exhibitService.update(exhibit);
        return result ? RespBulider.success() : RespBulider.failure();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "保存展会", httpMethod = "POST", notes = "保存展会")
    public Resp createExhibit(@ModelAttribute SmerpExhibit exhibit) {
        if (StringUtil.isEmpty(exhibit.getName())) {
            return RespBulider.badParameter();
        }
        // Create passes a null id to the name lookup. Any exhibit returned for the name ends the
        // call with "5152".
        List<SmerpExhibit> list = exhibitService.findListByExihibitName(exhibit.getName(), null);
        if (!CollectionUtils.isEmpty(list)) {
            return RespBulider.failure("5152");
        }
        supplementBasic(exhibit);
        Boolean result = exhibitService.save(exhibit);
        return result ? RespBulider.success() : RespBulider.failure();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "修改", httpMethod = "POST", notes = "修改")
    public Resp updateExhibit(@ModelAttribute SmerpExhibit exhibit) {
        if (StringUtil.isEmpty(exhibit.getName()) || exhibit.getId() == null) {
            return RespBulider.badParameter();
        }
        // Update passes its own id with the name. Any record the lookup returns still ends the
        // call with "5152".
        List<SmerpExhibit> list = exhibitService.findListByExihibitName(exhibit.getName(), exhibit.getId());
        if (!CollectionUtils.isEmpty(list)) {
            return RespBulider.failure("5152");
        }
        // Only last-update fields are filled on update. The create path calls supplementBasic
        // instead.
        supplementLastUpdate(exhibit);
        Boolean result = exhibitService.update(exhibit);
        return result ? RespBulider.success() : RespBulider.failure();
    }

    /**
     * 展会分页集合
     *
     * @param exhibit
     * @return
     */
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "展会分页集合", httpMethod = "POST", notes = "展会分页集合")
    public Resp exhibitList(@ModelAttribute SmerpExhibit exhibit) {
        // The status filter is forced to normal, overriding any value bound from the request.
        // Exhibits removed through remove are therefore excluded from this page.
        exhibit.setStatus(ErpConstant.STATUS_NORMAL);
        PageInfo<SmerpExhibitExtend> page = exhibitService.selectPageByPageParam(exhibit);
        List<ExhibitVO> vos = new ArrayList<>();
        for (SmerpExhibit template : page.getList()) {
            ExhibitVO vo = new ExhibitVO();
            vo.conversion(template);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 验证展会名称重复
     *
     * @param id
     * @param name
     * @return
     */
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "验证展会名称重复", httpMethod = "POST", notes = "验证展会名称重复")
    public Resp checkExhibitName(@ApiParam(required = false, value = "id") Integer id,
                                 @ApiParam(required = true, value = "展会名称") String name) {
        // A blank name is rejected. The optional id is passed to the same lookup used by create
        // and update, so this check follows the same rule as those two endpoints.
        if (name == null || StringUtil.isBlank(name)) {
            return RespBulider.badParameter();
        }
        List<SmerpExhibit> list = exhibitService.findListByExihibitName(name, id);
        if (!CollectionUtils.isEmpty(list)) {
            return RespBulider.failure("5152");
        }
        return RespBulider.success();
    }


    /**
     * 根据用户获取所属展会
     *
     * @param userId
     * @return Resp
     */
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "根据用户获取所属展会", httpMethod = "POST", notes = "根据用户获取所属展会")
    public Resp findExhibitNameByUserId(@ApiParam(required = true, value = "id") Integer userId) {

        if (userId == null) {
            return RespBulider.badParameter();
        }
        // Returns whatever list of exhibit names the service finds for the user, even if it is
        // empty.
        List<String> list = exhibitService.findExhibitNameByUserId(userId);
        return RespBulider.success(list);
    }

}
