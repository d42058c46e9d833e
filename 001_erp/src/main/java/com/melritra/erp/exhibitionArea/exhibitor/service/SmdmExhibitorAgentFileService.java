/*
 * Service contract for exhibitor agent files: paged listing, saving, updating by id or by agent
 * id, and approval views returning SmdmExhibitorAgentFileExtend rows.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentFile;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentFileExtend;

import java.util.List;

public interface SmdmExhibitorAgentFileService {

	PageInfo<SmdmExhibitorAgentFile> findItemByPage(SmdmExhibitorAgentFile agentFile);

	boolean save(SmdmExhibitorAgentFile agentFile);

	boolean update(SmdmExhibitorAgentFile agentFile);

	boolean updateByExhibitorAgentId(SmdmExhibitorAgentFile agentFile);

	PageInfo<SmdmExhibitorAgentFileExtend> ownApprovalAgentFileList(SmdmExhibitorAgentFileExtend fileExtend);

	/**
	 * Both approval detail methods take one file id and return a list, so a single file can yield
	 * several booth or advert rows.
	 */
	List<SmdmExhibitorAgentFileExtend> approvalAgentDetailBooth(Integer agentFileId);

	List<SmdmExhibitorAgentFileExtend> approvalAgentDetailAdvert(Integer agentFileId);

	SmdmExhibitorAgentFile findById(Integer agentFileId);

	Integer findAdvertCountByAgentFileId(Integer agentFileId);

}
