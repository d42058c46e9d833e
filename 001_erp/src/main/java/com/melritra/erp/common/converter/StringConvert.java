/*
 * Spring converter that normalises request text: blank values become null, and other values lose
 * surrounding whitespace, so "  a " becomes "a".
 */
package com.melritra.erp.common.converter;

import com.melritra.common.utils.StringUtil;

import org.springframework.core.convert.converter.Converter;

public class StringConvert implements Converter<String, String> {
    @Override
    public String convert(String parameter) {
        if (StringUtil.isBlank(parameter)) {
            return null;
        }
        return parameter.trim();
    }
}
