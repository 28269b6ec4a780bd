/*
 * Stand-in for Google Play services (not available here), written for this project from the app's
 * callers.
 *
 * The signed-in Google account. Its values come from the settings read by
 * com.google.android.gms.auth.api.Auth (system properties gms.account.email, gms.account.name,
 * gms.account.id, gms.account.photo). No Google server signs anything here, so getIdToken() gives
 * an UNSIGNED JWT-shaped token that the project's stand-in REST server can read:
 *
 *   base64url({"alg":"none"}) + "." + base64url({"sub":id,"email":email,"name":name}) + "."
 *
 * (base64url without padding, UTF-8 JSON, an empty signature part; a missing name is left out.)
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class GoogleSignInAccount {

    private final String id;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    public GoogleSignInAccount(String id, String email, String displayName, Uri photoUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getIdToken() {
        try {
            JSONObject claims = new JSONObject().put("sub", id).put("email", email).put("name", displayName);
            return base64Url("{\"alg\":\"none\"}") + "." + base64Url(claims.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    private static String base64Url(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount{id=" + id + ", email=" + email + "}";
    }
}
