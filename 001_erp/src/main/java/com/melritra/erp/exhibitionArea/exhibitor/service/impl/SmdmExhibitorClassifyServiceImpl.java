/*
 * Spring service that returns the full list of exhibitor product classifications by passing a null
 * model to the classification mapper's selectByModel query.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service.impl;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorClassify;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorClassifyMapper;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorClassifyService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmdmExhibitorClassifyServiceImpl implements SmdmExhibitorClassifyService {

	@Autowired
	private SmdmExhibitorClassifyMapper mapper;

	/**
	 * @description 查询所有参展商品类型
	 */
	@Override
	public List<SmdmExhibitorClassify> exhibitorAll() {

		// A null model passes no filter values to selectByModel.
		return mapper.selectByModel(null);
	}

}
