/*
 * Combines an order's own fields, inherited from SmerpOrder, with extra filter fields and summary
 * totals, so one object can act as both a query and a result row. Lombok's @Data generates the
 * accessors, toString, equals and hashCode, and the Swagger annotations document each field for
 * the API description.
 */
package com.melritra.erp.exhibitionArea.order.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
* SMERP_Order 扩展字段（查询条件与统计）
*
*/
@Data
@ApiModel
public class SmerpOrderExtends extends SmerpOrder {

	@ApiModelProperty(value="主键ids")
	private List<Integer> ids;

	@ApiModelProperty(value="数据层级")
	private Integer dataLevel;
	
	@ApiModelProperty(value="展会ID")
	private Integer exhibitId;
	
	@ApiModelProperty(value="年份")
    private  Integer    year;
	
	@ApiModelProperty(value="届数")
    private  Integer  number;

	@ApiModelProperty(value="项目ID")
	private Integer projectId;

	@ApiModelProperty(value="子项目ID")
	private Integer subProjectId;
	
	@ApiModelProperty(value="代理ID")
	private Integer agentId;

	@ApiModelProperty(value="联系人ID")
	private Integer contactId;

	/**
	 * Paired with endCreateTime to form a creation-date range, and either one may be left null.
	 */
	@ApiModelProperty(value="创建开始日期")
	private Date startCreateTime;

	@ApiModelProperty(value="创建结束日期")
	private Date endCreateTime;

	@ApiModelProperty(value="产品类型（下载）")
	private String productTypeName;

	@ApiModelProperty(value="状态（下载）")
	private String statusName;

	@ApiModelProperty(value="业务状态（下载）")
	private String serviceStatesName;

	/**
	 * This is an Integer wrapper, so null stays distinct from the listed codes 1 to 3.
	 */
	@ApiModelProperty(value="开票状态:1:未开票，2:已开票，3:已开票全")
	private Integer invoiceStatus;

	@ApiModelProperty(value="展馆")
	private Integer hall;

	private Integer expressCount;

	private Integer invoiceCount;

	private Date invoiceTime;

	private Integer countFlag;

	private Integer paidAmountFlag;

	@ApiModelProperty(value="是否欠款：0:否,1:是")
	private Integer unpaidAmountFlag;

	@ApiModelProperty(value="订单标识 0-全部 1-我的订单")
	private Integer flag;

	@ApiModelProperty(value="展会名称")
	private String exhibitName;


	/**
	 * The money totals use Long, while the area total below uses Integer.
	 */
	@ApiModelProperty(value="合同实际总金额")
	private Long wholeAgreementAmount;

	@ApiModelProperty(value="已付总金额")
	private Long wholePaidAmount;

	@ApiModelProperty(value="未付总金额")
	private Long wholeUnpaidAmount;

	@ApiModelProperty(value="合同总面积")
    private Integer wholeAgreementArea;

}
