/*
 * Holds order codes for invoice, service and order status, each running from 1 upward.
 */
package com.melritra.erp.common.constant;

public interface OrderConstant {

    /**
     * 发票状态1未开票
     */
    Integer INVOICE_APPLE_NO = 1;
    /**
     * 发票状态2申请中
     */
    Integer INVOICE_APPLE_ING = 2;
    /**
     * 发票状态3已开
     */
    Integer INVOICE_APPLE_DONE = 3;

    Integer SERVICE_STATUS_NO = 1;
    Integer SERVICE_STATUS_ING = 2;
    Integer SERVICE_STATUS_YES = 3;
    /**
     * Order statuses are named only by number, 1 to 4.
     */
    Integer ORDER_STATUS_1 = 1;
    Integer ORDER_STATUS_2 = 2;
    Integer ORDER_STATUS_3 = 3;
    Integer ORDER_STATUS_4 = 4;

}
