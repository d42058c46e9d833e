// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;

import java.util.List;

/**
 * Price periods of service items.
 */
public interface SmebServiceListPriceServiceExport {

    /** Price periods of the service item of the id. */
    List<SmebServiceListPrice> listBySLId(Integer serviceListId);
}
