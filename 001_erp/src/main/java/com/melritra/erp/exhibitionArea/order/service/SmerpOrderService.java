/*
 * Order operations: lookup by id, sale, exhibitor, task or model, paged listing, updates, and two
 * cancel paths that also void linked records; SmerpOrderServiceImpl implements them.
 */
package com.melritra.erp.exhibitionArea.order.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrder;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrderExtends;

import java.util.List;

public interface SmerpOrderService {
	
	void createOrder(SmerpOrder order);
	
	SmerpOrderExtends findObjectByModel(SmerpOrderExtends order);
	
	/**
	 * Any product type value is matched; the implementation returns the first normal-status order
	 * for the sale, or null.
	 */
	SmerpOrder findObjectBySaleIdAndProductType(Integer saleId, Integer productTypeBooth);

	List<SmerpOrderExtends> findByModel(SmerpOrderExtends smerpOrderExtends);

	void modify(SmerpOrder smerpOrder);

	SmerpOrder findById(Integer id);
	
	PageInfo<SmerpOrderExtends> selectPageByPageParam(SmerpOrderExtends order);

	/**
	 * cancel voids the sale, quotation and agreement for one order's product type, while cancelAll
	 * voids the order's payment logs and invoices and rolls back waiting amounts.
	 */
	boolean cancel(SmerpOrder smerpOrder, UserSession userSession, String reason);

	boolean batchCancel(Integer[] orderId, UserSession userSession, String reason);

	List<SmerpOrderExtends> queryInfoList(SmerpOrderExtends order);

	List<SmerpOrder> findByIds(List<Integer> ids);

	void batchModify(List<SmerpOrder> list);

	void cancelAll(SmerpOrder order, String reason, UserSession userSession);

	List<SmerpOrderExtends> listByCondition(SmerpOrderExtends smerpOrderExtends);

	SmerpOrderExtends selectWhloleAmountByModel(SmerpOrderExtends order);

	/**
	 * The implementation filters on product type with this argument and keeps only normal-status
	 * orders.
	 */
	List<SmerpOrder> findDayStatisticsByTaskIds(List<Integer> taskIds, Integer typeDay);

	int unpaidAmount(Integer exhibitorBaseinfoId);

	List<SmerpOrder> listBoothByExhibitorId(Integer exhibitorId);

	SmerpOrder findByExhibitorBaseinfoId(Integer exhibitorBaseinfoId);
}
