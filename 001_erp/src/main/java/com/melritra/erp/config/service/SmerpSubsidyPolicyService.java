/*
 * Contract for subsidy policy records: filtered listing, paged listing, save and update that
 * report success as a boolean, and delete by id.
 */
package com.melritra.erp.config.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.config.bean.SmerpSubsidyPolicy;

import java.util.List;

public interface SmerpSubsidyPolicyService {
    List<SmerpSubsidyPolicy> findAll(SmerpSubsidyPolicy param);

    boolean save(SmerpSubsidyPolicy param);

    boolean update(SmerpSubsidyPolicy param);

    PageInfo<SmerpSubsidyPolicy> findItemByPage(SmerpSubsidyPolicy param);

    void deleteById(Integer id);
}
