/*
 * Department sent to clients, holding an id, pid and name. Its lower departments sit in list as
 * further DepartmentVO objects, so a whole department tree travels as one value.
 */
package com.melritra.erp.basic.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel
public class DepartmentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer pid;

    private String name;

    /**
     * 下级部门
     */
    private List<DepartmentVO> list;
}
