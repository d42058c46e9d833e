/*
 * Maps exhibitor follow-up types between numeric codes 1 to 6 and their Chinese labels, with
 * linear lookups in both directions.
 */
package com.melritra.erp.common.enums;

import java.util.Objects;

public enum ExhibitorBaseinfoFollowType {
    GONGGUAN(1,"攻关"),
    TISHENG(2,"提升"),
    TUIGUANG(3,"推广"),
    WEIHU(4,"维护"),
    DAILI(5,"代理"),
    OTHER(6,"其他");
    private Integer code;
    private String msg;

    ExhibitorBaseinfoFollowType(Integer code, String msg){
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Scans values() in declaration order. Objects.equals makes a null code match nothing, so null
     * or an unknown code such as 7 returns null.
     */
    public static String getByValue(Integer value) {
        ExhibitorBaseinfoFollowType[] types = values();
        for (ExhibitorBaseinfoFollowType code : types) {
            if (Objects.equals(code.getCode(), value)) {
                return code.getMsg();
            }
        }
        return null;
    }

    /**
     * Compares each label with msg, and a null or unmatched msg returns null. Any earlier setMsg
     * or setCode changes what both lookups return.
     */
    public static Integer getByMsg(String msg) {
        ExhibitorBaseinfoFollowType[] types = values();
        for (ExhibitorBaseinfoFollowType code : types) {
            if (code.getMsg().equals(msg)) {
                return code.getCode();
            }
        }
        return null;
    }
}
