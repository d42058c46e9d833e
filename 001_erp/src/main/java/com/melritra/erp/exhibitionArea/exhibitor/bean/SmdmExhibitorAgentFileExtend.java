/*
 * Adds agent-summary fields to the agent file entity: salesperson name, exhibitor count, booth
 * area as text, and contract amount.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel
@Data
public class SmdmExhibitorAgentFileExtend extends SmdmExhibitorAgentFile {
    private String businessName; //业务员
    private Integer exhibitorCount; //参展展商
    private String area; //展位面积
    private Integer agreementAmount; //合同金额
}
