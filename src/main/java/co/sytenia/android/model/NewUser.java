/*
 * Builds the payload for creating a user. It extends User, fills device defaults in the
 * constructor, and adds a Google token serialized as google_token. Fluent with-methods set the
 * fields supplied at sign-up.
 */
package co.sytenia.android.model;

import co.sytenia.android.util.DateUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Represents a new user to be created.
 */
public class NewUser extends User
{
    @SerializedName("google_token")
    private String googleToken;

    /**
     * Locale is the default locale's string form, e.g. en_US, and timezone is whole hours from
     * DateUtils.getRawOffsetHours; userAgent and appVersion are fixed strings.
     */
    public NewUser()
    {
        this.locale = Locale.getDefault().toString();
        this.timezone = DateUtils.getRawOffsetHours();
        this.userAgent = "android";
        this.appVersion = "1.0.11";
    }

    public String getGoogleToken()
    {
        return googleToken;
    }

    public void setGoogleToken(String googleToken)
    {
        this.googleToken = googleToken;
    }

    /**
     * Same as setGoogleToken but returns this, so it chains with the other with-methods, which set
     * fields declared in User.
     */
    public NewUser withGoogleToken(String googleToken)
    {
        setGoogleToken(googleToken);
        return this;
    }

    public NewUser withEmail(String email)
    {
        this.email = email;
        return this;
    }

    public NewUser withFirstName(String firstName)
    {
        this.firstName = firstName;
        return this;
    }

    public NewUser withLastName(String lastName)
    {
        this.lastName = lastName;
        return this;
    }

    public NewUser withPulseLeaderBoardOptedIn(boolean pulseLeaderBoardOptedIn)
    {
        this.pulseLeaderBoardOptedIn = pulseLeaderBoardOptedIn;
        return this;
    }

    public NewUser withPulseAvatarOptedIn(boolean pulseAvatarOptedIn)
    {
        this.pulseAvatarOptedIn = pulseAvatarOptedIn;
        return this;
    }
}
