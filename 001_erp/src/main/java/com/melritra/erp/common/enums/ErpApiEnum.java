/*
 * Groups the ERP's fixed codes as nested enums: cookie and cache keys, area levels, and numeric
 * status codes for quotations, sales, agreements, orders, invoices and audits. Each constant
 * carries a stored value read through getValue. That value, not ordinal(), is the code to persist
 * or compare, because several enums skip numbers. Some enums also have setValue, which rewrites
 * the shared constant for the whole JVM.
 */
package com.melritra.erp.common.enums;

public class ErpApiEnum {

    public enum CookieName {
        ticket("ticket");

        private String value;

        private CookieName(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Enum constants are singletons, so changing the value here changes it for every later
         * reader of CookieName.ticket.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Has no stored value. Callers can only use the constant name or its ordinal, so reordering
     * these constants changes any ordinal they rely on.
     */
    public enum CacheIndex {
        UserSession,
        MapArea,
        Wechat,
        ErpSession
    }

    public enum Area {
        country("country"),
        province("province"),
        city("city"),
        area("area");

        private String value;

        private Area(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public enum Wechat {
        token("weChatToken");

        private String value;

        private Wechat(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Codes run from 1 to 3, one above each ordinal, so ALL is 1 and TWO is 3.
     */
    public enum DataLevel {
        ALL(1),
        ONE(2),
        TWO(3);

        private int value;

        private DataLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 报价单状态
     */
    public enum QuotationStatus {
        /**
         * Codes are sparse (1, 5, 7, 20). AUDIT_REJECT.ordinal() is 3 while getValue() is 20, so
         * look constants up by value, not by position.
         */
        AUDIT(1),// 提交审核
        AUDIT_SUCESS(5),// 审核通过
        SEND_QUOTATION(7),// 发送报价单
        AUDIT_REJECT(20);// 审核拒绝
        private int value;

        private QuotationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    // 销售状态
    public enum SaleStatus {
        /**
         * Codes 1 to 10 follow declaration order, and each is its ordinal plus one.
         */
        CONFIRM(1),// 确认
        SUBMIT_QUOTATION_AUDIT(2),// 提交审核报价单
        QUOTATION_AUDIT_REJECT(3),// 报价单审核拒绝
        SUBMIT_QUOTATION_AUDIT_SCUESS(4),// 报价单审核通过
        SUBMIT_AGREEMENT_AUDIT(5),// 提交审核协议
        SUBMIT_AGREEMENT_AUDIT_REJECT(6),// 协议审核拒绝
        SUBMIT_AGREEMENT_AUDIT_SCUESS(7),// 协议审核通过
        WAIT_PAYMENT(8),// 已回签,待收款
        WAIT_PAYMENT_ALL(9),// 已回签,待收全款
        DEAL_DONE(10);// 已成交

        private SaleStatus(int value) {
            this.value = value;
        }

        private int value;

        public int getValue() {
            return value;
        }
    }

    // 微信企业AgentId
    public enum CompanyWechatAgentId {
        /**
         * There is no setter here, so these agent IDs stay fixed. They are held as strings, not
         * numbers.
         */
        notify("0"),//企业通告
        audit("1000009");//企业审核
        private String value;

        private CompanyWechatAgentId(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Carries no code, so the constant name itself is the value. The trailing comma after remove
     * is legal Java.
     */
    public enum OperationLog {
        create,//新增
        modify,//修改
        remove,//删除
    }

    /**
     * 协议状态
     */
    public enum AgreementStatus {
        AUDIT(1),// 提交审核
        AUDIT_SUCESS(5),// 审核通过
        SEND_AGREEMENT(6),// 发送协议
        UPLOAD_AGREEMENT(7),// 上传协议
        SEND_UPLOAD_AGREEMENT(9),//发送回签协议（收到展商回签，邮循环到内部负责人）
        /**
         * Rejection is 20 here, as in QuotationStatus. The other agreement codes (1, 5, 6, 7, 9)
         * are sparse.
         */
        UDIT_REJECT(20);// 审核拒绝

        private AgreementStatus(int value) {
            this.value = value;
        }

        private int value;

        public int getValue() {
            return value;
        }
    }

    public enum OrderStatus {
        /**
         * Codes 1 to 3 carry the same labels as SaleStatus codes 8 to 10 under a different
         * numbering, so convert between the two enums explicitly.
         */
        WAIT_PAYMENT(1),// 已回签,待收款
        WAIT_PAYMENT_ALL(2),// 已回签,待收全款
        DEAL_DONE(3);// 已成交

        private OrderStatus(int value) {
            this.value = value;
        }

        private int value;

        public int getValue() {
            return value;
        }
    }

    public enum ProductType {
        BOOTH(1),
        ADVERT(2),
        MEETING(3);

        private ProductType(int value) {
            this.value = value;
        }

        private int value;

        public int getValue() {
            return value;
        }
    }

    public enum InvoiceStatus {
        INVOICE_WAIT(1),// 待开具发票
        INVOICE_PART(2),// 部分开具发票
        INVOICE_DONE(3);// 开具发票完毕

        private InvoiceStatus(int value) {
            this.value = value;
        }

        private int value;

        public int getValue() {
            return value;
        }
    }


    public enum BoothTemplateType {
        QUOTATION(1),//报价单
        AGREEMENT(2),//协议
        PAYMENT(3),//收款通知
        SURPLUS_PAYMENT(4),//余款通知
        EXHIBITION_LETTER(5),//参展函
        BACK_AGREEMENT(6),//回签协议
        PAYMENT_AND_BACK_AGREEMENT(7);//回签收款通知

        private BoothTemplateType(int value) {
            this.value = value;
        }

        private int value;

        public int getValue() {
            return value;
        }
    }

    /**
     * 企业类型
     */
    public enum businessType {
        /**
         * The constant name is a short key and the value is the Chinese label. setValue rewrites
         * that label JVM-wide.
         */
        lce("中国本土企业"),
        sfjv("中外合资企业"),
        ffe("外资企业（含港澳台）");

        private String value;

        private businessType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * 销售数据统计 - 销售数据统计数据条数返回关键字
     */
    public enum StatisticsSaleStates {
        AGREEMENT_SEND(1),// 已发送协议的展商数量
        AGREEMENT_SIGN_BACK(2),// 已签回协议的展商数量，即已成交展商数量
        PAY_PART_AMOUNT(3),// 已收部分款项的已成交展商数量
        PAY_ALL_AMOUNT(4),// 已收全款的展商数量
        UNPAID_AMOUNT(5)// 待缴费尾款数量
        ;
        private StatisticsSaleStates(int value) {
            this.value = value;
        }

        private int value;

        public int getValue() {
            return value;
        }
    }

    public enum AgingType {
        FOLLOW_UP(1),//资料审核
        QUOTATION(2),
        AGREEMENT(3),
        ORDER(4);

        private AgingType(int value) {
            this.value = value;
        }

        private int value;

        public int getValue() {
            return value;
        }
    }

    /**
     * 展商延期开展审核状态
     */
    public enum DelayAuditStatus {
        AUDIT(1),//提审
        AUDIT_SUCESS(2),//审核通过
        AUDIT_REJECT(3);//审核拒绝
        private DelayAuditStatus(int value) {
            this.value = value;
        }

        private int value;

        public int getValue() {
            return value;
        }
    }

    /**
     * 供应招商状态
     */
    public enum SupplyAgreementStatus {
        /**
         * Unlike most enums here, this one starts at 0, for FROZEN.
         */
        FROZEN(0),  //冻结
        CREATED(1), //新生成
        MOVE_NEXT(2),//邮至下一级
        UPLOAD(3); //上传合同

        private int value;

        SupplyAgreementStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 销售协议变更类型
     */
    public enum SaleChangeTypes {
        NO_CHANGE(1),   //不变更
        CHANGE(2),      //变更
        /**
         * MOVE_NEXT is 3 here but 2 in SupplyAgreementStatus, so the same name does not mean the
         * same code across enums.
         */
        MOVE_NEXT(3);   //邮至下一级

        private int value;

        SaleChangeTypes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 代理商网签
     */
    public enum AgentBookAuditStatus {
        AUDIT(1),//提审
        AUDIT_SUCESS(2),//审核通过
        AUDIT_REJECT(3);//审核拒绝
        private AgentBookAuditStatus(int value) {
            this.value = value;
        }

        private int value;

        public int getValue() {
            return value;
        }
    }
}
