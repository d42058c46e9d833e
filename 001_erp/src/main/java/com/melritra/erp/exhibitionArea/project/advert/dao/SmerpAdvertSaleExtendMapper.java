/*
 * Declares a single MyBatis query that lists extended advert sale rows matching a filled-in model
 * object.
 */
package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSaleExtend;

import java.util.List;

public interface SmerpAdvertSaleExtendMapper {

    List<SmerpAdvertSaleExtend> selectByModel(SmerpAdvertSaleExtend advertSale);

}
