/*
 * Same shape as BoothAgreementAuditVO, a summary plus an initially empty details list, but without
 * the ApiModel annotation.
 */
package com.melritra.erp.audit.booth.vo;

import java.util.ArrayList;
import java.util.List;

public class BoothQuotationAuditVO extends AuditVO {

	private List<BoothAuditDetailVO> details = new ArrayList<>();

	public List<BoothAuditDetailVO> getDetails() {
		return details;
	}

	public void setDetails(List<BoothAuditDetailVO> details) {
		this.details = details;
	}
}
