/*
 * Booth audit configuration plus a discount field. Lombok's equals and hashCode here cover
 * discount only, because callSuper defaults to false.
 */
package com.melritra.erp.audit.booth.bean;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel
public class SmerpBoothAuditConfigExtend extends SmerpBoothAuditConfig {

    private Integer discount;
}
