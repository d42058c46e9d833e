/*
 * Declares order queries that take a SmerpOrderExtends model; SmerpOrderServiceImpl uses them for
 * filtered lists, paged lists and the amount lookup.
 */
package com.melritra.erp.exhibitionArea.order.dao;

import com.melritra.erp.exhibitionArea.order.bean.SmerpOrder;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrderExtends;

import java.util.List;

public interface SmerpOrderExtendsMapper {

	SmerpOrderExtends selectWhloleAmountByModel(SmerpOrderExtends smerpOrder);

	void batchModify(List<SmerpOrder> list);

	List<SmerpOrderExtends> selectByOrderInfo(SmerpOrderExtends order);

	List<SmerpOrderExtends> listByCondition(SmerpOrderExtends smerpOrderExtends);

	/**
	 * findByModel calls this after forcing status to normal, while paging and queryInfoList pass
	 * the model unchanged.
	 */
	List<SmerpOrderExtends> selectByModel(SmerpOrderExtends smerpOrderExtends);

}
