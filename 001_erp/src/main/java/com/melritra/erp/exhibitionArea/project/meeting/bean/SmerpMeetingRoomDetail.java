/*
 * Holds one meeting room detail row: the roomId, a begin/end time span with a duration text, a
 * price and minPrice, size, baseConfig, payConfig and putStyle text, and enable, status and
 * saleStatus codes.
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
 * smerp_meeting_room_detail
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpMeetingRoomDetail extends BaseBean {

    private static final long serialVersionUID = 1L;

    /**
     * Integer, like price, so amounts here hold whole units only.
     */
    private Integer minPrice;

    private Integer saleStatus;

    private Integer id;

    private Integer roomId;

    private Date beginTime;

    private Date endTime;

    private String duration;

    private Integer price;

    private String size;

    private String baseConfig;

    private String payConfig;

    private String putStyle;

    private Integer enable;

    private Integer status;

    private String createBy;

    private Integer createById;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
