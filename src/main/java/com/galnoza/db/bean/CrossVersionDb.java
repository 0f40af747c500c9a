/*
 * A plain bean with a boxed key and a boxed version, both nullable, plus three constructors.
 * VBAApplication.SaveCrossVersion builds one with a null id and the version taken from the config
 * when the table is still empty.
 */
package com.galnoza.db.bean;

/**
 * Key plus the nullable version of the last saved ad configuration.
 */
public class CrossVersionDb {
    private Long id;
    private Integer version;

    public CrossVersionDb() {
    }

    public CrossVersionDb(Long id) {
        this.id = id;
    }

    public CrossVersionDb(Long id, Integer version) {
        this.id = id;
        this.version = version;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getVersion() {
        return this.version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

}
