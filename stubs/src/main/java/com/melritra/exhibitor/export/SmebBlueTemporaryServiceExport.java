// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebBlueTemporary;

import java.util.List;

/**
 * Temporary permits of blue-plate cars.
 */
public interface SmebBlueTemporaryServiceExport {

    PageInfo<SmebBlueTemporary> yellowTemporaryPage(SmebBlueTemporary smebBlueTemporary);

    boolean batchInsert(List<SmebBlueTemporary> list);
}
