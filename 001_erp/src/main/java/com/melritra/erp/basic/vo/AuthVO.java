/*
 * Authority node sent to clients, holding an id, pid, name, url, isMenu byte and sort order. Its
 * lower authorities sit in list as further AuthVO nodes, so one value can carry a whole tree.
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
public class AuthVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer pid;

    private String name;

    private String url;

    private Byte isMenu;

    private Integer sort;

    /**
     * 下级权限
     */
    private List<AuthVO> list;
}
