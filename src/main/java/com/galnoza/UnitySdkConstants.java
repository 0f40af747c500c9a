package com.galnoza;

public class UnitySdkConstants
{
    /**
     * A package name appended to this opens its store page.
     */
    public static final String GP_URL = "market://details?id=";

    public static final int LIKE_ACTIVITY_RESULT = 1001;
}
