/*
 * View object for a parcel sent by a small exhibitor: item name, size and weight, sender name and
 * mobile, a remark and the creation time.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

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
public class SmallExhibitorExpressVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String exhibitorUniqueId;

    private String businessName;

    private String itemName;

    /**
     * Dimensions and weight are strings, so units and number parsing are left to the code that
     * fills or reads them.
     */
    private String length;

    private String width;

    private String height;

    private String weight;

    private String sendName;

    private String sendMobile;

    private String remark;

    private String createTime;
}
