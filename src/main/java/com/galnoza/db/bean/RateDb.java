/*
 * Mutable row object for the RATE_DB table, read and written by RateDbDao. The four-argument
 * constructor follows column order 0 to 3, and every field is a nullable wrapper.
 */
package com.galnoza.db.bean;

public class RateDb {
    private Long id;
    private Integer mQuitTimes;
    private Integer mMinStar;
    /**
     * Stored as INTEGER 1 or 0. RateDbDao reads any nonzero value back as true, and null stays
     * null.
     */
    private Boolean mIsRated;

    public RateDb() {
    }

    public RateDb(Long id) {
        this.id = id;
    }

    public RateDb(Long id, Integer mQuitTimes, Integer mMinStar, Boolean mIsRated) {
        this.id = id;
        this.mQuitTimes = mQuitTimes;
        this.mMinStar = mMinStar;
        this.mIsRated = mIsRated;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMQuitTimes() {
        return this.mQuitTimes;
    }

    public void setMQuitTimes(Integer mQuitTimes) {
        this.mQuitTimes = mQuitTimes;
    }

    public Integer getMMinStar() {
        return this.mMinStar;
    }

    public void setMMinStar(Integer mMinStar) {
        this.mMinStar = mMinStar;
    }

    public Boolean getMIsRated() {
        return this.mIsRated;
    }

    public void setMIsRated(Boolean mIsRated) {
        this.mIsRated = mIsRated;
    }

}
