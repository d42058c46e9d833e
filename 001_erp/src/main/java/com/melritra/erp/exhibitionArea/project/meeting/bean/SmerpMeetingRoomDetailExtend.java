/*
 * Room detail plus discount, total, price, room name and remark fields; with only @Data it has no
 * builder or all-argument constructor.
 */
package com.melritra.erp.exhibitionArea.project.meeting.bean;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel
public class SmerpMeetingRoomDetailExtend extends SmerpMeetingRoomDetail {

    private Integer discountPrice;

    private Integer total;

    private Integer totalPrice;

    private String roomName;

    private String remark;

    private Integer discount;
}
