package com.galnoza;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes flags in one SharedPreferences file.
 */
public class SPUtils
{
    private SharedPreferences mPreferences;

    public SPUtils(Context context, String file)
    {
        mPreferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * A key never written reads as false.
     */
    public boolean getBoolean(String key)
    {
        return mPreferences.getBoolean(key, false);
    }

    public void put(String key, boolean value)
    {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
