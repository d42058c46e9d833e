/*
 * Contract for listing, saving, updating, paging and deleting agent file records; findItemByPage
 * takes the page number and size from the agent file argument itself.
 */
package com.melritra.erp.config.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.config.bean.SmerpAgentFile;

import java.util.List;

public interface SmerpAgentFileService {
    List<SmerpAgentFile> findAll(SmerpAgentFile param);

    boolean save(SmerpAgentFile agentFile);

    boolean update(SmerpAgentFile agentFile);

    PageInfo<SmerpAgentFile> findItemByPage(SmerpAgentFile agentFile);

    void deleteById(Integer id);
}
