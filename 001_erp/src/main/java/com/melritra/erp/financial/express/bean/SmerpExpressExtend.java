/*
 * Extends SmerpExpress with one extra field, agreementExhibitName, with Lombok-generated
 * accessors.
 */
package com.melritra.erp.financial.express.bean;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel
@Data
public class SmerpExpressExtend extends SmerpExpress {

    private String agreementExhibitName;
}
