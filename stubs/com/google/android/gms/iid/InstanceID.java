// Stand-in for the Google Play services Instance ID API, which no registry serves: the token for
// a sender and scope is made once from a random UUID and kept in the app's SharedPreferences, so
// every later call returns the same one.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

    private static final String PREFS_NAME = "com.google.android.gms.iid.tokens";

    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context.getApplicationContext());
    }

    public synchronized String getToken(String authorizedEntity, String scope) throws IOException {
        if (authorizedEntity == null || authorizedEntity.trim().isEmpty()) {
            throw new IOException("No authorized entity given for the token");
        }
        String key = "token|" + authorizedEntity + "|" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            if (!prefs.edit().putString(key, token).commit()) {
                throw new IOException("Could not store the token");
            }
        }
        return token;
    }
}
