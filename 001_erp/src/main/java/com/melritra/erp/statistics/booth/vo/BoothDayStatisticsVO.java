/*
 * Holds one row of daily booth-sales statistics. Each row covers one salesperson, project and
 * exhibition. It carries the targets, the count of contracts issued and signed back with their
 * booth areas and amounts, the deposit, full-payment and unpaid counts and amounts, and the
 * signed-contract return ratios, dated by a yyyy-MM-dd string. It only carries values; nothing
 * here computes them.
 */
package com.melritra.erp.statistics.booth.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("展位销售日统计VO")
public class BoothDayStatisticsVO  extends BaseVO {
    /** 业务员id*/
    @ApiModelProperty(value = "业务员id")
    private Integer  userId;
    /** 业务员姓名*/
    @ApiModelProperty(value = "业务员姓名")
    private String  userName;

    /**
     * The fields below mix types. The four amounts typed as primitive long default to 0 and are
     * never null. The Integer, Long and Double fields stay null until set, so readers must check
     * them.
     */
    @ApiModelProperty(value = "展馆号")
    private String  hall;
    /** 项目id*/
    @ApiModelProperty(value = "项目id")
    private Integer   projectId;
    /** 展会id*/
    @ApiModelProperty(value = "展会id")
    private Integer  exhibitId;

    /** 展会名称*/
    @ApiModelProperty(value = "展会名称")
    private String  exhibitName;
    /** 目标面积 */
    @ApiModelProperty(value = "目标面积")
    private Double  targetArea;

    /** 目标金额 */
    @ApiModelProperty(value = "目标金额")
    private long targetAmount;
    /** 合同发出数量 */
    @ApiModelProperty(value = "合同发出数量")
    private Integer  issueCount;
    /** 合同发出展位面积(单位:平方米) */
    @ApiModelProperty(value = "合同发出展位面积(单位:平方米)")
    private Double  issueBoothArea;
    /** 合同回签数量 */
    @ApiModelProperty(value = "合同回签数量")
    private Integer   signCount;
    /** 合同回签展位面积(单位:平方米)*/
    @ApiModelProperty(value = "合同回签展位面积(单位:平方米)")
    private Double   signBoothArea;

    /** 合同回签金额 */
    @ApiModelProperty(value = "合同回签金额")
    private Long  signBoothAmount;
    /** 合同回签展位面积占比*/
    @ApiModelProperty(value = "合同回签展位面积占比")
    private Integer  signBoothAreaPercentage;
    /** 已付定金展商数量*/
    @ApiModelProperty(value = "已付定金展商数量")
    private Integer   downPaymentCount;
    /** 已付定金展位金额(单位:分) */
    @ApiModelProperty(value = "已付定金展位金额(单位:分)")
    private long downPaymentAmount;
    /** 已付全款展商数量*/
    @ApiModelProperty(value = "已付全款展商数量")
    private Integer  paymentAllCount;
    /** 已付全款展位金额(单位:分) */
    @ApiModelProperty(value = "已付全款展位金额(单位:分)")
    private long paymentAllAmount;

    /** 未付款展商数量*/
    @ApiModelProperty(value = "未付款展商数量")
    private Integer unpaidCount;

    /** 未付定金展位金额(单位:分) */
    @ApiModelProperty(value = "未付定金展位金额(单位:分)")
    private long unpaidAmount;
    /**
     * 回笼率: 合同回签回款数量占比
     *  */
    @ApiModelProperty(value = "合同回签回款数量占比")
    private Integer returnRatePercentage;
    /**
     *回笼金额占比: 合同回签回款金额占比
     */
    @ApiModelProperty(value = "合同回签回款金额占比")
    private Integer  returnRateMoneyPercentage;
    /** 统计日期*/
    @ApiModelProperty(value = "统计日期(yyyy-MM-dd)")
    private String dayTime;


}
