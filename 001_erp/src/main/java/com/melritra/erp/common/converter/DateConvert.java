/*
 * Spring converter that turns request text into a Date, trimming it first and choosing the parser
 * by length.
 */
package com.melritra.erp.common.converter;

import com.melritra.common.utils.DateUtil;

import java.util.Date;

import org.springframework.core.convert.converter.Converter;

public class DateConvert implements Converter<String, Date> {
	@Override
	public Date convert(String strDate) {
		strDate = strDate.trim();
		// Trimmed strings of up to ten characters go to stringToDate and longer ones to
		// stringToDateLong. A null input fails at trim.
		if(strDate.length()<11) {
			return DateUtil.stringToDate(strDate);
		} else {
			return DateUtil.stringToDateLong(strDate);
		}
		
	}
}
