/*
 * Read queries for agent file rows with extended fields. One takes a bean; the other two take an
 * agent id, which the @Param annotation exposes to their SQL as exhibitorAgentId.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentFileExtend;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmExhibitorAgentFileExtendMapper {

    List<SmdmExhibitorAgentFileExtend> ownApprovalAgentFileList(SmdmExhibitorAgentFileExtend smdmExhibitorAgentFileExtend);

    List<SmdmExhibitorAgentFileExtend> approvalAgentDetailBooth(@Param("exhibitorAgentId") Integer exhibitorAgentId);

    List<SmdmExhibitorAgentFileExtend> approvalAgentDetailAdvert(@Param("exhibitorAgentId") Integer exhibitorAgentId);
}
