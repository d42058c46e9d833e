/*
 * The example keeps a list of groups, and each group keeps a list of Criterion objects. A subclass
 * supplies newCriteria so that createCriteria and or() return its own Criteria type, whose column
 * methods call the protected addCriterion overloads. Each Criterion records its value shape so the
 * mapper can pick the matching SQL form.
 */
package com.melritra.erp.common.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * mybatis Example 模板: the conditions of a query, OR-ed groups of AND-ed criteria, which the
 * Example_Where_Clause of BaseMapper.xml turns into SQL. Each Example's Criteria holds only the
 * conditions that its callers use.
 */
public abstract class BaseExample<C extends BaseExample.GeneratedCriteria> {

    protected String orderByClause;

    protected boolean distinct;

    protected List<C> oredCriteria = new ArrayList<>();

    protected abstract C newCriteria();

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setDistinct(boolean distinct) {
        this.distinct = distinct;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public List<C> getOredCriteria() {
        return oredCriteria;
    }

    /**
     * Appends the given group as is, with no null or duplicate check.
     */
    public void or(C criteria) {
        oredCriteria.add(criteria);
    }

    /**
     * Always appends a fresh group, unlike createCriteria, and returns it for chaining.
     */
    public C or() {
        C criteria = newCriteria();
        oredCriteria.add(criteria);
        return criteria;
    }

    public C createCriteria() {
        C criteria = newCriteria();
        // Only the first group is registered. A later call returns a new Criteria that is kept
        // nowhere, so conditions added to it never reach oredCriteria; call or() to add further
        // groups.
        if (oredCriteria.isEmpty()) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    /**
     * Resets groups, ordering and distinct so the same example can be reused.
     */
    public void clear() {
        oredCriteria.clear();
        orderByClause = null;
        distinct = false;
    }

    public abstract static class GeneratedCriteria {
        protected List<Criterion> criteria = new ArrayList<>();

        public boolean isValid() {
            return !criteria.isEmpty();
        }

        public List<Criterion> getAllCriteria() {
            return criteria;
        }

        /**
         * getAllCriteria and getCriteria return the same live list.
         */
        public List<Criterion> getCriteria() {
            return criteria;
        }

        protected void addCriterion(String condition) {
            criteria.add(new Criterion(condition, null, null, false));
        }

        /**
         * Rejects null, e.g. andRoleIdEqualTo(null) throws "Value for roleId cannot be null".
         */
        protected void addCriterion(String condition, Object value, String property) {
            if (value == null) {
                throw new RuntimeException("Value for " + property + " cannot be null");
            }
            criteria.add(new Criterion(condition, value, null, true));
        }

        /**
         * Both bounds are required; either one null throws before anything is added.
         */
        protected void addCriterion(String condition, Object value1, Object value2, String property) {
            if (value1 == null || value2 == null) {
                throw new RuntimeException("Between values for " + property + " cannot be null");
            }
            criteria.add(new Criterion(condition, value1, value2, true));
        }
    }

    public static class Criterion {

        private final String condition;

        private final Object value;

        private final Object secondValue;

        private final boolean noValue;

        private final boolean singleValue;

        private final boolean betweenValue;

        private final boolean listValue;

        /**
         * The flags follow from the arguments: hasValue false sets noValue, a List value sets
         * listValue, a non-null secondValue with hasValue sets betweenValue, and any other value
         * sets singleValue. E.g. ("role_id in", [1,2], null, true) is a list, while ("role_id =",
         * 5, null, true) is single.
         */
        Criterion(String condition, Object value, Object secondValue, boolean hasValue) {
            this.condition = condition;
            this.value = value;
            this.secondValue = secondValue;
            this.noValue = !hasValue;
            this.listValue = value instanceof List;
            this.betweenValue = hasValue && secondValue != null;
            this.singleValue = hasValue && !listValue && !betweenValue;
        }

        public String getCondition() {
            return condition;
        }

        public Object getValue() {
            return value;
        }

        public Object getSecondValue() {
            return secondValue;
        }

        public boolean isNoValue() {
            return noValue;
        }

        public boolean isSingleValue() {
            return singleValue;
        }

        public boolean isBetweenValue() {
            return betweenValue;
        }

        public boolean isListValue() {
            return listValue;
        }
    }
}
