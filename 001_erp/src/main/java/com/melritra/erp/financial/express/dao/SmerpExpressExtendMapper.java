/*
 * MyBatis mapper that lists extended express rows matching a filled-in model.
 */
package com.melritra.erp.financial.express.dao;

import com.melritra.erp.financial.express.bean.SmerpExpressExtend;

import java.util.List;

public interface SmerpExpressExtendMapper {

    List<SmerpExpressExtend> selectByModel(SmerpExpressExtend express);



}
