/*
 * Returns a list of years around the current one, which is taken as an int parsed from
 * DateUtil.toDateYear applied to the current date.
 */
package com.melritra.erp.basic.controller;

import com.welterix.common.annotation.ExculdeLogin;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.web.bind.annotation.RestController;

@Api(tags = "年份列表")
@RestController
public class SmerpYearController extends BaseController {

    @ExculdeLogin
    @GetMapping
    @ApiOperation(value = "年份列表", httpMethod = "GET", notes = "年份列表" )
    public Resp<List<Integer>> yearList() {
        List<Integer> list = new ArrayList<>();
        int year = Integer.parseInt(DateUtil.toDateYear(new Date()));
        // With current year Y the list is Y+1 first, then Y, Y-1, down to Y-10. The loop adds each
        // value before testing i >= 10, so there are twelve values in all.
        list.add(year + 1);
        for (int i = 0; ;i++) {
            list.add(year - i);
            if (i >= 10) {
                break;
            }
        }
        return RespBulider.success(list);
    }
}
