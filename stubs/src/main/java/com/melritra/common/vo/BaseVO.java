// Stand-in for the maker's shared library (com.melritra.common), written for this project; see the README.
package com.melritra.common.vo;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.util.ClassUtils;

/**
 * Base of the view objects: conversion fills this object from a bean, property by property.
 */
public class BaseVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Copies each readable property of the source into the writable property of the same name;
     * a Date goes into a String property as "yyyy-MM-dd HH:mm:ss", other types must match.
     */
    public void conversion(Object source) {
        if (source == null) {
            return;
        }
        for (PropertyDescriptor target : BeanUtils.getPropertyDescriptors(getClass())) {
            Method write = target.getWriteMethod();
            PropertyDescriptor from = BeanUtils.getPropertyDescriptor(source.getClass(), target.getName());
            if (write == null || from == null || from.getReadMethod() == null) {
                continue;
            }
            try {
                Object value = from.getReadMethod().invoke(source);
                // the setter's type: a VO may read a property in another type than it takes it
                Class<?> type = write.getParameterTypes()[0];
                if (value instanceof Date && type == String.class) {
                    value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value);
                }
                if (ClassUtils.isAssignableValue(type, value) && (value != null || !type.isPrimitive())) {
                    write.invoke(this, value);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("conversion of " + target.getName(), e);
            }
        }
    }

    /**
     * The common record fields that the views show as text (conversion formats a Date creation time).
     */
    private String createBy;

    private String createTime;

    private String remark;

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
