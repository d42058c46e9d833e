// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceList;
import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;

import java.util.List;

/**
 * Service items that can be booked.
 */
public interface SmebServiceListServiceExport {

    PageInfo<SmebServiceList> findItemByPage(SmebServiceList smebServiceList);

    SmebServiceList findById(Integer id);

    /** Saves the item with its price periods. */
    boolean save(SmebServiceList smebServiceList, List<SmebServiceListPrice> priceList);

    /** Updates the item and gives it the price periods given instead. */
    boolean update(SmebServiceList smebServiceList, List<SmebServiceListPrice> priceList);

    boolean update(SmebServiceList smebServiceList);

    boolean delete(Integer id);
}
