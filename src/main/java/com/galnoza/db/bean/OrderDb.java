/*
 * Mutable holder of a nullable id and one nullable Integer, mOrderType. DaoSession registers it
 * with OrderDbDao, and the shorter constructors leave the remaining fields null.
 */
package com.galnoza.db.bean;

public class OrderDb {
    private Long id;
    private Integer mOrderType;

    public OrderDb() {
    }

    public OrderDb(Long id) {
        this.id = id;
    }

    public OrderDb(Long id, Integer mOrderType) {
        this.id = id;
        this.mOrderType = mOrderType;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMOrderType() {
        return this.mOrderType;
    }

    public void setMOrderType(Integer mOrderType) {
        this.mOrderType = mOrderType;
    }

}
