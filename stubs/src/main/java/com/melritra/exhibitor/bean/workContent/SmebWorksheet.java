// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.workContent;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Entry of the pre-show work list (smeb_worksheet).
 */
@Data
public class SmebWorksheet extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String entryName;
    private String entryNameEn;
    private Integer entryType;
    private String entryAttachment;
    private String entryAttachmentEn;
    private String entryDescribe;
    private String entryDescribeEn;
    /** 1 the date in expireDate, 2 the text in expireDateText. */
    private Integer expireDateType;
    private Date expireDate;
    private String expireDateText;
    private String expireDateTextEn;
    private String faceExhibitor;
    private String faceExhibitorEn;
    private Integer isNecessary;
    private Integer sorting;
    private Integer isTop;
    private Integer status;
    private Integer isSmsNotice;
    private Date noticeTime;
    private String noticeContent;
    /** Roles the entry is shown to, sent with the form, not a column. */
    private List<Integer> roleIds;
    private List<SmebRoleWorksheet> roleWorksheetList;
    private Integer createById;
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
}
