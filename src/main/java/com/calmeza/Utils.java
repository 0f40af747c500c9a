package com.calmeza;

import android.app.Activity;
import android.content.Context;

import com.galnoza.SDKUtil;

public class Utils {
    /**
     * Opens this app's own store page.
     */
    public static void Rate(Activity activity) {
        SDKUtil.OpenGp(activity, activity.getPackageName());
    }

    public static byte[] ReadAssetsFileByte(Context context, String filePath) {
        return SDKUtil.ReadAssetsFileByte(context, filePath);
    }

    public static String Do(byte[] data) {
        // The hidden config is not decoded in this build.
        return "";
    }
}
