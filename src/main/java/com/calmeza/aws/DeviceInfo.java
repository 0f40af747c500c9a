/*
 * Plain data holder for the device and app facts that AwsLambdaHolder.DoLambda passes as the
 * argument to the Lambda proxy calls. The constructor sets every field from its matching
 * parameter, and each field has a getter and a setter.
 */
package com.calmeza.aws;

public class DeviceInfo {
    private String model;
    private String osversion;
    private String appversion;
    private String appversionname;
    private String packname;
    private String lang;
    private String sdkversion;

    /**
     * The text form of Dbutils.GetCrossVersion, as DoLambda fills it in.
     */
    private String localAdVersion;
    /**
     * The text form of SDKUtil.ReadUserId's result, as DoLambda fills it in.
     */
    private String userId;

    /**
     * Comes from VBAApplication.GetFirstConnectedTime; it is the only field that is not a String.
     */
    private long firsttime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLocalAdVersion() {
        return localAdVersion;
    }

    public void setLocalAdVersion(String localAdVersion) {
        this.localAdVersion = localAdVersion;
    }

    public long getFirsttime() {
        return firsttime;
    }

    public void setFirsttime(long firsttime) {
        this.firsttime = firsttime;
    }

    /**
     * The order of arguments matters: every one but the last is a String, so swapping two of them
     * still compiles. DoLambda passes appversion, the version code, before appversionname.
     */
    public DeviceInfo(String model, String osversion, String appversion,String appversionname, String packname, String lang, String sdkversion,String localAdVersion,String userId, long firsttime) {
        this.model = model;
        this.osversion = osversion;
        this.appversion = appversion;
        this.appversionname = appversionname;
        this.packname = packname;
        this.lang = lang;
        this.sdkversion = sdkversion;
        this.localAdVersion = localAdVersion;
        this.userId = userId;
        this.firsttime = firsttime;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsversion() {
        return osversion;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public String getPackname() {
        return packname;
    }

    public void setPackname(String packname) {
        this.packname = packname;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getSdkversion() {
        return sdkversion;
    }

    public void setSdkversion(String sdkversion) {
        this.sdkversion = sdkversion;
    }


    public String getAppversionname() {
        return appversionname;
    }

    public void setAppversionname(String appversionname) {
        this.appversionname = appversionname;
    }
}
