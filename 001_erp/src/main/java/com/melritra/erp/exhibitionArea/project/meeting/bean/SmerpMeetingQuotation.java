/*
 * Holds one meeting quotation row, named for smerp_meeting_quotation: a saleId, a quotation
 * number, a file URL, a status, serviceStates and a remark, with audit fields, as a Lombok bean
 * with builder and constructors.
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
 * smerp_meeting_quotation
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpMeetingQuotation extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer createById;

    private Integer saleId;

    private Integer serviceStates;

    private String createBy;

    private String quotationNo;

    private String fileUrl;

    private Integer status;

    private String remark;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
