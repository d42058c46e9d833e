// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.file;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * File of the exhibitor download area (smeb_file).
 */
@Data
public class SmebFile extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String fileName;
    private String fileUrl;
    private Integer isTop;
    /** Classes the file is put in, sent with the form, not a column. */
    private List<Integer> fileClassIds;
    private Integer createById;
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
}
