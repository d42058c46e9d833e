/*
 * Extends the AuditVO summary with a list of audit detail records. The list starts empty, so
 * getDetails returns null only after setDetails(null).
 */
package com.melritra.erp.audit.booth.vo;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.List;

@ApiModel
public class BoothAgreementAuditVO extends AuditVO {

	private List<BoothAuditDetailVO> details = new ArrayList<>();

	public List<BoothAuditDetailVO> getDetails() {
		return details;
	}

	public void setDetails(List<BoothAuditDetailVO> details) {
		this.details = details;
	}
}
