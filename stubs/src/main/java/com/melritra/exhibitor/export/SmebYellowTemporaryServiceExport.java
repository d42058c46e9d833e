// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebYellowTemporary;

import java.util.List;

/**
 * Temporary permits of yellow-plate cars.
 */
public interface SmebYellowTemporaryServiceExport {

    PageInfo<SmebYellowTemporary> yellowTemporaryPage(SmebYellowTemporary smebYellowTemporary);

    boolean batchInsert(List<SmebYellowTemporary> list);
}
