/*
 * Mutable data holder with sixteen fields, all of wrapper or String type so each can be null. It
 * has a no-argument, an id-only and a full constructor, plus one getter and one setter per field.
 * DaoSession registers this class with AdsDbDao, the DAO that builds and reads these objects.
 */
package com.galnoza.db.bean;

public class AdsDb {
    /**
     * Nullable key: the no-argument constructor leaves it null until setId or another constructor
     * supplies one.
     */
    private Long id;

    private Integer adweight;

    private String adid;

    private String adtype;

    private String adtitle;

    private String adcontent;

    private String adurl;

    private String appName;

    private String iconUrl;

    private String bigUrl;

    private String packName;

    /**
     * A Long wrapper rather than a primitive, so an unset time stays null and is not confused with
     * zero.
     */
    private Long pickTime;

    private Integer showTimes;

    /**
     * These three flags are Boolean objects, not primitives, so their getters may return null. Any
     * caller that unboxes one in a condition must check for null first, or it gets a
     * NullPointerException.
     */
    private Boolean isForce;

    private Boolean isEc;

    private Boolean isClicked;

    /**
     * Leaves every field null.
     */
    public AdsDb() {
    }

    public AdsDb(Long id) {
        this.id = id;
    }

    /**
     * Assigns arguments to fields strictly by position. Many neighbouring parameters share the
     * type String or Boolean, so swapping two of them still compiles but stores values in the
     * wrong fields. Keep every caller in exactly this order.
     */
    public AdsDb(Long id, Integer adweight, String adid, String adtype, String adtitle,
            String adcontent, String adurl, String appName, String iconUrl, String bigUrl,
            String packName, Long pickTime, Integer showTimes, Boolean isForce, Boolean isEc,
            Boolean isClicked) {
        this.id = id;
        this.adweight = adweight;
        this.adid = adid;
        this.adtype = adtype;
        this.adtitle = adtitle;
        this.adcontent = adcontent;
        this.adurl = adurl;
        this.appName = appName;
        this.iconUrl = iconUrl;
        this.bigUrl = bigUrl;
        this.packName = packName;
        this.pickTime = pickTime;
        this.showTimes = showTimes;
        this.isForce = isForce;
        this.isEc = isEc;
        this.isClicked = isClicked;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAdweight() {
        return this.adweight;
    }

    public void setAdweight(Integer adweight) {
        this.adweight = adweight;
    }

    public String getAdid() {
        return this.adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getAdtype() {
        return this.adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public String getAdtitle() {
        return this.adtitle;
    }

    public void setAdtitle(String adtitle) {
        this.adtitle = adtitle;
    }

    public String getAdcontent() {
        return this.adcontent;
    }

    public void setAdcontent(String adcontent) {
        this.adcontent = adcontent;
    }

    public String getAdurl() {
        return this.adurl;
    }

    public void setAdurl(String adurl) {
        this.adurl = adurl;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBigUrl() {
        return this.bigUrl;
    }

    public void setBigUrl(String bigUrl) {
        this.bigUrl = bigUrl;
    }

    public String getPackName() {
        return this.packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public Long getPickTime() {
        return this.pickTime;
    }

    public void setPickTime(Long pickTime) {
        this.pickTime = pickTime;
    }

    /**
     * Returns null, not 0, when no show count was ever set.
     */
    public Integer getShowTimes() {
        return this.showTimes;
    }

    public void setShowTimes(Integer showTimes) {
        this.showTimes = showTimes;
    }

    public Boolean getIsForce() {
        return this.isForce;
    }

    public void setIsForce(Boolean isForce) {
        this.isForce = isForce;
    }

    public Boolean getIsEc() {
        return this.isEc;
    }

    public void setIsEc(Boolean isEc) {
        this.isEc = isEc;
    }

    public Boolean getIsClicked() {
        return this.isClicked;
    }

    public void setIsClicked(Boolean isClicked) {
        this.isClicked = isClicked;
    }

}
