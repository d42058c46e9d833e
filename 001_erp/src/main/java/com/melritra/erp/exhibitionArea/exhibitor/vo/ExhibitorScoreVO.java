/*
 * Holds one scorer's marks for an exhibitor across five criteria, plus a free-text evaluation. It
 * is a plain bean of getters and setters with no validation and no computed total.
 */
package com.melritra.erp.exhibitionArea.exhibitor.vo;

import com.melritra.common.vo.BaseVO;

/**
 * Description:(展商打分vo)
 *
 */
public class ExhibitorScoreVO extends BaseVO {

    /**
     * Fixed serialization identity; changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 9173513524913322187L;

    /** 评分人名字 **/
    private String scoreUserName;

    /** 品牌影响力分数 **/
    private Integer brandInfluence;

    /** 展出面积分数 **/
    private Integer exhibitionArea;

    /** 展出满三年分数 **/
    private Integer exhibitionOverThreeYear;

    /** 对主办方配合程度分数 **/
    private Integer cooperationHost;

    /** 回款及时分数 **/
    private Integer paymentTimely;

    /** 评价 **/
    private String evaluation;

    public String getScoreUserName() {
        return scoreUserName;
    }

    public void setScoreUserName(String scoreUserName) {
        this.scoreUserName = scoreUserName;
    }

    /**
     * Returns null when this criterion was never set, which is not the same as a score of zero;
     * the other four score getters behave the same way.
     */
    public Integer getBrandInfluence() {
        return brandInfluence;
    }

    /**
     * Stores the value unchanged with no range check, so any limits on scores must be enforced by
     * the caller.
     */
    public void setBrandInfluence(Integer brandInfluence) {
        this.brandInfluence = brandInfluence;
    }

    public Integer getExhibitionArea() {
        return exhibitionArea;
    }

    public void setExhibitionArea(Integer exhibitionArea) {
        this.exhibitionArea = exhibitionArea;
    }

    public Integer getExhibitionOverThreeYear() {
        return exhibitionOverThreeYear;
    }

    public void setExhibitionOverThreeYear(Integer exhibitionOverThreeYear) {
        this.exhibitionOverThreeYear = exhibitionOverThreeYear;
    }

    public Integer getCooperationHost() {
        return cooperationHost;
    }

    public void setCooperationHost(Integer cooperationHost) {
        this.cooperationHost = cooperationHost;
    }

    public Integer getPaymentTimely() {
        return paymentTimely;
    }

    public void setPaymentTimely(Integer paymentTimely) {
        this.paymentTimely = paymentTimely;
    }

    /**
     * Free text is returned exactly as stored, with no trimming or length limit.
     */
    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }
}
