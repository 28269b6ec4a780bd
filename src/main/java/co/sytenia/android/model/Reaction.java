/*
 * Models one user's reaction to a profile; Gson reads it from JSON by the annotated keys, or code
 * builds it with chained setters that each return the same instance. The nested Type enum turns a
 * reaction kind into its lower-case string form, which the type(Type) setter stores in the type
 * field.
 */
package co.sytenia.android.model;

import co.sytenia.android.util.StringFormatter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class Reaction implements Serializable {

  @SerializedName("user_id")
  public int userId;

  @SerializedName("profile_picture")
  public String profilePictureBaseURL;

  @SerializedName("type")
  public String type;

  @SerializedName("timestamp")
  public long timestamp;

  public Reaction userId(int userId) {
    this.userId = userId;
    return this;
  }

  public Reaction type(String type) {
    this.type = type;
    return this;
  }

  /**
   * Stores the lower-case enum name, so HIGH_FIVE becomes "high_five".
   */
  public Reaction type(Type reactionType) {
    this.type = reactionType.toString();
    return this;
  }

  public Reaction timestamp(long timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public Reaction profilePictureBaseURL(String profilePictureBaseURL) {
    this.profilePictureBaseURL = profilePictureBaseURL;
    return this;
  }

  public boolean hasProfilePictureUrl() {
    return StringFormatter.isNotEmpty(profilePictureBaseURL);
  }

  public String getProfilePictureURL() {
    // Performs no check of its own; a null base formats as "null_180.jpg", so callers test
    // hasProfilePictureUrl first.
    return String.format("%s_180.jpg", profilePictureBaseURL);
  }

  @Override public String toString() {
    return "Reaction{" +
        "userId=" + userId +
        ", profilePictureBaseURL='" + profilePictureBaseURL + '\'' +
        ", type='" + type + '\'' +
        '}';
  }

  public enum Type {
    HIGH_FIVE;

    @Override
    public String toString() {
      return super.toString().toLowerCase(Locale.ROOT);
    }
  }
}
