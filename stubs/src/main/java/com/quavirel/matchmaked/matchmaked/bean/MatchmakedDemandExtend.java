// Stand-in for the matchmaking service's Dubbo interface/bean, written for this project; see the README.
package com.quavirel.matchmaked.matchmaked.bean;

import lombok.Data;

/**
 * Query on demands, with its paging.
 */
@Data
public class MatchmakedDemandExtend extends MatchmakedDemand {

    private static final long serialVersionUID = 1L;

    private Integer pageNum;
    private Integer pageSize;
}
