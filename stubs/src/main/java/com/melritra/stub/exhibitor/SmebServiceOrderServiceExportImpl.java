// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.export.SmebServiceOrderServiceExport;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Service orders that exhibitors placed; the ERP books payments and invoices on them.
 */
public class SmebServiceOrderServiceExportImpl implements SmebServiceOrderServiceExport {

    private final Store store;

    public SmebServiceOrderServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public SmebServiceOrder findById(Integer id) {
        return store.get(SmebServiceOrder.class, id);
    }

    @Override
    public List<SmebServiceOrder> findByIds(List<Integer> ids) {
        return ids.stream().distinct().map(this::findById).filter(Objects::nonNull).collect(Collectors.toList());
    }

    @Override
    public boolean update(SmebServiceOrder smebServiceOrder) {
        return store.update(smebServiceOrder);
    }

    @Override
    public boolean batchUpdate(List<SmebServiceOrder> list) {
        boolean all = true;
        for (SmebServiceOrder order : list) {
            all &= store.update(order);
        }
        return all;
    }

    @Override
    public List<SmebServiceOrder> ListByBName(String businessName) {
        return store.all(SmebServiceOrder.class).stream().filter(o -> Objects.equals(o.getAgreementExhibitName(), businessName))
                .collect(Collectors.toList());
    }

    @Override
    public List<SmebServiceOrder> listByUniqueId(String exhibitorUniqueId) {
        return store.all(SmebServiceOrder.class).stream().filter(o -> Objects.equals(o.getExhibitorUniqueId(), exhibitorUniqueId))
                .collect(Collectors.toList());
    }

    @Override
    public int unpaidAmount(String exhibitorUniqueId) {
        return listByUniqueId(exhibitorUniqueId).stream().mapToInt(o -> o.getUnpaidAmount() == null ? 0 : o.getUnpaidAmount()).sum();
    }

    @Override
    public List<SmebServiceOrder> serviceOrderList(SmebServiceOrder smebServiceOrder, List<String> exhibitName, Integer number, Integer year, String boothId) {
        List<SmebServiceOrder> orders = store.find(SmebServiceOrder.class, smebServiceOrder, exhibitName, number, year, null);
        orders.removeIf(o -> StringUtils.isNotBlank(boothId) && !boothId.equals(o.getBoothId()));
        return orders;
    }

    @Override
    public PageInfo<SmebServiceOrder> findServiceOrderPage(SmebServiceOrder smebServiceOrder, List<String> exhibitName, Integer number, Integer year, String boothId, List<Integer> exhibitorIds) {
        return Store.page(picked(smebServiceOrder, exhibitName, number, year, boothId, exhibitorIds), smebServiceOrder);
    }

    private List<SmebServiceOrder> picked(SmebServiceOrder smebServiceOrder, List<String> exhibitName, Integer number, Integer year, String boothId, List<Integer> exhibitorIds) {
        List<SmebServiceOrder> orders = serviceOrderList(smebServiceOrder, exhibitName, number, year, boothId);
        orders.removeIf(o -> !store.inShow(o.getExhibitorUniqueId(), null, null, null, exhibitorIds));
        return orders;
    }

    @Override
    public SmebServiceOrder selectWhloleAmountByModel(SmebServiceOrder smebServiceOrder, List<String> exhibitName, Integer number, Integer year, String boothId, List<Integer> exhibitorIds) {
        List<SmebServiceOrder> orders = picked(smebServiceOrder, exhibitName, number, year, boothId, exhibitorIds);
        SmebServiceOrder sums = new SmebServiceOrder();
        sums.setWholeAgreementAmount(orders.stream().mapToLong(o -> o.getTotalPrice() == null ? 0 : o.getTotalPrice()).sum());
        sums.setWholePaidAmount(orders.stream().mapToLong(o -> o.getPaidAmount() == null ? 0 : o.getPaidAmount()).sum());
        sums.setWholeUnpaidAmount(orders.stream().mapToLong(o -> o.getUnpaidAmount() == null ? 0 : o.getUnpaidAmount()).sum());
        sums.setWholeAgreementArea((int) orders.stream().mapToDouble(o -> o.getBoothArea() == null ? 0 : o.getBoothArea()).sum());
        return sums;
    }
}
