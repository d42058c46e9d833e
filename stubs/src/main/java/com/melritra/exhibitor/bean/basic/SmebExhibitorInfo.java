// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.basic;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.List;

/**
 * Exhibitor of the self-service system, tied to the ERP exhibitor by exhibitorBaseinfoId
 * (smeb_exhibitor_info).
 */
@Data
public class SmebExhibitorInfo extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String uniqueId;
    private Integer exhibitorBaseinfoId;
    private String businessName;
    private Integer isBrands;
    private Integer isPopularBusiness;
    /** Query filter: ERP exhibitor ids to keep, not a column. */
    private List<Integer> exhibitorBaseinfoIds;
}
