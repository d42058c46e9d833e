// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.bulid.SmebCarpet;

/**
 * Carpet-laying times.
 */
public interface SmebCarpetServiceExport {

    PageInfo<SmebCarpet> findItemByPage(SmebCarpet smebCarpet);

    boolean save(SmebCarpet smebCarpet);

    boolean delete(Integer id);
}
