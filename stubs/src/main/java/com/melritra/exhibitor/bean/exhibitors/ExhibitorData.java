// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.exhibitors;

import lombok.Data;

import java.io.Serializable;

/**
 * One row of the project-dimension progress count: a pre-show work entry and the exhibitors that
 * completed it.
 */
@Data
public class ExhibitorData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String entryName;
    private Integer count;
    /** Compressed unique ids of the exhibitors counted, as pageInfoExhibitor takes them. */
    private String uniqueIds;
}
