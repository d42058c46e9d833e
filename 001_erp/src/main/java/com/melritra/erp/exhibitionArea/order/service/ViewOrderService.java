/*
 * Paged ViewOrder listing driven by a model that carries page number and size.
 */
package com.melritra.erp.exhibitionArea.order.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.exhibitionArea.order.bean.ViewOrder;

public interface ViewOrderService {

	PageInfo<ViewOrder> selectPageByPageParam(ViewOrder viewOrder);
	
}
