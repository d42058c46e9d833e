/*
 * Plain data holder for a carrier response about one waybill: a head value, a destination code,
 * the mail number and its list of route steps. It also holds string codes and flags that the field
 * comments describe as QR code, product type, three-segment routing label and urgent-piece marker.
 * No field is validated or defaulted, so any of them may be null.
 */
package com.melritra.erp.financial.express.dto;

import java.util.List;

public class ExpressResult {

    private String head;

    private String destcode;

    private String mailno;

    /**
     * Route steps of the same ExpressRoute type that ExpressController serializes to JSON.
     */
    private List<ExpressRoute> routes;

    /**
     * 二维码
     */
    private String twoDimensionCode;

    /**
     * 普通
     */
    private String abFlag;

    /**
     * bag
     */
    private String xbFlag;

    /**
     * 产品类型
     */
    private String proCode;

    /**
     * 定向三段码
     */
    private String destRouteLabel;

    private String destTeamCode;

    private String sourceTransferCode;

    /**
     * 加急件
     */
    private String printIcon;


    public String getTwoDimensionCode() {
        return twoDimensionCode;
    }

    public void setTwoDimensionCode(String twoDimensionCode) {
        this.twoDimensionCode = twoDimensionCode;
    }

    public String getAbFlag() {
        return abFlag;
    }

    public void setAbFlag(String abFlag) {
        this.abFlag = abFlag;
    }

    public String getXbFlag() {
        return xbFlag;
    }

    public void setXbFlag(String xbFlag) {
        this.xbFlag = xbFlag;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public String getDestRouteLabel() {
        return destRouteLabel;
    }

    public void setDestRouteLabel(String destRouteLabel) {
        this.destRouteLabel = destRouteLabel;
    }

    public String getDestTeamCode() {
        return destTeamCode;
    }

    public void setDestTeamCode(String destTeamCode) {
        this.destTeamCode = destTeamCode;
    }

    public String getSourceTransferCode() {
        return sourceTransferCode;
    }

    public void setSourceTransferCode(String sourceTransferCode) {
        this.sourceTransferCode = sourceTransferCode;
    }

    public String getPrintIcon() {
        return printIcon;
    }

    public void setPrintIcon(String printIcon) {
        this.printIcon = printIcon;
    }

    /**
     * Returns the stored list reference itself, so changes made by a caller show up in this
     * object.
     */
    public List<ExpressRoute> getRoutes() {
        return routes;
    }

    public void setRoutes(List<ExpressRoute> routes) {
        this.routes = routes;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getDestcode() {
        return destcode;
    }

    public void setDestcode(String destcode) {
        this.destcode = destcode;
    }

    public String getMailno() {
        return mailno;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    /**
     * Prints only head, destcode, mailno and routes, and leaves the printing fields out of logged
     * output.
     */
    @Override
    public String toString() {
        return "ExpressResult{" +
                "head='" + head + '\'' +
                ", destcode='" + destcode + '\'' +
                ", mailno='" + mailno + '\'' +
                ", routes=" + routes +
                '}';
    }


}
