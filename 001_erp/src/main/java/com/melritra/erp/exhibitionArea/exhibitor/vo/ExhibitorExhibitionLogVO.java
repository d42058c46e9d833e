/*
 * View object for one exhibition participation of an exhibitor: exhibition name, number, year and
 * exhibitionStatus, linked by exhibitorId.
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
public class ExhibitorExhibitionLogVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer exhibitorId;

    private String exhibitionName;

    private Integer number;

    /**
     * Year is an Integer and may be null, so it needs a null check before unboxing.
     */
    private Integer year;

    private Integer exhibitionStatus;
}
