// Stand-in for the matchmaking service's Dubbo interface/bean, written for this project; see the README.
package com.quavirel.matchmaked.export;

import com.github.pagehelper.PageInfo;
import com.quavirel.matchmaked.export.dto.MatchmakedDemandEnrollDTO;
import com.quavirel.matchmaked.matchmaked.bean.MatchmakedDemandEnroll;

import java.util.List;

/**
 * Enrolments on demands.
 */
public interface MatchmakedDemandEnrollServiceExport {

    PageInfo<MatchmakedDemandEnroll> findPage(MatchmakedDemandEnroll demandEnroll);

    List<MatchmakedDemandEnroll> findListByDemandId(Integer demandId);

    boolean update(MatchmakedDemandEnrollDTO demandEnroll);
}
