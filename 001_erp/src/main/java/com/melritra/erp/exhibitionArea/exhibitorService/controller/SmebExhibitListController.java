/*
 * Offers exhibit categories in two ways: records fetched from a remote service by a parent id and
 * mapped to view objects, and a fixed list of category names that needs no service call.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.ExhibitListVO;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitList;
import com.melritra.exhibitor.export.SmebExhibitListServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "展品类别")
public class SmebExhibitListController {

    @Reference
    private SmebExhibitListServiceExport smebExhibitListServiceExport;


    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "查询展品类别", notes = "查询展品类别")
    public Resp<List<ExhibitListVO>> findById(@ApiParam("id") Integer id ) {
        // The given id goes to findByPid, so the result holds whatever that service returns for
        // it; each record becomes one ExhibitListVO in the same order.
        List<SmebExhibitList> list = smebExhibitListServiceExport.findByPid(id);
        List<ExhibitListVO> vos = new ArrayList<>();
        for (SmebExhibitList exhibitList : list) {
            ExhibitListVO vo = new ExhibitListVO();
            vo.conversion(exhibitList);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "展品分类",notes = "展品分类")
    public Resp<List<String>> listExhibit(){
        // The list is rebuilt on every call and always holds the same eleven names in this order,
        // with no storage behind it, so any change here changes what every caller receives.
        List<String>list=new ArrayList<>();
        list.add("模具及模具配件");
        list.add("精密加工");
        list.add("紧固件");
        list.add("工业材料");
        list.add("3D打印及应用");
        list.add("刀具、工具");
        list.add("金属切削");
        list.add("金属成型");
        list.add("运动控制");
        list.add("动力传动");
        list.add("机器人及3C装配");
        return RespBulider.success(list);
    }
}
