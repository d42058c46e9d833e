/*
 * Holds list queries that return SmerpBoothSaleExtend rows, each fed by a different filter type:
 * the extended bean itself, SmerpBoothSaleDTO, the plain SmerpBoothSale, or the statistics
 * package's BoothSalesDayStatisticsDTO.
 */
package com.melritra.erp.exhibitionArea.project.booth.dao;

import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSaleExtend;
import com.melritra.erp.exhibitionArea.project.booth.dto.SmerpBoothSaleDTO;
import com.melritra.erp.statistics.booth.dto.BoothSalesDayStatisticsDTO;

import java.util.List;

public interface SmerpBoothSaleExtendMapper {
    List<SmerpBoothSaleExtend> selectByModel(SmerpBoothSaleExtend sale);

    List<SmerpBoothSaleExtend> listAgentExhibitors(SmerpBoothSaleDTO sale);

    List<SmerpBoothSaleExtend> selectSalesByParams(SmerpBoothSale boothSale);

    /**
     * MyBatis reads the statement's parameters as properties of this DTO, so a property the SQL
     * names but the DTO lacks fails at run time.
     */
    List<SmerpBoothSaleExtend> findSalesByParamsForDayStatistics(BoothSalesDayStatisticsDTO dto);
}
