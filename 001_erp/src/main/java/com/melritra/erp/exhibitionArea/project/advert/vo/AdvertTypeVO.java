/*
 * Transfer object for an advert type. It can hold a list of further AdvertTypeVO objects in
 * advertTypeList, forming a tree of one class, and leaves out the row's audit fields.
 */
package com.melritra.erp.exhibitionArea.project.advert.vo;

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
public class AdvertTypeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer parentId;

    private Integer id;

    private List<AdvertTypeVO> advertTypeList;

    private String name;

    private Integer enable;
}
