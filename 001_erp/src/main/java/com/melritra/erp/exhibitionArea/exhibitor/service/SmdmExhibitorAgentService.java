/*
 * Service contract for exhibitor agents: filtered and paged lookups, fetching by id, saving and
 * updating; the paged search and agentApproveAll return the SmdmExhibitorAgentExtend type.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgent;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentExtend;

import java.util.List;

public interface SmdmExhibitorAgentService {


	List<SmdmExhibitorAgent> findAll(SmdmExhibitorAgent agent);

	SmdmExhibitorAgent findById(Integer id);

	boolean save(SmdmExhibitorAgent agent);

	boolean update(SmdmExhibitorAgent agent);

	PageInfo<SmdmExhibitorAgentExtend> findItemByPage(SmdmExhibitorAgentExtend agent);

	List<SmdmExhibitorAgentExtend> agentApproveAll();

}
