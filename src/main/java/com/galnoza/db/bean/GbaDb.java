/*
 * Mutable row object for the GBA_DB table. GbaDbDao builds it through the six-argument constructor
 * when reading a cursor, refills it through the setters, and reads it through the getters when
 * binding an insert or update. Every field is a nullable wrapper: a null field is written as SQL
 * NULL, and a NULL column comes back as null.
 */
package com.galnoza.db.bean;

public class GbaDb {
    private Long id;

    private Integer mOpenTimes;

    private Long mLastOpenTime;

    private String mGamePath;

    private String mCheatPath;

    private String mGameName;

    public GbaDb() {
    }

    public GbaDb(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches columns 0 to 5 as GbaDbDao.readEntity passes them. The three String
     * parameters are adjacent, so reordering them would still compile but would silently swap
     * their values.
     */
    public GbaDb(Long id, Integer mOpenTimes, Long mLastOpenTime, String mGamePath,
            String mCheatPath, String mGameName) {
        this.id = id;
        this.mOpenTimes = mOpenTimes;
        this.mLastOpenTime = mLastOpenTime;
        this.mGamePath = mGamePath;
        this.mCheatPath = mCheatPath;
        this.mGameName = mGameName;
    }

    public Long getId() {
        return id;
    }

    /**
     * GbaDbDao calls this after an insert to store the row id that was assigned.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMOpenTimes() {
        return mOpenTimes;
    }

    public void setMOpenTimes(Integer mOpenTimes) {
        this.mOpenTimes = mOpenTimes;
    }

    public Long getMLastOpenTime() {
        return this.mLastOpenTime;
    }

    public void setMLastOpenTime(Long mLastOpenTime) {
        this.mLastOpenTime = mLastOpenTime;
    }

    public String getMGamePath() {
        return mGamePath;
    }

    public void setMGamePath(String mGamePath) {
        this.mGamePath = mGamePath;
    }

    public String getMCheatPath() {
        return this.mCheatPath;
    }

    public void setMCheatPath(String mCheatPath) {
        this.mCheatPath = mCheatPath;
    }

    public String getMGameName() {
        return this.mGameName;
    }

    public void setMGameName(String mGameName) {
        this.mGameName = mGameName;
    }

}
