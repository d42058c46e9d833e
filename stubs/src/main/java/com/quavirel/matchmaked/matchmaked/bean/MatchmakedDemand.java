// Stand-in for the matchmaking service's Dubbo interface/bean, written for this project; see the README.
package com.quavirel.matchmaked.matchmaked.bean;

import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * Demand posted on the matchmaking service.
 */
@Data
public class MatchmakedDemand implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer userId;
    private Integer status;
    private String reason;
    private Boolean online;
    private Boolean deleted;
    private LocalDateTime endTime;
}
