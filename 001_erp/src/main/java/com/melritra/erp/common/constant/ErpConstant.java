/*
 * Gathers the numeric and string codes shared across the ERP code for statuses, audit types and
 * levels, product types, payment, invoice and document template kinds, sort clauses and role data
 * levels. As interface fields, every entry, with or without modifiers, is implicitly public static
 * final, and the two year values are computed once when the interface is first initialized, not on
 * each read.
 */
package com.melritra.erp.common.constant;

import com.melritra.common.utils.DateUtil;

import java.util.Date;

/**
 * Constants mix int, Integer and Byte; compare the boxed ones with equals, because == on boxed
 * values compares references and only matches inside the small cached range.
 */
public interface ErpConstant {

    /**
     * SPA_STATUS_YES is 2 while MENU_STATUS_YES is 1, so the two yes codes are not
     * interchangeable.
     */
    Byte SPA_STATUS_YES = 2;
    Byte MENU_STATUS_YES = 1; // 1启用0禁用
    Byte MENU_STATUS_NO = 0;

    /**
     * Here the disabled value is -1, not the 0 used by MENU_STATUS_NO.
     */
    Integer ENABLE = 1;
    Integer DISABLED = -1;

    /**
     * Status codes are -2, -1, 1 and 2; 0 is not among them, and STATUS_EXCEPTION shares -1 with
     * DISABLED.
     */
    Integer STATUS_EXCEPTION = -1;
    Integer STATUS_FREE = -2;
    Integer STATUS_NORMAL = 1;
    Integer STATUS_FREEZE = 2;

    Integer TEAM_AUDIENCE_FLAG = 1;     // 1:表示观众组
    Integer TEAM_AUDIENCE_FLAG_N = 0;

    Integer BUSINESS_FALG = 1;
    Integer DEPARTMENT_FALG = 2;

    /**
     * Same value as YES.
     */
    String AUTH_FALG_Y = "Y";

    /**
     * 当前年份
     */
    Integer YEAR = Integer.valueOf(DateUtil.toDateYear(new Date()));
    /**
     * 年份编号
     */
    Integer NUMBERS = (Integer.valueOf(DateUtil.toDateYear(new Date()).substring(2, 4))) + 1;

    /**
     * 字符值-Y
     */
    public static final String YES = "Y";

    /**
     * 字符值-N
     */
    public static final String NO = "N";

    /**
     * 类型-报价单|1
     */
    public static final int BOOTH_AUDIT_TYPE_QUOTATION = 1;

    /**
     * 类型-协议单|2
     */
    public static final int BOOTH_AUDIT_TYPE_AGREEMENT = 2;

    /**
     * 类型-广告
     */
    public static final int BOOK_AUDIT_TYPE = 3;

    /**
     * 广告审核-普通审核
     */
    public static final int ADVERT_AUDIT_TYPE_NORMAL = 1;

    /**
     * 广告审核-特殊审核
     */
    public static final int ADVERT_AUDIT_TYPE_SPECIAL = 2;

    /**
     * 审核级别-一级审核|1
     */
    public static final int BOOTH_AUDIT_LEVEL_ONE = 1;

    /**
     * 审核级别-二级审核|2
     */
    public static final int BOOTH_AUDIT_LEVEL_TWO = 2;

    /**
     * 审核结果-成功|1
     */
    public static final int BOOTH_AUDIT_RESULT_SUCESS = 1;

    /**
     * 审核结果-拒绝|2
     */
    public static final int BOOTH_AUDIT_RESULT_REJECT = 2;

    /**
     * 销售类型-自主销售
     */
    public static final Integer SALE_TYPE_SELF = 1;
    /**
     * 销售类型-代理商销售
     */
    public static final Integer SALE_TYPE_AGENT = 2;

    /**
     * 产品分类-展位产品
     */
    public static final int PRODUCT_TYPE_BOOTH = 1;
    /**
     * 产品分类-广告
     */
    public static final int PRODUCT_TYPE_ADVERT = 2;
    /**
     * 产品分类-会议会务
     */
    public static final int PRODUCT_TYPE_MEETING = 3;
    /**
     * 产品分类-相关服务
     */
    public static final int PRODUCT_TYPE_SERVICE = 4;

    /**
     * 订单确认状态-等待确认
     */
    public static final int WAIT_CONFIRM_STATUS = 1;

    /**
     * 订单确认状态-确认
     */
    public static final int CONFIRM_STATUS = 2;

    /**
     * 订单确认状态-回滚确认状态
     */
    public static final int ROLLBACK_CONFIRM_STATUS = 5;

    /**
     * 收款记录-等待付款
     */
    public static final int ORDER_WAIT_PAYMENT = 1;

    /**
     * 收款记录-已付款
     */
    public static final int ORDER_PAID_PAYMENT = 2;

    /**
     * 收款记录-完成付款
     */
    public static final int ORDER_DONE_PAYMENT = 3;


    /**
     * 收款记录付款情况-分清状态-待确认
     */
    public static final int PAYMENT_DETAIL_CONFIRM_WAIT = 1;


    /**
     * 收款记录付款情况-分清状态-确认
     */
    public static final int PAYMENT_DETAIL_CONFIRM_OK = 2;

    /**
     * 收款记录付款情况-分清状态-回滚
     */
    public static final int PAYMENT_DETAIL_CONFIRM_ROLLBACK = 5;

    /**
     * 开票状态-待开票
     */
    public static final int OPEN_INVOICE_WAIT = 1;


    /**
     * 开票状态-已开票
     */
    public static final int OPEN_INVOICE_OK = 2;
    /**
     * 合同类型-中文协议
     */
    public static final String AGREEMENT_TYPE_CN = "cn";
    /**
     * 合同类型-英文协议
     */
    public static final String AGREEMENT_TYPE_EN = "en";


    /**
     * 报价单
     */
    public static final int QUOTATION_TEMPLATE = 1;
    /**
     * 协议单
     */
    public static final int AGREEMENT_TEMPLATE = 2;
    /**
     * 交付单
     */
    public static final int PAYMENT_TEMPLATE = 3;

    /**
     * 尾款支付单
     */
    public static final int SURPLUS_PAYMENT_TEMPLATE = 4;
    /**
     * 展会通知函
     */
    public static final int EXHIBITION_LETTER_TEMPLATE = 5;
    /**
     * 返利协议
     */
    public static final int BACK_AGREEMENT_TEMPLATE = 6;
    /**
     * 交付和返利协议
     */
    public static final int PAYMENT_AND_BACK_AGREEMENT_TEMPLATE = 7;
    /**
     * 英文协议
     */
    public static final int AGREEMENT_TEMPLATE_EN = 8;
    /**
     * 广告特殊审核
     */
    public static final int ADVERT_SPECIAL_ADUIT = 9;

    /**
     * 会议特殊审核
     */
    public static final int MEETING_SPECIAL_ADUIT = 9;

    /**
     * 国内观众
     */
    public static final Byte CONTACT_TYPE_INLAND = 0;
    /**
     * 国外观众
     */
    public static final Byte CONTACT_TYPE_ABROAD = 1;

    /**
     * 中文
     */
    public static final String LANGUAGE_CN = "cn";

    /**
     * 英文
     */
    public static final String LANGUAGE_EN = "en";

    /**
     * Ready-made ORDER BY fragments: a column name followed by a direction, in SQL syntax.
     */
    public static final String ORDERBY_CREATE_TIME_DESC = "create_time desc";

    Integer PLATFORM_TYPE_ERP = 1; // 1:erp平台
    Integer PLATFORM_TYPE_SMEB = 2; // 2:smeb平台

    String ORDER_BY_HALL = "hall asc";
    String ORDER_BY_EXHIBITID = "exhibit_id asc";
    String ORDER_BY_USERID = "user_id asc";
    /**
     * These sale states use 0 for waiting, unlike the status group above, where 0 is unused.
     */
    Integer WAITING_SALE = 0;
    Integer SALED = 1;
    Integer NOT_SALE = -1;

    /**
     * 类型-会议普通审核
     */
    public static final int MEETING_AUDIT_TYPE_NORMAL = 1;

    /**
     * 类型-会议特殊审核
     */
    public static final int MEETING_AUDIT_TYPE_SPECIAL = 2;
    /**
     * 跟进类型-长期跟进
     */
    public static final int FOLLOW_UP_PERMANENT = 1;

    /**
     * 跟进类型-短期跟进
     */
    public static final int FOLLOW_UP_TEMPORARY = 2;
    /**
     * TEMPORARY and AGREE are both 1 and DELAY and REJECT both 2, so a bare int does not tell
     * which pair it came from; the caller's context decides.
     */
    int TEMPORARY = 1;
    int DELAY = 2;
    int AGREE = 1;
    int REJECT = 2;

    /**
     * 角色数据级别-全部数据
     */
    public static final Integer DATA_LEVEL_ONE = 1;
    /**
     * 角色数据级别-一级(总监)|A
     */
    public static final Integer DATA_LEVEL_TWO = 2;
    /**
     * 角色数据级别-二级(经理)|B
     */
    public static final Integer DATA_LEVEL_THREE = 3;

    int MATCHMAKED_DEMAND_SUCESS = 2;//匹配产品需求成功

}
