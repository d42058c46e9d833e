package com.melritra.erp.dubbo.booth.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 展位销售
 */
@Data
public class BoothSaleDTO implements Serializable {       
    //	<!-- 主键id -->		
    private Integer id;
    //	<!-- 任务表主键 -->		
    private Integer taskId;
    //	<!-- 用户id -->		
    private Integer userId;
    //	<!-- 展商id -->		
    private Integer exhibitorId;
    //	<!-- 展商名称 -->		
    private String exhibitorName;
    //	<!-- 签约展商名称 -->		
    private String agreementExhibitName;
    //	<!-- 展商地址 -->		
    private String address;
    //	<!-- 合同类型 -->		
    private String agreementType;
    //	<!-- 预定类型 -->		
    private Integer saleType;
    //	<!-- 报名联系人表id -->		
    private Integer contactId;
    //	<!-- 是否使用代理商 -->		
    private Boolean agentFlag;
    //	<!-- 代理商id -->		
    private Integer agentId;
    //	<!-- 代理商名称 -->		
    private String agentName;
    //	<!-- 展馆 -->		
    private String hall;
    //	<!-- 展位编号 -->		
    private String booth;
    //	<!-- 展位类型 -->		
    private Integer boothType;
    //	<!-- 展位面积 -->		
    private Double boothArea;
    //	<!-- 赠送面积 -->		
    private Double boothGiveArea;
    //	<!-- 是否自定义展台尺寸 -->		
    private Boolean customFlag;
    //	<!-- 自定义展台尺寸：高，宽，列;中间以逗号隔开 -->		
    private String customSize;
    //	<!-- 展品范围 -->		
    private String exhibitionItems;
    //	<!-- 冠名商 -->		
    private String sponsorName;
    //	<!-- 冠名id -->		
    private Integer sponsorId;
    //	<!-- 展位合同金额 -->		
    private Integer amount;
    //	<!-- 实际金额 -->		
    private Integer actualAmount;
    //	<!-- 优惠金额 -->		
    private Integer discount;
    //	<!-- 付款方式:1 一次性付款 2 分期付款 -->		
    private Integer paymentType;
    //	<!-- 预付款金额 -->		
    private Integer advanceAmount;
    //	<!-- 尾款 -->		
    private Integer surplusAmount;
    //	<!-- 预付款时间 -->		
    private String advenceDate;
    //	<!-- 尾款时间 -->		
    private String surplusDate;
    //	<!-- 合同备注 -->		
    private String agreementRemark;
    //	<!-- 已付款 -->		
    private Integer paidAmount;
    //	<!-- 未付款金额 -->		
    private Integer unpaidAmount;
    //	<!--是否申请发票 0未申请  1申请 -->		
    private Integer invoiceStatus;
    //	<!-- 是否开户【0未开户1已开户】 -->		
    private Integer openAccount;
    //	<!-- 是否申请证[0没申请1申请中2已发证 -->		
    private Integer exhibitCard;
    //	<!-- 服务状况:0未开始 1准备中 2服务中3未通过 -->		
    private Integer serviceStates;
    //	<!-- 状态:0初始化 1已审核  -4驳回-3申请使用-2审核不通过3已签约 -->		
    private Integer status;
    //	<!-- 最高高度 -->		
    private Double high;
    //	<!-- 最高宽度 -->		
    private Double wide;
    //	<!-- 是否特殊申请 -->		
    private Boolean specciallyApplyFlag;
    //	<!-- 特殊申请原因 -->		
    private String speaciallyApplyReason;
    //	<!-- 展会邀请函地址 -->		
    private String exhibitionLetterUrl;
    //	<!-- 供货合同状态 -->		
    private Integer supplyAgreementStatus;
    //	<!-- 供货合同地址 -->		
    private String supplyAgreementUrl;
    //	<!-- 返交供货合同地址 -->		
    private String backSupplyAgreementUrl;
    //	<!-- 展位补充说明地址 -->		
    private String explanatoryNoteUrl;
    //	<!-- 代理协议状态[0:未开启,1:审核通过, 2: 审核驳回] -->		
    private Integer agentBookAuditStatus;
    //	<!-- 制单人 -->		
    private String createBy;
    //	<!-- 最后更新人 -->		
    private String lastUpdateBy;
    //	<!-- 备注 -->		
    private String remark;
    //	<!-- 制单人id -->		
    private Integer createById;
    //	<!-- 联系人邮箱 -->		
    private String contactEmail;
    //	<!-- 联系人手机 -->		
    private String contactPhone;
    //	<!-- 联系人名字 -->		
    private String contactName;
    //	<!-- 展会名称 -->		
    private String exhibitionName;
    //	<!-- 订单ID -->		
    private Integer orderId;
    //	<!-- 订单编号 -->		
    private String orderNo;
    //	<!-- 单号 -->		
    private Integer number;
    //	<!-- 年 -->		
    private Integer year;
    //	<!-- 合同金额 -->		
    private Integer agreementAmount;
    //	<!-- 商品名称 -->		
    private String productName;
    //	<!-- 代理商表关联联系人id -->		
    private Integer agentContactId;
    //	<!-- 【订单类型】0代理订单【默认】1自带单 -->		
    private Integer orderType;
    //	<!-- 是否锁定 -->		
    private Boolean isLock;
    //	<!-- 省id -->		
    private Long regionId;
    //	<!-- 订单状态 -->		
    private Integer orderStatus;
    //	<!-- 展商进出场地址 -->		
    private String moveInAndOutUrl;
    //	<!-- 展商进出场状态 -->		
    private Integer moveInAndOutStatus;
    //	<!-- 展会主题名称 -->		
    private String themeName;
}
