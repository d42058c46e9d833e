// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketTotal;

import java.util.List;

/**
 * Pass counts per exhibitor and the sign-in.
 */
public interface SmebPassTicketTotalServiceExport {

    /** Builds the count rows of the exhibitors. */
    void initializePassTicketTotal();

    /** Counts the row of the id again. */
    void refreshSingle(Integer id);

    /** Sign-ins per hall: boothId and count. */
    List<SmebPassTicketTotal> listCountByBoothId();

    /** Sign-ins per day: signTime and count. */
    List<SmebPassTicketTotal> listCountBySignTime();

    /** type 1: all rows, 2: the rows signed in today. */
    PageInfo<SmebPassTicketTotal> getDetailByBoothId(SmebPassTicketTotal smebPassTicketTotal, Integer type);

    boolean updateReceivePerson(Integer id, String name, String mobile, String userName);

    PageInfo<SmebPassTicketTotal> passTicketTotalPage(SmebPassTicketTotal smebPassTicketTotal);

    /** Records number more passes paid. */
    boolean costNumber(Integer id, Integer number, String userName);

    /**
     * Sets boothCost and exhibitorCost (1 paid) of the exhibitor; a null leaves that one as it
     * is.
     */
    boolean updateStatus(String exhibitorUniqueId, Integer boothCost, Integer exhibitorCost);
}
