/*
 * Collects the fields of a partial profile update as a map from request keys to values, filled
 * through chained with... calls. Each call sets one key, and a later call for the same key
 * replaces the earlier value. getRaw hands out the map itself, so anything added through it also
 * changes this builder, and hasContent tells whether anything was set at all.
 */
package co.sytenia.android.model;

import android.graphics.Bitmap;

import co.sytenia.android.util.image.BitmapUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ProfileUpdate {
  private final Map<String, Object> values = new HashMap<String, Object>();

  public ProfileUpdate withEmail(String email) {
    values.put("email", email);
    return this;
  }

  public ProfileUpdate withFirstName(String firstName) {
    values.put("firstname", firstName);
    return this;
  }

  public ProfileUpdate withLastName(String lastName) {
    values.put("lastname", lastName);
    return this;
  }

  public ProfileUpdate withProfilePicture(String profilePictureBase64Data) {
    // A null picture is sent as the literal "delete" rather than as null, so passing null asks for
    // the current picture to be removed.
    values.put("profile_picture", (profilePictureBase64Data != null) ? profilePictureBase64Data : "delete");
    return this;
  }

  public ProfileUpdate withProfilePicture(Bitmap bitmap) throws IOException {
    // If encoding throws IOException, the map is left unchanged.
    return withProfilePicture(BitmapUtils.encodeToBase64(bitmap));
  }

  public ProfileUpdate withGoogleToken(String gcmToken) {
    values.put("google_token", gcmToken);
    return this;
  }

  public ProfileUpdate withDeviceToken(String gcmToken) {
    values.put("device_token", gcmToken);
    return this;
  }

  public ProfileUpdate withAppVersion(String appVersion) {
    values.put("app_version", appVersion);
    return this;
  }

  public ProfileUpdate withTimezone(double timezone) {
    values.put("timezone", timezone);
    return this;
  }

  public ProfileUpdate withUserAgent(String userAgent) {
    values.put("user_agent", userAgent);
    return this;
  }

  public Map<String, Object> getRaw() {
    return values;
  }

  public ProfileUpdate withLocale(Locale locale) {
    // Stored in Locale.toString form, for example "en_US".
    values.put("locale", locale.toString());
    return this;
  }

  public ProfileUpdate withPulseLeaderBoardOptedIn(boolean optedIn) {
    values.put("pulse_leaderboard", optedIn);
    return this;
  }

  public ProfileUpdate withPulseAvatarOptedIn(boolean optedIn) {
    values.put("pulse_avatar", optedIn);
    return this;
  }

  public ProfileUpdate withBio(String bio) {
    this.values.put("bio", bio);
    return this;
  }

  public boolean hasContent() {
    // True once any with... call has run, even if the value it stored was null.
    return values.size() > 0;
  }
}
