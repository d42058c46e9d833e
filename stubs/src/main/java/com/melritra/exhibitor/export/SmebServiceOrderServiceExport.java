// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;

import java.util.List;

/**
 * Service orders of exhibitors.
 */
public interface SmebServiceOrderServiceExport {

    SmebServiceOrder findById(Integer id);

    List<SmebServiceOrder> findByIds(List<Integer> ids);

    boolean update(SmebServiceOrder smebServiceOrder);

    boolean batchUpdate(List<SmebServiceOrder> list);

    /** Orders whose contract company is businessName. */
    List<SmebServiceOrder> ListByBName(String businessName);

    /** Orders of the exhibitor of the unique id. */
    List<SmebServiceOrder> listByUniqueId(String exhibitorUniqueId);

    /** Sum of the unpaid amounts of the exhibitor's orders, in cents. */
    int unpaidAmount(String exhibitorUniqueId);

    /**
     * Orders matching smebServiceOrder in the shows picked (exhibitName, number, year) and hall
     * boothId.
     */
    List<SmebServiceOrder> serviceOrderList(SmebServiceOrder smebServiceOrder, List<String> exhibitName, Integer number, Integer year, String boothId);

    /**
     * Page of the orders as serviceOrderList picks them; a non-empty exhibitorIds keeps only
     * those ERP exhibitors.
     */
    PageInfo<SmebServiceOrder> findServiceOrderPage(SmebServiceOrder smebServiceOrder, List<String> exhibitName, Integer number, Integer year, String boothId, List<Integer> exhibitorIds);

    /** The sums (whole...) over the orders findServiceOrderPage picks. */
    SmebServiceOrder selectWhloleAmountByModel(SmebServiceOrder smebServiceOrder, List<String> exhibitName, Integer number, Integer year, String boothId, List<Integer> exhibitorIds);
}
