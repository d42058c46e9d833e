// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.workContent.SmebRoleWorksheet;
import com.melritra.exhibitor.bean.workContent.SmebWorksheet;

import java.util.List;

/**
 * Entries of the pre-show work list.
 */
public interface SmebWorksheetServiceExport {

    PageInfo<SmebWorksheet> findItemByPage(SmebWorksheet smebWorksheet);

    SmebWorksheet findById(Integer id);

    /** Saves the entry with the roles it is shown to. */
    boolean save(SmebWorksheet smebWorksheet, List<SmebRoleWorksheet> list);

    /** Updates the entry and shows it to the roles given instead. */
    boolean update(SmebWorksheet smebWorksheet, List<SmebRoleWorksheet> list);

    /** Updates the entry alone. */
    boolean updateInfo(SmebWorksheet smebWorksheet);

    boolean delete(Integer id);
}
