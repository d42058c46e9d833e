// Stand-in for the maker's shared library (com.melritra.common), written for this project; see the README.
package com.melritra.common.utils;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public final class BeanHelper {

    private BeanHelper() {
    }

    /**
     * Copies the same-named properties of source that are not null into target (unlike Spring's
     * BeanUtils, which its callers use beside it), leaving out the ignored ones.
     */
    public static void copyProperties(Object source, Object target, String[] ignoreProperties) {
        BeanWrapper from = new BeanWrapperImpl(source);
        List<String> ignored = new ArrayList<>(Arrays.asList(ignoreProperties));
        for (PropertyDescriptor property : from.getPropertyDescriptors()) {
            if (property.getReadMethod() != null && from.getPropertyValue(property.getName()) == null) {
                ignored.add(property.getName());
            }
        }
        BeanUtils.copyProperties(source, target, ignored.toArray(new String[0]));
    }
}
