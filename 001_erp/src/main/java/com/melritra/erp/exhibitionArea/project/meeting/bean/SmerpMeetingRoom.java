/*
 * Holds one meeting room row, named for smerp_meeting_room, with a name and a status code plus
 * audit fields; room detail rows carry a roomId field for this id.
 */
package com.melritra.erp.exhibitionArea.project.meeting.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_meeting_room
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpMeetingRoom extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer status;

    private Integer id;

    private String name;

    private String createBy;

    private Integer createById;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
