// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.DateUtil;
import com.melritra.exhibitor.bean.basic.ExhibitorBooth;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketTotal;
import com.melritra.exhibitor.export.SmebPassTicketTotalServiceExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.apache.commons.lang3.StringUtils;

/**
 * A count row per exhibitor: the passes it applied for, made and received, the free passes of
 * its booth (2 per 9 m² begun, at least 2), the passes it paid for beyond those, and its
 * sign-in at the show.
 */
public class SmebPassTicketTotalServiceExportImpl implements SmebPassTicketTotalServiceExport {

    private final Store store;

    public SmebPassTicketTotalServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public synchronized void initializePassTicketTotal() {
        for (SmebExhibitorInfo exhibitor : store.all(SmebExhibitorInfo.class)) {
            if (store.all(SmebPassTicketTotal.class).stream().anyMatch(t -> Objects.equals(t.getExhibitorUniqueId(), exhibitor.getUniqueId()))) {
                continue;
            }
            SmebPassTicketTotal total = new SmebPassTicketTotal();
            total.setExhibitorUniqueId(exhibitor.getUniqueId());
            total.setAgreementName(exhibitor.getBusinessName());
            ExhibitorBooth booth = store.booths.stream().filter(b -> Objects.equals(b.getExhibitorBaseinfoId(), exhibitor.getExhibitorBaseinfoId()))
                    .findFirst().orElseGet(ExhibitorBooth::new);
            total.setBoothId(booth.getBoothId());
            total.setBoothNo(booth.getBoothNo());
            total.setBoothArea(booth.getBoothArea());
            double area = booth.getBoothArea() == null ? 0 : Double.parseDouble(booth.getBoothArea());
            total.setStandardNumber(Math.max(2, (int) Math.ceil(area / 9) * 2));
            total.setCostNumber(0);
            total.setBoothCost(0);
            total.setExhibitorCost(0);
            total.setIsGuarantee(0);
            total.setStatus(1);
            store.save(total);
        }
        store.all(SmebPassTicketTotal.class).forEach(this::recount);
    }

    /** The passes of the total's exhibitor. */
    List<SmebPassTicket> passes(SmebPassTicketTotal total) {
        List<SmebPassTicket> passes = store.all(SmebPassTicket.class);
        passes.removeIf(p -> !Objects.equals(p.getExhibitorUniqueNo(), total.getExhibitorUniqueId()));
        return passes;
    }

    void recount(SmebPassTicketTotal total) {
        List<SmebPassTicket> passes = passes(total);
        total.setClaimedNumber(passes.size());
        total.setAccreditationNumber((int) passes.stream().filter(p -> Objects.equals(p.getIsAccredita(), 1)).count());
        total.setReceiveNumber((int) passes.stream().filter(p -> Objects.equals(p.getIsReceive(), 1)).count());
        total.setUnCostNumber(Math.max(0, passes.size() - number(total.getStandardNumber()) - number(total.getCostNumber())));
    }

    static int number(Integer value) {
        return value == null ? 0 : value;
    }

    @Override
    public void refreshSingle(Integer id) {
        SmebPassTicketTotal total = store.get(SmebPassTicketTotal.class, id);
        if (total != null) {
            recount(total);
        }
    }

    @Override
    public List<SmebPassTicketTotal> listCountByBoothId() {
        return countSigned(SmebPassTicketTotal::getBoothId, (total, key) -> total.setBoothId(key));
    }

    @Override
    public List<SmebPassTicketTotal> listCountBySignTime() {
        return countSigned(t -> DateUtil.toDateShort(t.getSignTime()), (total, key) -> total.setSignTime(DateUtil.stringToDate(key)));
    }

    private List<SmebPassTicketTotal> countSigned(Function<SmebPassTicketTotal, String> key, BiConsumer<SmebPassTicketTotal, String> set) {
        Map<String, Integer> counts = new TreeMap<>();
        store.all(SmebPassTicketTotal.class).stream().filter(t -> t.getSignTime() != null && key.apply(t) != null)
                .forEach(t -> counts.merge(key.apply(t), 1, Integer::sum));
        List<SmebPassTicketTotal> rows = new ArrayList<>();
        counts.forEach((k, count) -> {
            SmebPassTicketTotal row = new SmebPassTicketTotal();
            set.accept(row, k);
            row.setCount(count);
            rows.add(row);
        });
        return rows;
    }

    @Override
    public PageInfo<SmebPassTicketTotal> getDetailByBoothId(SmebPassTicketTotal smebPassTicketTotal, Integer type) {
        List<SmebPassTicketTotal> rows = store.match(SmebPassTicketTotal.class, smebPassTicketTotal);
        if (Objects.equals(type, 2)) {
            String today = DateUtil.toDateShort(new Date());
            rows.removeIf(t -> t.getSignTime() == null || !today.equals(DateUtil.toDateShort(t.getSignTime())));
        }
        return Store.page(rows, smebPassTicketTotal);
    }

    @Override
    public boolean updateReceivePerson(Integer id, String name, String mobile, String userName) {
        SmebPassTicketTotal total = store.get(SmebPassTicketTotal.class, id);
        if (total == null) {
            return false;
        }
        total.setSignPerson(StringUtils.isBlank(name) ? total.getSignPerson() : name);
        total.setSignMobile(StringUtils.isBlank(mobile) ? total.getSignMobile() : mobile);
        total.setReceivePerson(userName);
        return true;
    }

    @Override
    public PageInfo<SmebPassTicketTotal> passTicketTotalPage(SmebPassTicketTotal smebPassTicketTotal) {
        return Store.page(store.match(SmebPassTicketTotal.class, smebPassTicketTotal), smebPassTicketTotal);
    }

    @Override
    public synchronized boolean costNumber(Integer id, Integer number, String userName) {
        SmebPassTicketTotal total = store.get(SmebPassTicketTotal.class, id);
        if (total == null) {
            return false;
        }
        total.setCostNumber(number(total.getCostNumber()) + number);
        recount(total);
        return true;
    }

    @Override
    public boolean updateStatus(String exhibitorUniqueId, Integer boothCost, Integer exhibitorCost) {
        boolean found = false;
        for (SmebPassTicketTotal total : store.all(SmebPassTicketTotal.class)) {
            if (Objects.equals(total.getExhibitorUniqueId(), exhibitorUniqueId)) {
                total.setBoothCost(boothCost != null ? boothCost : total.getBoothCost());
                total.setExhibitorCost(exhibitorCost != null ? exhibitorCost : total.getExhibitorCost());
                found = true;
            }
        }
        return found;
    }
}
