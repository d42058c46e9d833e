/*
 * Holds a booth sale's quotation record: its sale link, a workflow state code, the quotation
 * document link and its number. Each field sits behind a plain getter and setter with no
 * validation.
 */
package com.melritra.erp.exhibitionArea.project.booth.vo;

import com.melritra.common.vo.VO;

import io.swagger.annotations.ApiModelProperty;

public class BoothQuotationVO extends VO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "销售记录id")
    private Integer saleId;

    /**
     * Uses the same sparse code style as the agreement record but with fewer steps; here 7 means
     * the quotation was sent.
     */
    @ApiModelProperty(value = "业务状态1:折扣审核,5:审批通过,7:发送报价单,20:折扣审批拒绝)")
    private Integer serviceStates;

    @ApiModelProperty(value = "报价单url")
    private String fileUrl;

    private String quotationNo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSaleId() {
        return saleId;
    }

    public void setSaleId(Integer saleId) {
        this.saleId = saleId;
    }

    public Integer getServiceStates() {
        return serviceStates;
    }

    public void setServiceStates(Integer serviceStates) {
        this.serviceStates = serviceStates;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

	public String getQuotationNo() {
		return quotationNo;
	}

	public void setQuotationNo(String quotationNo) {
		this.quotationNo = quotationNo;
	}
}
