/*
 * Signed-in account as read from JSON, with checks that compare the stored device fields (user
 * agent, token, locale, timezone, app version) against the current device. The hasCorrect...
 * methods each check that a field is present and then that it matches the expected value. Settings
 * sit in a loosely typed map that the get overloads read by PersistentSetting key and wrap in an
 * Optional. copy() duplicates the scalar fields but shares the settings map with the source.
 */
package co.sytenia.android.model;

import co.sytenia.android.util.DateUtils;
import co.sytenia.android.util.StringFormatter;
import co.sytenia.android.rx.functions.Transformer;

import com.annimon.stream.Optional;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class User implements Copyable<User>, Serializable {

  public static final String USER_AGENT = "android";

  public int id;

  @SerializedName("firstname")
  public String firstName;

  @SerializedName("lastname")
  public String lastName;

  @SerializedName("human_token")
  public String humanToken;

  public String email;

  public Double timezone;

  @SerializedName("created_date")
  public long createdTimestamp;

  @SerializedName("device_token")
  public String gcmToken;

  @SerializedName("user_agent")
  public String userAgent;

  @SerializedName("app_version")
  public String appVersion;

  @SerializedName("profile_picture")
  public String profilePictureUrl;

  @SerializedName("locale")
  public String locale;

  @SerializedName("pulse_leaderboard")
  public boolean pulseLeaderBoardOptedIn;

  @SerializedName("pulse_avatar")
  public boolean pulseAvatarOptedIn;

  public boolean debug;

  public boolean admin;

  @SerializedName("settings")
  public Map<String, Object> settings;

  public String getFullName() {
    // trim drops the gap left when one part is empty, so "Ann" and "" give "Ann"; a null part
    // formats as the text "null".
    return String.format("%s %s", firstName, lastName).trim();
  }

  public boolean hasProfilePicture() {
    return !StringFormatter.isEmpty(profilePictureUrl);
  }

  public boolean hasUserAgent() {
    return !StringFormatter.isEmpty(userAgent);
  }

  /**
   * A token counts as correct only when the stored user agent is "android" as well.
   */
  public boolean hasCorrectGcmToken() {
    return hasCorrectUserAgent() && hasGcmToken();
  }

  public boolean hasGcmToken() {
    return !StringFormatter.isEmpty(gcmToken);
  }

  public boolean hasCorrectAppVersion() {
    // Matches only when the stored version equals this one literal string.
    return hasAppVersion() && "1.0.11".equals(appVersion);
  }

  public boolean hasAppVersion() {
    return !StringFormatter.isEmpty(appVersion);
  }

  public String getLargeProfilePictureUrl() {
    return hasProfilePicture() ? profilePictureUrl + "_640.jpg" : null;
  }

  public boolean hasCorrectTimezone() {
    return timezone == DateUtils.getRawOffsetHours();
  }

  public boolean hasCorrectUserAgent() {
    return hasUserAgent() && USER_AGENT.equals(userAgent);
  }

  public boolean hasCorrectLocale() {
    return hasLocale() && Locale.getDefault().toString().equals(locale);
  }

  public Date getCreatedDate() {
    // Zero means unset and gives null; any other value is multiplied by 1000 before building the
    // Date, so 1500000000 becomes 1500000000000 milliseconds.
    return (createdTimestamp == 0) ? null : new Date(createdTimestamp * 1000);
  }

  @Override
  public User copy() {
    return new User(this);
  }

  public boolean hasSettings() {
    return settings != null && settings.size() > 0;
  }

  public boolean hasSetting(PersistentSetting setting) {
    return hasSettings() && settings.containsKey(setting.key());
  }

  public <T> Optional<T> get(PersistentSetting setting, Transformer<Object, T> convert) {
    // Applies convert to the raw map value; an absent key gives an empty Optional, and so does a
    // converter that returns null.
    return hasSettings() && hasSetting(setting) ? Optional.ofNullable(convert.apply(settings.get(setting.key))) : Optional.<T>empty();
  }

  public <T> Optional<T> get(PersistentSetting setting) {
    try {
      // Returns an empty Optional when there are no settings or when the key maps to nothing or to
      // null.
      return hasSettings() ? Optional.ofNullable((T) settings.get(setting.key())) : Optional.<T>empty();
    } catch (ClassCastException exception) {
      return Optional.<T>empty();
    }
  }

  /**
   * Used by hasCorrectLocale to test for a missing or empty locale before comparing it with the
   * device default.
   */
  private boolean hasLocale() {
    return StringFormatter.isNotEmpty(locale);
  }

  public User() {}

  public User(User other) {
    this.id = other.id;
    this.firstName = other.firstName;
    this.lastName = other.lastName;
    this.humanToken = other.humanToken;
    this.email = other.email;
    this.timezone = other.timezone;
    this.createdTimestamp = other.createdTimestamp;
    this.gcmToken = other.gcmToken;
    this.userAgent = other.userAgent;
    this.appVersion = other.appVersion;
    this.profilePictureUrl = other.profilePictureUrl;
    this.locale = other.locale;
    this.pulseLeaderBoardOptedIn = other.pulseLeaderBoardOptedIn;
    this.pulseAvatarOptedIn = other.pulseAvatarOptedIn;
    this.debug = other.debug;
    this.admin = other.admin;
    // The settings map is shared, not copied, so a change to it through the copy also changes the
    // original.
    this.settings = other.settings;
  }

  @Override public String toString() {
    return "User{" +
        "id=" + id +
        ", firstName='" + firstName + '\'' +
        ", lastName='" + lastName + '\'' +
        ", humanToken='" + humanToken + '\'' +
        ", email='" + email + '\'' +
        ", timezone=" + timezone +
        ", createdTimestamp=" + createdTimestamp +
        ", gcmToken='" + gcmToken + '\'' +
        ", userAgent='" + userAgent + '\'' +
        ", appVersion='" + appVersion + '\'' +
        ", profilePictureUrl='" + profilePictureUrl + '\'' +
        ", locale='" + locale + '\'' +
        ", pulseLeaderBoardOptedIn=" + pulseLeaderBoardOptedIn +
        ", pulseAvatarOptedIn=" + pulseAvatarOptedIn +
        ", debug=" + debug +
        ", admin=" + admin +
        ", settings=" + settings +
        '}';
  }


}
