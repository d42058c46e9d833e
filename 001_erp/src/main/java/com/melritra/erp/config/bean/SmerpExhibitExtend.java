/*
 * Adds the sponsor company name to the exhibit bean, and bases equality, hashing and the text form
 * on that name alone.
 */
package com.melritra.erp.config.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 展会扩展信息（含主办方公司名）
 *
 *
 */

@ApiModel
public class SmerpExhibitExtend extends SmerpExhibit {

    @ApiModelProperty("主办方公司名")
    private String sponsorName;

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    /**
     * Ignores the inherited exhibit fields, so two objects with the same sponsorName are equal
     * even if their exhibit data differ.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SmerpExhibitExtend)) return false;
        final SmerpExhibitExtend other = (SmerpExhibitExtend) o;
        // This canEqual check keeps equality symmetric when a subclass overrides canEqual to
        // refuse this type.
        if (!other.canEqual(this)) return false;
        final Object this$sponsorName = this.getSponsorName();
        final Object other$sponsorName = other.getSponsorName();
        if (this$sponsorName == null ? other$sponsorName != null : !this$sponsorName.equals(other$sponsorName))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof SmerpExhibitExtend;
    }

    @Override
    public int hashCode() {
        // The hash uses only sponsorName, so a null name gives 1*59+43 = 102.
        final int PRIME = 59;
        int result = 1;
        final Object $sponsorName = this.getSponsorName();
        result = result * PRIME + ($sponsorName == null ? 43 : $sponsorName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SmerpExhibitExtend(sponsorName=" + this.getSponsorName() + ")";
    }
}
