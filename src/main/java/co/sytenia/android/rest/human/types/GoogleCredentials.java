/*
 * A Google sign-in request body: signin_type is always "google", and google_token carries the
 * token.
 */
package co.sytenia.android.rest.human.types;

import com.google.gson.annotations.SerializedName;

public class GoogleCredentials {

    @SerializedName("signin_type")
    final String type = "google";

    String google_token;

    public GoogleCredentials(String google_token) {
        this.google_token = google_token;
    }
}
