/*
 * Looks up a single SmerpBoothSale20200330 record by its integer ID.
 */
package com.melritra.erp.exhibitionArea.project.booth.service;

import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale20200330;

public interface SmerpBoothSale20200330Service {

    SmerpBoothSale20200330 findById(Integer id);
}
