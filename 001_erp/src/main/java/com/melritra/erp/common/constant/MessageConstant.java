/*
 * Holds the result codes returned to callers as strings: 200 for success, 5xx for request, server
 * and login outcomes, 600, 700 and 800 for expired session, authentication and role, 9999 for
 * showing the message as is, and 51xx for missing records and data errors.
 */
package com.melritra.erp.common.constant;

/**
 * Codes are Strings, not numbers, so compare them with equals; a numeric 200 never equals SUCCESS.
 * CODE_SEND_SCUESS, 503, is a success outcome even though it sits among the 50x failures.
 */
public class MessageConstant {
    /**
     * 成功
     */
    public static final String SUCCESS = "200";
    /**
     * 参数校验不通过
     */
    public static final String VALIDATE_PARAMETER_ERROR = "501";
    /**
     * 网络故障
     */
    public static final String SERVER_ERROR = "502";

    /**
     * 验证码发送成功
     */
    public static final String CODE_SEND_SCUESS = "503";
    /**
     * 验证码发送失败
     */
    public static final String CODE_SEND_ERROR = "505";

    /**
     * "验证失败"
     */
    public static final String CHECK_ERROR = "507";

    /**
     * 用户不存在
     */
    public static final String USER_INFO_ERROR = "508";

    /**
     * "账号或者密码不正确"
     */
    public static final String USER_LOGIN_ERROR = "509";

    /**
     * seesion过期
     */
    public static final String SESSION_EXPIRE = "600";
    /**
     * 权限过期
     */
    public static final String AUTHENTICATION_EXPIRE = "700";
    /**
     * 角色过期
     */
    public static final String ROLE_EXPIRE = "800";

    /**
     * 直接显示提示信息
     */
    public static final String SHOW_ERROR_INFO = "9999";

    /**
     * 用户无权限
     */
    public static final String USER_NO_ERROR = "5100";

    /**
     * 报价单不存在
     */
    public static final String QUOTATION_NO_ERROR = "5101";

    /**
     * 协议单不存在
     */
    public static final String AGREEMENT_NO_ERROR = "5102";

    /**
     * 审核单不存在
     */
    public static final String AUDIT_NO_ERROR = "5103";

    /**
     * 展销不存在
     */
    public static final String SALE_NO_ERROR = "5104";

    /**
     * 该订单没有对应的展会
     */
    public static final String ORDER_NO_ERROR = "5105";

    /**
     * 邮件项目不存在
     */
    public static final String PROJECT_NO_ERROR = "5106";

    /**
     * 该配置项不存在
     */
    public static final String SETTING_NO_ERROR = "5107";

    /**
     * 展馆不存在
     */
    public static final String HALL_NO_ERROR = "5108";

    /**
     * 5109 continues the 510x run; the next code defined is 5150, leaving 5110 to 5149 unused
     * here.
     */
    public static final String MOBILE_LOGIN_ERROR = "5109";

    /**
     * 关联数据错误
     */
    public static final String SUB_DATA_ERROR = "5150";

    /**
     * 原密码输入错误
     */
    public static final String PASSWORD_NOT_MATCH_ERROR = "5151";

    /**
     * 数据已存在
     */
    public static final String DATA_EXIST_ERROR = "5152";

    /**
     * 数据为空
     */
    public static final String DATA_EMPTY_ERROR = "5153";


    /**
     * 发送次数不足
     */
    public static final String SEND_COUNT_ERROR = "5154";

    /**
     * 不在允许的发送时间内
     */
    public static final String SEND_TIME_ERROR = "5155";
}
