package com.melritra.erp.common.constant;

/**
 * Status codes of exhibitors and of their agent files.
 */
public interface ExhibitorBaseinfoConstant {

    /**
     * 审批状态：审批中（0：未发起，1：审批中，2：审批通过，3：审批不通过）
     */
    Integer APPROVE_STATUS_1 = 1;

    /**
     * 展商在某届展会的状态：2（订单作废后）
     */
    Integer EXHIBITOR_STATUS_2 = 2;

    /**
     * 展商在某届展会的状态：4（展位合同回签生成订单后）
     */
    Integer EXHIBITOR_STATUS_4 = 4;
}
