// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.file;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Class a file is put in (smeb_file_file_class).
 */
@Data
public class SmebFileFileClass extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer fileId;
    private Integer fileClassId;
    private Integer createById;
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
}
