/*
 * Returns the business type list as the value string of each ErpApiEnum.businessType constant,
 * with no input and no state.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.common.enums.ErpApiEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "企业类型")
public class SmdmBusinessTypeController {

    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "企业类型列表", httpMethod = "GET", notes = "企业类型列表")
    public Resp businessTypeAll() {
        List<String> list = new ArrayList<String>();
        // values() yields the constants in declaration order, so the list keeps the enum's order
        // and holds getValue strings, not constant names.
        for (ErpApiEnum.businessType e : ErpApiEnum.businessType.values()) {
            list.add(e.getValue());
        }
        return RespBulider.success(list);
    }
}
