/*
 * Adds no fields of its own and serves as an ApiModel-annotated subtype of the exhibition log
 * bean.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel
public class SmdmExhibitorExhibitionLogExtend extends SmdmExhibitorExhibitionLog {
}
