/*
 * Extends the advert type with a list of its own extended type, so types can hold nested types.
 */
package com.melritra.erp.exhibitionArea.project.advert.bean;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

/**
 * @ClassName SmerpAdvertTypeExtend
 * Description 广告类型扩展类
 **/
@Data
@ApiModel
public class SmerpAdvertTypeExtend extends SmerpAdvertType {
    private List<SmerpAdvertTypeExtend> advertTypeList;
}
