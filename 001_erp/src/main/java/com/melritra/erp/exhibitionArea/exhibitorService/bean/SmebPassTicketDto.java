/*
 * Pairs one exhibitor pass record with exhibition names, edition number and year in a Lombok data
 * bean with a builder and both constructors.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.bean;

import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SmebPassTicketDto {

    @ApiModelProperty("展商证对象")
    private SmebPassTicket smebPassTicket;
    @ApiModelProperty("展会集合")
    private List<String> exhibitName;
    @ApiModelProperty("届数")
    private Integer number;
    /**
     * Boxed, so it is null until set; no range is checked here.
     */
    @ApiModelProperty("年份")
    private Integer year;
}
