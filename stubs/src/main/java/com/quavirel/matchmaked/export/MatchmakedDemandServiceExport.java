// Stand-in for the matchmaking service's Dubbo interface/bean, written for this project; see the README.
package com.quavirel.matchmaked.export;

import com.github.pagehelper.PageInfo;
import com.quavirel.matchmaked.export.dto.MatchmakedDemandDTO;
import com.quavirel.matchmaked.matchmaked.bean.MatchmakedDemand;
import com.quavirel.matchmaked.matchmaked.bean.MatchmakedDemandExtend;

import java.util.List;

/**
 * Demands of the matchmaking service.
 */
public interface MatchmakedDemandServiceExport {

    PageInfo<MatchmakedDemand> findPage(MatchmakedDemandExtend demand);

    MatchmakedDemand findById(Integer id);

    boolean update(MatchmakedDemandDTO demand);

    boolean delete(Integer id);

    boolean deleteBatch(List<Integer> ids);
}
