/*
 * Holds one file attached to an exhibitor: the exhibitor id, the file name and URL, and who
 * created and last changed it and when. Lombok generates the accessors and builder.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smdm_exhibitor_baseinfo_file
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmExhibitorBaseinfoFile extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    /**
     * Links the file to its exhibitor; andExhibitorIdEqualTo in the matching example class filters
     * on this column.
     */
    private Integer exhibitorId;

    private String fileName;

    private String fileUrl;

    private String createBy;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
