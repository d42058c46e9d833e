// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.ExhibitorBooth;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;

/**
 * Exhibitors of the self-service system.
 */
public interface SmebExhibitorInfoServiceExport {

    SmebExhibitorInfo findById(Integer id);

    boolean update(SmebExhibitorInfo smebExhibitorInfo);

    /**
     * Page of the exhibitors (of exhibitorBaseinfoIds when set) that booked no power for raw
     * space.
     */
    PageInfo<SmebExhibitorInfo> listExhibitorNoPower(SmebExhibitorInfo smebExhibitorInfo);

    /** Moves the exhibitor's booth oldBoothNo to the booth given. */
    boolean updateExhibitorBooth(ExhibitorBooth exhibitorBooth);

    /** Sets the status of the exhibitor's account for the booth (frozen or normal). */
    boolean updateExhibitorInfo(ExhibitorBooth exhibitorBooth);
}
