/*
 * Manages departments: delete, create, update, fetch one by id, a paged list, a flat list, and a
 * tree built from parent ids. Writes check their input first and then add audit fields through the
 * BaseController helpers before calling SmdmDepartmentService. Reads map each SmdmDepartment to a
 * DepartmentVO. The tree endpoint takes departments whose pid is null or 0 as roots and asks
 * ErpAPIUtil.iterateDepartment for the entries under each root.
 */
package com.melritra.erp.basic.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmdmDepartment;
import com.melritra.erp.basic.service.SmdmDepartmentService;
import com.melritra.erp.basic.vo.DepartmentVO;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.utils.ErpAPIUtil;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * Describe: 部门信息管理类
 *
 */
@RestController
@Api(tags = "部门管理")
public class SmdmDepartmentController extends BaseController {

    @Autowired
    private SmdmDepartmentService departmentService;

    @GetMapping
    @ApiOperation(value = "删除部门", httpMethod = "GET", notes = "删除部门")
    public Resp remove(@ApiParam(required = true, value = "部门id") Integer id) {
        // A null id is refused with badParameter before any lookup.
        if (id == null) {
            return RespBulider.badParameter();
        }
        // If queryDetpIdList returns any id for this department, deletion is refused with failure
        // code 5150 and remove is never called.
        List<Integer> deptList = departmentService.queryDetpIdList(id);
        if (deptList.size() > 0) {
            return RespBulider.failure("5150");
        }
        departmentService.remove(id);
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "新增部门", httpMethod = "POST", notes = "新增部门")
    public Resp create(@ModelAttribute SmdmDepartment smdmDepartment) {
        // A department without a name is refused for both create and update.
        if (StringUtil.isEmpty(smdmDepartment.getName())) {
            return RespBulider.badParameter();
        }
        // supplementBasic from BaseController runs before save, while update uses
        // supplementLastUpdate instead.
        supplementBasic(smdmDepartment);
        // The Boolean from save is unboxed in the ternary, so a true result maps to success and
        // false to failure.
        Boolean result = departmentService.save(smdmDepartment);
        return result ? RespBulider.success() : RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "修改部门信息", httpMethod = "POST", notes = "修改部门信息")
    public Resp update(@ModelAttribute SmdmDepartment smdmDepartment) {
        if (StringUtil.isEmpty(smdmDepartment.getName())) {
            return RespBulider.badParameter();
        }
        supplementLastUpdate(smdmDepartment);
        Boolean result = departmentService.update(smdmDepartment);
        return result ? RespBulider.success() : RespBulider.failure();
    }

    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "根据id查询部门", httpMethod = "GET", notes = "根据id查询部门")
    public Resp<DepartmentVO> find(@ApiParam(required = true, value = "部门id") Integer id) {
        // There is no null check on id here. The queried object goes straight into conversion.
        SmdmDepartment smdmDepartment = departmentService.queryObject(id);
        DepartmentVO vo = new DepartmentVO();
        vo.conversion(smdmDepartment);
        return RespBulider.success(vo);
    }

    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "部门集合分页", httpMethod = "GET", notes = "部门集合分页")
    public Resp<PageInfo> departmentList(@ModelAttribute SmdmDepartment smdmDepartment) {
        // The bound SmdmDepartment serves as the page query for selectPageByPageParam. Only the
        // rows of the current page are converted below.
        PageInfo<SmdmDepartment> page = departmentService.selectPageByPageParam(smdmDepartment);
        List<DepartmentVO> vos = new ArrayList<>();
        for (SmdmDepartment sDepartment : page.getList()) {
            DepartmentVO vo = new DepartmentVO();
            vo.conversion(sDepartment);
            vos.add(vo);
        }
        // PageInfoUtil.conversion gets the original page, a fresh PageInfo and the VO list. The
        // raw List cast lets the DepartmentVO list be passed where the untyped list is accepted.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }

    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "部门集合", httpMethod = "GET", notes = "部门集合")
    public Resp<List<DepartmentVO>> findAll() {
        List<SmdmDepartment> pageData = departmentService.queryList();
        List<DepartmentVO> vos = new ArrayList<>();
        for (SmdmDepartment dt : pageData) {
            DepartmentVO vo = new DepartmentVO();
            vo.conversion(dt);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "部门集合分层级", httpMethod = "POST", notes = "部门集合分层级")
    public Resp<List<DepartmentVO>> findAllDepartmentByLevel() {
        // Every department is converted first, so iterateDepartment can search the full VO list
        // when building each root's children.
        Resp<List<DepartmentVO>> resp = new Resp<List<DepartmentVO>>();
        List<SmdmDepartment> list = departmentService.queryList();
        List<DepartmentVO> vos = new ArrayList<>();
        List<DepartmentVO> departments = new ArrayList<>();
        for (SmdmDepartment dt : list) {
            DepartmentVO vo = new DepartmentVO();
            vo.conversion(dt);
            vos.add(vo);
        }
        for (DepartmentVO vo : vos) {
            // The null check comes first and short-circuits, so unboxing getPid for the 0
            // comparison never sees null. For example, A(id 1, pid 0) and B(id 2, pid 1): only A
            // is a root, and its list comes from iterateDepartment(vos, 1).
            if (vo.getPid() == null || 0 == vo.getPid()) {
                List<DepartmentVO> iterateDepartment = ErpAPIUtil.iterateDepartment(vos, vo.getId());
                vo.setList(iterateDepartment);
                departments.add(vo);
            }
        }
        return resp.success(departments);
    }

}
