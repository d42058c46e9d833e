package com.melritra.erp.common.dao;

/**
 * mybatis mapper 模板
 *
 *
 */
public interface BaseMapper {
}
