/*
 * Mutable holder of a nullable id and one nullable String, mMoreUrl. DaoSession registers it with
 * ConfigDbDao, and the shorter constructors leave unset fields null.
 */
package com.galnoza.db.bean;

public class ConfigDb {
    private Long id;
    private String mMoreUrl;

    public ConfigDb() {
    }

    public ConfigDb(Long id) {
        this.id = id;
    }

    public ConfigDb(Long id, String mMoreUrl) {
        this.id = id;
        this.mMoreUrl = mMoreUrl;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMMoreUrl() {
        return this.mMoreUrl;
    }

    public void setMMoreUrl(String mMoreUrl) {
        this.mMoreUrl = mMoreUrl;
    }

}
