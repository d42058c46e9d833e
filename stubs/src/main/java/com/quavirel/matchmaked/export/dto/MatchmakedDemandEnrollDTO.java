// Stand-in for the matchmaking service's Dubbo interface/bean, written for this project; see the README.
package com.quavirel.matchmaked.export.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Change to an enrolment: the fields set are written.
 */
@Data
public class MatchmakedDemandEnrollDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer status;
}
