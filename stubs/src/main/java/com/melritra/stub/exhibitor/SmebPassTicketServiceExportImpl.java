// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketTotal;
import com.melritra.exhibitor.export.SmebPassTicketServiceExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Passes that exhibitors applied for. An exhibitor may have as many made as its free and paid
 * passes come to, and receive those made; the count row follows each change.
 */
public class SmebPassTicketServiceExportImpl implements SmebPassTicketServiceExport {

    private final Store store;
    private final SmebPassTicketTotalServiceExportImpl totals;

    public SmebPassTicketServiceExportImpl(Store store, SmebPassTicketTotalServiceExportImpl totals) {
        this.store = store;
        this.totals = totals;
    }

    @Override
    public PageInfo<SmebPassTicket> findPassTicketPage(SmebPassTicket smebPassTicket, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return Store.page(findPassTicket(smebPassTicket, exhibitName, number, year, exhibitorIds), smebPassTicket);
    }

    @Override
    public List<SmebPassTicket> findPassTicket(SmebPassTicket smebPassTicket, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return store.find(SmebPassTicket.class, smebPassTicket, exhibitName, number, year, exhibitorIds);
    }

    @Override
    public List<SmebPassTicket> passTicketAll(SmebPassTicket smebPassTicket) {
        return store.match(SmebPassTicket.class, smebPassTicket);
    }

    /** The passes of the ids (comma separated), or null when one is not the total's exhibitor's. */
    private List<SmebPassTicket> passes(String ids, SmebPassTicketTotal total) {
        List<SmebPassTicket> passes = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            SmebPassTicket pass = id.isBlank() ? null : store.get(SmebPassTicket.class, Integer.valueOf(id.trim()));
            if (pass == null || total == null || !Objects.equals(pass.getExhibitorUniqueNo(), total.getExhibitorUniqueId())) {
                return null;
            }
            passes.add(pass);
        }
        return passes;
    }

    @Override
    public synchronized boolean accreditation(String ids, Integer passTicketTotalId) {
        SmebPassTicketTotal total = store.get(SmebPassTicketTotal.class, passTicketTotalId);
        List<SmebPassTicket> passes = passes(ids, total);
        if (passes == null) {
            return false;
        }
        totals.recount(total);
        long fresh = passes.stream().filter(p -> !Objects.equals(p.getIsAccredita(), 1)).count();
        if (total.getAccreditationNumber() + fresh > SmebPassTicketTotalServiceExportImpl.number(total.getStandardNumber())
                + SmebPassTicketTotalServiceExportImpl.number(total.getCostNumber())) {
            return false;
        }
        passes.forEach(p -> p.setIsAccredita(1));
        totals.recount(total);
        return true;
    }

    /** Makes the passes again: each is to be received anew. */
    @Override
    public synchronized boolean reAccreditation(String ids, Integer passTicketTotalId) {
        SmebPassTicketTotal total = store.get(SmebPassTicketTotal.class, passTicketTotalId);
        List<SmebPassTicket> passes = passes(ids, total);
        if (passes == null || passes.stream().anyMatch(p -> !Objects.equals(p.getIsAccredita(), 1))) {
            return false;
        }
        passes.forEach(p -> p.setIsReceive(0));
        totals.recount(total);
        return true;
    }

    @Override
    public synchronized boolean signAndReceive(String ids, Integer passTicketTotalId, String name, String mobile, String userName) {
        SmebPassTicketTotal total = store.get(SmebPassTicketTotal.class, passTicketTotalId);
        List<SmebPassTicket> passes = passes(ids, total);
        if (passes == null || passes.stream().anyMatch(p -> !Objects.equals(p.getIsAccredita(), 1))) {
            return false;
        }
        passes.forEach(p -> p.setIsReceive(1));
        total.setSignTime(total.getSignTime() == null ? new Date() : total.getSignTime());
        total.setSignPerson(name);
        total.setSignMobile(mobile);
        total.setReceivePerson(userName);
        totals.recount(total);
        return true;
    }
}
