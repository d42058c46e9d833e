// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitationTemplate;

import java.util.List;

/**
 * Invitation templates.
 */
public interface SmebInvitationTemplateServiceExport {

    PageInfo<SmebInvitationTemplate> findInvitationPage(SmebInvitationTemplate smebInvitationTemplate);

    List<SmebInvitationTemplate> findAll();

    SmebInvitationTemplate findById(Integer id);

    boolean save(SmebInvitationTemplate smebInvitationTemplate);

    boolean update(SmebInvitationTemplate smebInvitationTemplate);

    boolean delete(Integer id);
}
