/*
 * Pairs each product kind with a display name and a primitive int code, with no lookup from code
 * back to constant.
 */
package com.melritra.erp.dubbo.payment.enums;

/**
 * 产品类型：1:展位；2:广告位；3：会议室；4：服务；5:承运
 */
public enum ProductTypeEnum {
    BOOTH("展位", 1),
    ADVERT("广告位", 2),
    MEETING("会议室", 3),
    SERVICE("服务", 4),
    SHIPMENT("承运", 5);
    private final String name;

    /**
     * SHIPMENT here has code 5, while BusinessTypeEnum.SHIPMENT uses 3.
     */
    private final int type;

    ProductTypeEnum(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }


}
