// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitation;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitation;
import com.melritra.exhibitor.export.SmebInvitationServiceExport;

import java.util.List;

/**
 * Invitation links that exhibitors made, with the invitation page and the exhibits it shows.
 */
public class SmebInvitationServiceExportImpl implements SmebInvitationServiceExport {

    private final Store store;

    public SmebInvitationServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebInvitation> findInvitationPage(SmebInvitation smebInvitation, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return Store.page(findInvitation(smebInvitation, exhibitName, number, year, exhibitorIds), smebInvitation);
    }

    @Override
    public List<SmebInvitation> findInvitation(SmebInvitation smebInvitation, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return store.find(SmebInvitation.class, smebInvitation, exhibitName, number, year, exhibitorIds);
    }

    @Override
    public SmebExhibitorInfoInvitation findByInvitationId(Integer exhibitorInfoInvitationId) {
        return store.get(SmebExhibitorInfoInvitation.class, exhibitorInfoInvitationId);
    }

    @Override
    public SmebExhibitorInfoExhibit findByExhibitId(Integer id) {
        return store.get(SmebExhibitorInfoExhibit.class, id);
    }
}
