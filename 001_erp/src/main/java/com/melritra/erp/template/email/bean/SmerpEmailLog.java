/*
 * Holds one email send log record: the sender, the webpower mailing, the recipient's name and
 * address, the outcome, the exhibitor, a remark and the send time. Lombok generates the accessors,
 * the builder and both constructors, and the builder sets only the fields declared here.
 */
package com.melritra.erp.template.email.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 邮件发送日志表
 */
@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SmerpEmailLog extends BaseBean {

    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("发送人id")
    private Integer sendUserId;

    @ApiModelProperty("webpower邮件模板id(mailingId)")
    private Integer webpowerMailingId;

    @ApiModelProperty("收件人")
    private String recieverName;

    @ApiModelProperty("收件人邮箱")
    private String recieverEmail;

    /**
     * Stores 1 for a successful send and 0 for a failed one.
     */
    @ApiModelProperty("发送状态(1:成功,0:失败)")
    private Integer sendStatus;

    @ApiModelProperty("状态")
    private Integer status;

    private String createBy;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;

    /**
     * These four audit setters override the ones declared higher in the BaseBean hierarchy and
     * write to this class's own fields, which Lombok's generated getters read.
     */
    @Override
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    @Override
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public void setLastUpdateBy(String lastUpdateBy) {
        this.lastUpdateBy = lastUpdateBy;
    }

    @Override
    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @ApiModelProperty("展商id")
    private Integer exhibitorId;

    @ApiModelProperty("备注")
    private String remark;

    /**
     * Despite its name, this field holds the time the email was sent.
     */
    @ApiModelProperty("发送时间")
    private Date startDate;

}
