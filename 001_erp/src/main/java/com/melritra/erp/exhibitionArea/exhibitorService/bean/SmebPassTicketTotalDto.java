/*
 * Pairs one exhibitor-pass tally record with a code saying which count it carries, and Lombok
 * generates its accessors, constructors and builder.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.bean;

import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketTotal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel
public class SmebPassTicketTotalDto {

    @ApiModelProperty(value = "展商证统计表对象")
    private SmebPassTicketTotal smebPassTicketTotal;

    /**
     * Only codes 1 and 2 are documented and nothing here checks them, so readers must handle null
     * or other values.
     */
    @ApiModelProperty(value = "1:总计，2：今日签到数")
    private Integer type;
}
