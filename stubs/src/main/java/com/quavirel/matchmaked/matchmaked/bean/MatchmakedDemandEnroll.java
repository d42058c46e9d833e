// Stand-in for the matchmaking service's Dubbo interface/bean, written for this project; see the README.
package com.quavirel.matchmaked.matchmaked.bean;

import lombok.Data;

import java.io.Serializable;

/**
 * Enrolment of a user on a demand; as a query it carries its paging.
 */
@Data
public class MatchmakedDemandEnroll implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer demandId;
    private Integer userId;
    private Integer status;
    private Integer pageNum;
    private Integer pageSize;
}
