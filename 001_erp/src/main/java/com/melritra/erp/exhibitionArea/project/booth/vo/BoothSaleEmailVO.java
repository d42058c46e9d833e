/*
 * Gathers what is needed to email a booth sale document: the sale, the chosen template with its
 * name, type and subject, and the contacts who receive it. Unlike the other booth records it does
 * not extend VO, and every field is a plain accessor pair.
 */
package com.melritra.erp.exhibitionArea.project.booth.vo;

import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorContactVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class BoothSaleEmailVO {

	@ApiModelProperty(value = "销售id")
	private Integer saleId;

	@ApiModelProperty(value = "模版id")
	private Integer templateId;

	@ApiModelProperty(value = "模版名称")
	private String templateName;

	/**
	 * Type 7 covers two documents at once, the payment notice and the returned contract, while
	 * types 3 and 6 each cover only one of them.
	 */
	@ApiModelProperty(value = "模版类型  1-报价单 2-参展合同 3-付款通知函 4-余款通知函 5-参展确认函 6-回传合同 7-付款通知函和回传合同")
	private Integer type;

	@ApiModelProperty(value = "模版主题")
	private String templateSubject;

	/**
	 * The setter stores the given list reference directly, so the caller and this object share one
	 * list.
	 */
	@ApiModelProperty(value = "联系人集合")
	private List<ExhibitorContactVO> contactVOList;

	public Integer getSaleId() {
		return saleId;
	}

	public void setSaleId(Integer saleId) {
		this.saleId = saleId;
	}

	public Integer getTemplateId() {
		return templateId;
	}

	public void setTemplateId(Integer templateId) {
		this.templateId = templateId;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getTemplateSubject() {
		return templateSubject;
	}

	public void setTemplateSubject(String templateSubject) {
		this.templateSubject = templateSubject;
	}

	public List<ExhibitorContactVO> getContactVOList() {
		return contactVOList;
	}

	public void setContactVOList(List<ExhibitorContactVO> contactVOList) {
		this.contactVOList = contactVOList;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}
