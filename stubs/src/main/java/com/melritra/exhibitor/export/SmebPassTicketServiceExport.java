// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;

import java.util.List;

/**
 * Exhibitor passes.
 */
public interface SmebPassTicketServiceExport {

    /**
     * Page (smebPassTicket's pageNum and pageSize) of the records matching smebPassTicket in the
     * shows that exhibitName, number and year pick; a non-empty exhibitorIds keeps only those
     * ERP exhibitors.
     */
    PageInfo<SmebPassTicket> findPassTicketPage(SmebPassTicket smebPassTicket, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);

    /** The same records as findPassTicketPage, unpaged. */
    List<SmebPassTicket> findPassTicket(SmebPassTicket smebPassTicket, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);

    List<SmebPassTicket> passTicketAll(SmebPassTicket smebPassTicket);

    /**
     * Marks the passes of ids (comma separated) made; false when that is more than the total
     * allows.
     */
    boolean accreditation(String ids, Integer passTicketTotalId);

    boolean reAccreditation(String ids, Integer passTicketTotalId);

    /**
     * Marks the passes of ids received by name and mobile, signed in by userName; false when
     * that is more than the total allows.
     */
    boolean signAndReceive(String ids, Integer passTicketTotalId, String name, String mobile, String userName);
}
