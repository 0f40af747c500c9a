/*
 * SDK version string that DoLambda sends as DeviceInfo's sdkversion.
 */
package com.calmeza.aws;

public class AwsVersion {
    public final static String VERSION = "34";
}
