/*
 * Serves the paged invoicing list. A ViewOrder bound from the request acts as both filter and
 * paging parameters, ViewOrderService returns one page, and each row is copied into a ViewOrderVO
 * before PageInfoUtil rebuilds the page around the VO list.
 */
package com.melritra.erp.exhibitionArea.order.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.order.bean.ViewOrder;
import com.melritra.erp.exhibitionArea.order.service.ViewOrderService;
import com.melritra.erp.exhibitionArea.order.vo.ViewOrderVO;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "开票列表")
@RestController
public class ViewOrderController extends BaseController {

	@Autowired
	private ViewOrderService viewOrderService;

	@PostMapping
	@ApiOperation(value = "开票列表-分页", httpMethod = "POST", notes = "开票列表-分页")
	public Resp<PageInfo> pageInfo(@ModelAttribute ViewOrder order) {
		PageInfo<ViewOrder> page = viewOrderService.selectPageByPageParam(order);
		List<ViewOrderVO> vos = new ArrayList<ViewOrderVO>();
		for (ViewOrder viewOrder : page.getList()) {
			ViewOrderVO vo = new ViewOrderVO();
			vo.conversion(viewOrder);
			vos.add(vo);
		}
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
		return RespBulider.success(pageInfo);
	}

}
