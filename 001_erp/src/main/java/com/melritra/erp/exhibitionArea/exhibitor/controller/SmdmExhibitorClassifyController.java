/*
 * Lists exhibitor classifications through one POST endpoint marked @ExculdeSecurity, which reads
 * all of them with SmdmExhibitorClassifyService.exhibitorAll and turns each into a view object
 * that carries only its name.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorClassify;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorClassifyService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorClassifyVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "展商分类")
public class SmdmExhibitorClassifyController extends BaseController {

    @Autowired
    private SmdmExhibitorClassifyService exhibitorClassifyService;


    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "展商查询", httpMethod = "POST",
            notes = "展商查询")
    public Resp<List<ExhibitorClassifyVO>> exhibitorClassifyAll() {
        List<SmdmExhibitorClassify> list = exhibitorClassifyService.exhibitorAll();
        // A null or empty result returns the no-argument success() with no list, so callers must
        // handle a missing payload as well as a filled list.
        if (CollectionUtils.isEmpty(list)) {
            return RespBulider.success();
        }
        List<ExhibitorClassifyVO> vos = new ArrayList<>();
        for (SmdmExhibitorClassify info : list) {
            // Only the name is copied onto each VO, giving one VO per classification in the order
            // the service returned them; any other classification field is not sent to the client.
            ExhibitorClassifyVO vo =  new ExhibitorClassifyVO();
            vo.setName(info.getName());
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

}
