/*
 * View object for one downloadable file, carrying its name, URL, an isTop marker and its
 * classification ids.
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
public class FileVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String fileName;

    private String fileUrl;

    private Integer isTop;

    /**
     * Because this is a list, one file can sit in several classifications; the list may also be
     * null.
     */
    private List<Integer> fileClassIds;

    private String createTime;
}
