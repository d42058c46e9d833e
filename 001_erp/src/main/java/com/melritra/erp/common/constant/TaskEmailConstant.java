/*
 * Defines email task codes for send status, email type and task status, plus a lookup from
 * send-status code to display name.
 */
package com.melritra.erp.common.constant;

public interface TaskEmailConstant {


    /**
     * 草稿
     */
    Integer SEND_STATUS_1 = 1;
    /**
     * 定时发送
     */
    Integer SEND_STATUS_2 = 2;
    /**
     * 已发送
     */
    Integer SEND_STATUS_3 = 3;


    /**
     * 根据code获取状态name
     */
    static String getSendStatusNameByCode(Integer status) {
        // A switch on an Integer unboxes it, so a null status throws NullPointerException; cases 1
        // to 3 are literals mirroring SEND_STATUS_1 to SEND_STATUS_3.
        switch (status) {
            case 1:
                return "草稿";
            case 2:
                return "定时发送";
            case 3:
                return "已发送";
            // Any other code, such as 0 or 4, gives 无.
            default:
                return "无";
        }
    }

    /**
     * 邮件类型1纯文本
     */
    Integer EMAIL_TYPE_TEXT = 1;

    /**
     * 邮件类型2文件链接
     */
    Integer EMAIL_TYPE_FILE_URL = 2;

    /**
     * 任务状态等待中0
     */
    Integer TASK_STATUS_0 = 0;
    /**
     * 任务状态处理中
     */
    Integer TASK_STATUS_1 = 1;
    /**
     * 任务状态处理完成
     */
    Integer TASK_STATUS_2 = 2;
    /**
     * 任务状态强制终止
     */
    Integer TASK_STATUS_3 = 3;

    /**
     * 邮件类型1HTML邮件
     */
    Integer EAMIL_TYPE_1 = 1;

    /**
     * 邮件类型2文本邮件
     */
    Integer EAMIL_TYPE_2 = 2;
}
