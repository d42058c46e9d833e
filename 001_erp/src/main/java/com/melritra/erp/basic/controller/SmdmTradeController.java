/*
 * Serves the industry tag list over POST. It loads the SmdmTrade records from
 * SmdmTradeService.queryList, turns each one into a TradeVO through conversion, and wraps the list
 * in a success response.
 */
package com.melritra.erp.basic.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.basic.bean.SmdmTrade;
import com.melritra.erp.basic.service.SmdmTradeService;
import com.melritra.erp.basic.vo.TradeVO;
import com.melritra.erp.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>行业标签控制器</p>
 *
 */
@RestController
@Api(tags = "行业标签")
public class SmdmTradeController extends BaseController{

	@Autowired
	private SmdmTradeService smdmTradeService;

	/**
	 * <p>Title: tradeList</p>
	 */
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "行业标签列表", httpMethod = "POST", notes = "行业标签列表")
	public Resp tradeList() {
		List<SmdmTrade> pageData = smdmTradeService.queryList();
		List<TradeVO> vos = new ArrayList<>();
		// When the query returns no rows the loop adds nothing, so the caller still gets a success
		// response, carrying an empty list.
		for(SmdmTrade trade:pageData) {
			TradeVO vo = new TradeVO();
			vo.conversion(trade);
			vos.add(vo);
		}
		return RespBulider.success(vos);
	}
}
