/*
 * View object for one contact of an exhibitor agent, tied to the agent by exhibitorAgentId. It is
 * built with the Lombok builder or constructors.
 */
package com.melritra.erp.exhibitionArea.exhibitor.vo;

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
public class ExhibitorAgentContactVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer exhibitorAgentId;

    private String name;

    private String tel;

    private String mobile;

    private String email;

    /**
     * A Boolean wrapper, so besides true or false it may be null.
     */
    private Boolean master;

    private Integer status;
}
