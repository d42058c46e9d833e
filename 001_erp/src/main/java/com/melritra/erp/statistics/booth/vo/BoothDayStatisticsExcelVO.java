/*
 * Lombok-generated accessors hold one Excel export sheet: its name, a field name, rows as
 * string-keyed maps, and a total row of strings.
 */
package com.melritra.erp.statistics.booth.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;

import java.util.List;
import java.util.Map;

import lombok.Data;

@ApiModel(value = "展位销售日统计VO-excel导出")
@Data
public class BoothDayStatisticsExcelVO extends BaseVO {

    private String sheetName;

    private String fieldName;

    private List<Map<String, Object>> list;

    private String[] total;}
