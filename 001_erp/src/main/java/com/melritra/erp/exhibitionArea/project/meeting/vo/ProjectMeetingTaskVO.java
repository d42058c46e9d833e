/*
 * Holds one project meeting task's data for the API layer, including dates kept as strings, the
 * duty person, the money in cents and the exhibition edition. Lombok generates the accessors, the
 * builder and both constructors. The exception is the sales-progress getter, which is hand-written
 * to format the stored value.
 */
package com.melritra.erp.exhibitionArea.project.meeting.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ProjectMeetingTaskVO extends BaseVO {
    @ApiModelProperty("id")
    private Integer id;


    @ApiModelProperty("项目id(smerp_project_advert.id)")
    private Integer projectId;


    @ApiModelProperty("任务名称")
    private String name;


    @ApiModelProperty("开始日期")
    private String beginDate;


    @ApiModelProperty("结束日期")
    private String endDate;


    @ApiModelProperty("负责人id(smdm_user.id)")
    private Integer dutyId;


    @ApiModelProperty("负责人姓名")
    private String dutyName;


    @ApiModelProperty("金额(单位:分)")
    private Integer money;


    @ApiModelProperty("展会ID")
    private Integer exhibitId;


    @ApiModelProperty("展会名称")
    private String exhibit;


    @ApiModelProperty("届数")
    private Integer number;


    @ApiModelProperty("年份")
    private Integer year;

    @ApiModelProperty("销售进度")
    private String moneyPercent;

    /**
     * Lombok keeps this getter instead of generating one. An unset value reads as "0.00%", and any
     * other value gets "%" appended, so "45.5" becomes "45.5%". The stored text must therefore not
     * already end in a percent sign.
     */
    public String getMoneyPercent(){
        if(moneyPercent == null){
            return "0.00%";
        }else{
            return moneyPercent+"%";
        }
    }
}
