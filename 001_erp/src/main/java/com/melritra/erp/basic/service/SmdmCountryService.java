/*
 * Declares two country lookups: the full list, or one country by name.
 */
package com.melritra.erp.basic.service;

import com.melritra.erp.basic.bean.SmdmCountry;

import java.util.List;

public interface SmdmCountryService {
    List<SmdmCountry> countryAll();

    SmdmCountry findByName(String country);
}
