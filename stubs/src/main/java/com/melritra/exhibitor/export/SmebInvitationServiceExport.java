// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitation;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitation;

import java.util.List;

/**
 * Invitations of exhibitors.
 */
public interface SmebInvitationServiceExport {

    /**
     * Page (smebInvitation's pageNum and pageSize) of the records matching smebInvitation in the
     * shows that exhibitName, number and year pick; a non-empty exhibitorIds keeps only those
     * ERP exhibitors.
     */
    PageInfo<SmebInvitation> findInvitationPage(SmebInvitation smebInvitation, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);

    /** The same records as findInvitationPage, unpaged. */
    List<SmebInvitation> findInvitation(SmebInvitation smebInvitation, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);

    SmebExhibitorInfoInvitation findByInvitationId(Integer exhibitorInfoInvitationId);

    SmebExhibitorInfoExhibit findByExhibitId(Integer id);
}
