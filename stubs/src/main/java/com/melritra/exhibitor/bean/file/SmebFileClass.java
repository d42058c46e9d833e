// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.file;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * File class (smeb_file_class).
 */
@Data
public class SmebFileClass extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String classifiyName;
    private Integer enable;
    private Integer createById;
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
}
