/*
 * Mutable holder of a nullable id and one nullable Integer, mRefreshType. DaoSession registers it
 * with RefreshDbDao, and the no-argument and id-only constructors leave mRefreshType null.
 */
package com.galnoza.db.bean;

public class RefreshDb {
    private Long id;
    private Integer mRefreshType;

    public RefreshDb() {
    }

    public RefreshDb(Long id) {
        this.id = id;
    }

    public RefreshDb(Long id, Integer mRefreshType) {
        this.id = id;
        this.mRefreshType = mRefreshType;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMRefreshType() {
        return this.mRefreshType;
    }

    public void setMRefreshType(Integer mRefreshType) {
        this.mRefreshType = mRefreshType;
    }

}
