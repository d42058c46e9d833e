/*
 * Reads exhibition log rows with extended fields, using the properties of the given bean as the
 * query's input.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorExhibitionLogExtend;

import java.util.List;

public interface SmdmExhibitorExhibitionLogExtendMapper {

    List<SmdmExhibitorExhibitionLogExtend> selectByModel(SmdmExhibitorExhibitionLogExtend smdExtend);
}
