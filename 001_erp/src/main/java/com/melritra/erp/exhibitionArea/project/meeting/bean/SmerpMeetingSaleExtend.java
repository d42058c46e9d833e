/*
 * Holds a meeting sale record together with extra fields for display and filtering. These are
 * contact, sponsor, exhibition and agent names copied from related data, lists of exhibition and
 * project ids, a creation-time range, and the sale's room detail rows. Lombok's @Data generates
 * the accessors, and the Swagger annotations describe each field.
 */
package com.melritra.erp.exhibitionArea.project.meeting.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * @desc 冗余类
 */
@Data
@ApiModel
public class SmerpMeetingSaleExtend extends SmerpMeetingSale {

    @ApiModelProperty(value = "冗余字段")
    private String contactEmail;
    @ApiModelProperty(value = "冗余字段")
    private String contactPhone;
    @ApiModelProperty(value = "冗余字段")
    private String contactName;
    @ApiModelProperty(value = "冗余字段")
    private String sponsorName;
    @ApiModelProperty(value = "展会名称")
    private String exhibitionName;
    @ApiModelProperty(value = "订单号")
    private String orderNo;
    @ApiModelProperty(value = "届数")
    private Integer number;
    @ApiModelProperty(value = "年份")
    private Integer year;
    /**
     * The amount is an Integer, so it holds whole units only and no fractional part.
     */
    @ApiModelProperty(value = "合同金额")
    private Integer agreementAmount;
    @ApiModelProperty(value = "代理公司 冗余")
    private String agentName;
    @ApiModelProperty(value = "展会id集合")
    private List<Integer> exhibitionIds;
    /**
     * 1 means sold directly and 2 means sold through an agent, matching agentName above.
     */
    @ApiModelProperty(value = "销售类型，1:自售,2:代理")
    private Integer saleType;

    @ApiModelProperty(value = "项目id集合")
    private List<Integer> projectIds;
    @ApiModelProperty(value = "会议销售详情")
    private List<SmerpMeetingRoomDetailExtend> details;

    /**
     * Together with endDate, this bounds the record's creation time from start to end.
     */
    @ApiModelProperty("创建时间起")
    private Date startDate;
    @ApiModelProperty("创建时间止")
    private Date endDate;

}
