/*
 * Reads agent rows with extended fields, either through a fixed query that takes no arguments or
 * through the fields set on a bean.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentExtend;

import java.util.List;

public interface SmdmExhibitorAgentExtendMapper {

    List<SmdmExhibitorAgentExtend> agentApproveAll();

    List<SmdmExhibitorAgentExtend> selectByModel(SmdmExhibitorAgentExtend model);
}
