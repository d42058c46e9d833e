// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.basic;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Feedback left by an exhibitor (smeb_feedback).
 */
@Data
public class SmebFeedback extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String exhibitorUniqueId;
    private String comFullName;
    private String content;
    private Integer flag;
    private Date createTime;
}
