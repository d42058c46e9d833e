// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebRoleServiceKind;
import com.melritra.exhibitor.bean.reservation.SmebServiceKind;

import java.util.List;

/**
 * Kinds of online-booked services.
 */
public interface SmebServiceKindServiceExport {

    PageInfo<SmebServiceKind> findItemByPage(SmebServiceKind smebServiceKind);

    List<SmebServiceKind> serviceKindAll(SmebServiceKind smebServiceKind);

    SmebServiceKind findById(Integer id);

    /** Saves the kind with the roles it is open to. */
    boolean save(SmebServiceKind smebServiceKind, List<SmebRoleServiceKind> list);

    /** Updates the kind and opens it to the roles given instead. */
    boolean update(SmebServiceKind smebServiceKind, List<SmebRoleServiceKind> list);

    boolean delete(Integer id);
}
