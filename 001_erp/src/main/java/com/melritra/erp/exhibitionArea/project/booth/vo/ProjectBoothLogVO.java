/*
 * Carries one project log entry to the client: the entry id, the projectId it names, the acting
 * user as id and name, and the description text.
 */
package com.melritra.erp.exhibitionArea.project.booth.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel
public class ProjectBoothLogVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer projectId;

    private Integer userId;

    private String userName;

    private String description;
}
