/*
 * Contract for creating, finding, filtering and updating express records; modify reports whether a
 * row changed.
 */
package com.melritra.erp.financial.express.service;

import com.melritra.erp.financial.express.bean.SmerpExpress;
import com.melritra.erp.financial.express.bean.SmerpExpressExtend;

import java.util.List;

public interface SmerpExpressService {

    void create(SmerpExpress express);

    List<SmerpExpressExtend> findByModel(SmerpExpressExtend express);

    boolean modify(SmerpExpress express);

    SmerpExpress findById(Integer id);
}
