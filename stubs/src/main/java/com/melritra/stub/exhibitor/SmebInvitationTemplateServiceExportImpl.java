// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitationTemplate;
import com.melritra.exhibitor.export.SmebInvitationTemplateServiceExport;

import java.util.List;

/**
 * Invitation templates.
 */
public class SmebInvitationTemplateServiceExportImpl implements SmebInvitationTemplateServiceExport {

    private final Store store;

    public SmebInvitationTemplateServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebInvitationTemplate> findInvitationPage(SmebInvitationTemplate smebInvitationTemplate) {
        return Store.page(store.match(SmebInvitationTemplate.class, smebInvitationTemplate), smebInvitationTemplate);
    }

    @Override
    public List<SmebInvitationTemplate> findAll() {
        return store.all(SmebInvitationTemplate.class);
    }

    @Override
    public SmebInvitationTemplate findById(Integer id) {
        return store.get(SmebInvitationTemplate.class, id);
    }

    @Override
    public boolean save(SmebInvitationTemplate smebInvitationTemplate) {
        store.save(smebInvitationTemplate);
        return true;
    }

    @Override
    public boolean update(SmebInvitationTemplate smebInvitationTemplate) {
        return store.update(smebInvitationTemplate);
    }

    @Override
    public boolean delete(Integer id) {
        return store.delete(SmebInvitationTemplate.class, id);
    }
}
