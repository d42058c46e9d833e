// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceKind;
import com.melritra.exhibitor.bean.reservation.SmebServiceList;
import com.melritra.exhibitor.bean.reservation.SmebServiceListPrice;
import com.melritra.exhibitor.export.SmebServiceListServiceExport;

import java.util.Comparator;
import java.util.List;

/**
 * Bookable service items, in the order of their sort, with the name of their kind and their
 * price periods.
 */
public class SmebServiceListServiceExportImpl implements SmebServiceListServiceExport {

    private final Store store;

    public SmebServiceListServiceExportImpl(Store store) {
        this.store = store;
    }

    private SmebServiceList complete(SmebServiceList item) {
        if (item != null) {
            SmebServiceKind kind = store.get(SmebServiceKind.class, item.getServiceKindId());
            item.setServiceKindName(kind == null ? null : kind.getKindName());
            item.setPriceList(new SmebServiceListPriceServiceExportImpl(store).listBySLId(item.getId()));
        }
        return item;
    }

    @Override
    public PageInfo<SmebServiceList> findItemByPage(SmebServiceList smebServiceList) {
        List<SmebServiceList> items = store.match(SmebServiceList.class, smebServiceList);
        items.forEach(this::complete);
        items.sort(Comparator.comparing(SmebServiceList::getSort, Comparator.nullsLast(Comparator.naturalOrder())));
        return Store.page(items, smebServiceList);
    }

    @Override
    public SmebServiceList findById(Integer id) {
        return complete(store.get(SmebServiceList.class, id));
    }

    @Override
    public boolean save(SmebServiceList smebServiceList, List<SmebServiceListPrice> priceList) {
        store.save(smebServiceList);
        store.relink(SmebServiceListPrice.class, "serviceListId", smebServiceList.getId(), priceList);
        return true;
    }

    @Override
    public boolean update(SmebServiceList smebServiceList, List<SmebServiceListPrice> priceList) {
        if (!store.update(smebServiceList)) {
            return false;
        }
        store.relink(SmebServiceListPrice.class, "serviceListId", smebServiceList.getId(), priceList);
        return true;
    }

    @Override
    public boolean update(SmebServiceList smebServiceList) {
        return store.update(smebServiceList);
    }

    @Override
    public boolean delete(Integer id) {
        store.relink(SmebServiceListPrice.class, "serviceListId", id, null);
        return store.delete(SmebServiceList.class, id);
    }
}
