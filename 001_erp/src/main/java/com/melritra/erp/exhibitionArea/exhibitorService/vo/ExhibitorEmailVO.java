/*
 * Groups a name, project type, template type and email template name for exhibitor email handling,
 * with Lombok-written accessors, builder and both constructors.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ExhibitorEmailVO {

    private String name;

    private Integer projectType;

    private Integer templateType;

    private String emailTemplateName;
}
