/*
 * Pairs each business kind with a display name and an Integer code, and finds a constant by its
 * code.
 */
package com.melritra.erp.dubbo.payment.enums;

public enum  BusinessTypeEnum {
    SALE("销售",1),
    SERVICE("水电",2),
    SHIPMENT("承运",3);
    private final String name;

    private final Integer type;

    BusinessTypeEnum(String name, Integer type) {
        this.name = name;
        this.type = type;
    }
    /**
     * Scans values() in declaration order; an unknown or null code returns null, so getByType(2)
     * gives SERVICE but getByType(4) gives null.
     */
    public static BusinessTypeEnum getByType(Integer type){
        for (BusinessTypeEnum businessTypeEnum : values()) {
            if (businessTypeEnum.getType().equals(type)) return businessTypeEnum;
        }
        return null;
    }
    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }
}
