// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;
import com.melritra.exhibitor.export.SmebServiceListPriceServiceExport;

import java.util.Comparator;
import java.util.List;

/**
 * Price periods of the service items, earliest first.
 */
public class SmebServiceListPriceServiceExportImpl implements SmebServiceListPriceServiceExport {

    private final Store store;

    public SmebServiceListPriceServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public List<SmebServiceListPrice> listBySLId(Integer serviceListId) {
        List<SmebServiceListPrice> prices = store.links(SmebServiceListPrice.class, "serviceListId", serviceListId);
        prices.sort(Comparator.comparing(SmebServiceListPrice::getStartTime, Comparator.nullsLast(Comparator.naturalOrder())));
        return prices;
    }
}
