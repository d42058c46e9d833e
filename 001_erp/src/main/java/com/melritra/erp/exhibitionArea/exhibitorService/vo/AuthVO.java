/*
 * Tree node for permission entries. The list field holds child AuthVO nodes, so one instance can
 * carry a whole nested hierarchy alongside its pid and id.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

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

    private Integer pid;

    private Integer id;

    private List<AuthVO> list;

    private String name;

    private String url;

    private Integer sort;

    /**
     * The button effect window is kept as two strings, and nothing here checks that the start
     * comes before the end.
     */
    private String buttonEffectStartTime;

    private String buttonEffectEndTime;
}
