/*
 * View object that summarises an exhibitor agent: its business name, a file reference, the
 * approval status and the agreement period.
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
public class ExhibitorAgentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String businessName;

    private Integer exhibitorAgentFileId;

    private Integer approvalStatus;

    /**
     * The agreement start and end are held as text, and expire is a separate flag; nothing here
     * derives the flag from the dates.
     */
    private String agreementStartTime;

    private String agreementEndTime;

    private Boolean expire;
}
