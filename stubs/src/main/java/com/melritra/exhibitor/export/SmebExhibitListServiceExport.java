// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.exhibitors.SmebExhibitList;

import java.util.List;

/**
 * Exhibit categories.
 */
public interface SmebExhibitListServiceExport {

    /** Categories whose pid is the one given. */
    List<SmebExhibitList> findByPid(Integer pid);
}
