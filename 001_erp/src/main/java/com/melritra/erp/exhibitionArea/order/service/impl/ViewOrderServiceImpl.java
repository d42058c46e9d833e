/*
 * Serves paged ViewOrder lists by starting a PageHelper page and running the model query.
 */
package com.melritra.erp.exhibitionArea.order.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.exhibitionArea.order.bean.ViewOrder;
import com.melritra.erp.exhibitionArea.order.dao.ViewOrderMapper;
import com.melritra.erp.exhibitionArea.order.service.ViewOrderService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ViewOrderServiceImpl implements ViewOrderService {

	@Autowired
	private ViewOrderMapper mapper;
	
	@Override
	public PageInfo<ViewOrder> selectPageByPageParam(ViewOrder viewOrder){
		// startPage must come directly before the mapper call, since PageHelper pages the next
		// query on this thread; PageInfo then reads page totals from the returned list.
		PageHelper.startPage(viewOrder.getPageNum(), viewOrder.getPageSize());
		List<ViewOrder> list = mapper.selectByModel(viewOrder);
		PageInfo<ViewOrder> page = new PageInfo<ViewOrder>(list);
		return page;
	}
}
