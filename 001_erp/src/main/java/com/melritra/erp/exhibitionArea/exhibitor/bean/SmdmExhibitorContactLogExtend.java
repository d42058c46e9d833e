/*
 * Extends a contact log with an exhibition name and its list of message records. The equals and
 * hashCode from @Data here leave out the inherited log fields.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

@Data
@ApiModel
public class SmdmExhibitorContactLogExtend extends SmdmExhibitorContactLog {

    private String exhibitionName;

    private List<SmdmExhibitorContactMessage> messageList;
}
