package co.sytenia.android.rest.human.types;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the e-mail and password sign-in; the Google sign-in sends GoogleCredentials instead.
 */
public class SimpleCredentials {

    @SerializedName("signin_type")
    final String type = "email";

    String email;

    String password;

    public static SimpleCredentials create(String email, String password) {
        SimpleCredentials credentials = new SimpleCredentials();
        credentials.email = email;
        credentials.password = password;
        return credentials;
    }
}
