/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

/**
 * The app install's identity for messaging. No Google server issues tokens here: a token is made
 * once per install, sender and scope, and kept in the app's SharedPreferences "gms.iid".
 */
public class InstanceID {

    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        prefs = context.getSharedPreferences("gms.iid", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context.getApplicationContext());
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        synchronized (InstanceID.class) {
            String id = prefs.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("id", id).apply();
            }
            String key = "token|" + authorizedEntity + "|" + scope;
            String token = prefs.getString(key, null);
            if (token == null) {
                token = id + ":" + UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(key, token).apply();
            }
            return token;
        }
    }
}
