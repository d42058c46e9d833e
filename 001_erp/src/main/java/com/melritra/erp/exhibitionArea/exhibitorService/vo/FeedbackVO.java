/*
 * View object for one feedback entry, keyed to an exhibitor by its unique id string, with the
 * company name, the content and a numeric flag.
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
public class FeedbackVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String exhibitorUniqueId;

    private String comFullName;

    private String content;

    private Integer flag;

    /**
     * The creation time arrives as preformatted text.
     */
    private String createTime;
}
