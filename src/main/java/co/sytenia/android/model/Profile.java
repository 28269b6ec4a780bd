/*
 * Holds a user's public profile as Gson reads it from the JSON keys in the annotations, with two
 * nested value types for activity stats and per-mode percentiles. The has... methods let callers
 * test optional parts before using them, and getLocation turns the stored location into a map
 * coordinate. copy() builds a new profile whose reactions list, stats and percentile entries are
 * new objects, while strings, the location and the Reaction objects themselves are shared with the
 * source. addReaction changes the instance it is called on, so a copy can take new reactions
 * without touching the original's list.
 */
package co.sytenia.android.model;

import co.sytenia.android.rest.human.types.Location;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.StringFormatter;

import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Profile implements Copyable<Profile> {

  @SerializedName("user_id")
  public int userId;

  @SerializedName("name")
  public String name;

  @SerializedName("firstname")
  public String firstName;

  @SerializedName("lastname")
  public String lastName;

  @SerializedName("location")
  public Location location;

  @SerializedName("bio")
  public String bio;

  @SerializedName("reactions")
  public List<Reaction> reactions;

  @SerializedName("account_age_days")
  public int accountAgeDays;

  @SerializedName("profile_picture")
  public String profilePictureUrl;

  @SerializedName("premium_member")
  public boolean premiumMember;

  @SerializedName("stats")
  public Stats stats;

  @SerializedName("created_date")
  public long created_timestamp_sec;

  /**
   * top percentiles
   */
  @SerializedName("percentages_top")
  public Percentile[] percentiles;

  public boolean hasProfilePicture() {
    return !StringFormatter.isEmpty(profilePictureUrl);
  }

  public String getLargeProfilePictureUrl() {
    // Appends a size suffix to the stored base URL, so a stored value "abc" yields "abc_640.jpg";
    // when hasProfilePicture is false it returns null rather than a bare suffix.
    return hasProfilePicture() ? profilePictureUrl + "_640.jpg" : null;
  }

  public boolean hasStats() {
    return stats != null;
  }

  public boolean hasReactions() {
    return Checks.isNotEmpty(reactions);
  }

  public boolean hasLocation() {
    return location != null;
  }

  /**
   * The list is created on first use, because a profile read from JSON without "reactions" has a
   * null list.
   */
  public Profile addReaction(Reaction reaction) {
    if (reactions == null) {
      reactions = new ArrayList<Reaction>();
    }

    // Inserting at index 0 keeps the most recently added reaction first; chaining works because
    // the same instance is returned.
    reactions.add(0, reaction);

    return this;
  }

  @Override
  public Profile copy() {
    return new Profile(this);
  }

  public LatLng getLocation() {
    // Builds a new LatLng on each call and returns null instead of a zero coordinate when no
    // location is set.
    return (location != null) ? new LatLng(location.latitude, location.longitude) : null;
  }

  @Override public String toString() {
    // Only the id and the reaction count are printed, so the output stays short for profiles with
    // many reactions.
    return "Profile{"
        + "userId=" + userId
        + ", reactions=" + ((reactions != null) ? reactions.size() : "null")
        + '}';
  }


  public Profile() {}

  public Profile(Profile other) {
    this.userId = other.userId;
    this.name = other.name;
    this.firstName = other.firstName;
    this.lastName = other.lastName;
    // The Location object is shared, so changing its coordinates through a copy also changes the
    // original.
    this.location = other.location;
    this.bio = other.bio;
    // A new list holding the same Reaction objects: adding to or removing from the copy's list
    // leaves the original's list as it was, but editing a Reaction shows up in both.
    this.reactions = (other.reactions != null) ? new ArrayList<Reaction>(other.reactions) : null;
    this.accountAgeDays = other.accountAgeDays;
    this.profilePictureUrl = other.profilePictureUrl;
    this.premiumMember = other.premiumMember;
    this.stats = (other.stats != null) ? other.stats.copy() : null;
    this.created_timestamp_sec = other.created_timestamp_sec;

    // A null source array leaves percentiles null, and a null entry stays null at the same index.
    if (other.percentiles != null) {
      percentiles = new Percentile[other.percentiles.length];
      for (int i=0; i<other.percentiles.length; ++i) {
        this.percentiles[i] = (other.percentiles[i] != null)? other.percentiles[i].copy() : null;
      }
    }
  }

  /**
   * All fields are primitives, so the copy constructor gives a fully independent copy.
   */
  public static final class Stats implements Copyable<Stats> {

    @SerializedName("days_back")
    public int daysBack;

    @SerializedName("active_today")
    public int activeToday;

    @SerializedName("current_streak")
    public int currentStreak;

    @SerializedName("longest_streak")
    public int longestStreak;

    @SerializedName("total_daily_30s")
    public int totalDaily30s;

    @SerializedName("weekly_average")
    public int weeklyAverage;

    @SerializedName("all_time_active_seconds")
    public long allTimeActiveSeconds;

    public Stats() {}

    public Stats(Stats other) {
      this.daysBack = other.daysBack;
      this.activeToday = other.activeToday;
      this.currentStreak = other.currentStreak;
      this.longestStreak = other.longestStreak;
      this.totalDaily30s = other.totalDaily30s;
      this.weeklyAverage = other.weeklyAverage;
      this.allTimeActiveSeconds = other.allTimeActiveSeconds;
    }

    @Override public String toString() {
      return "Stats{"
          + "daysBack=" + daysBack
          + ", activeToday=" + activeToday
          + ", currentStreak=" + currentStreak
          + ", longestStreak=" + longestStreak
          + ", totalDaily30s=" + totalDaily30s
          + ", weeklyAverage=" + weeklyAverage
          + ", allTimeActiveSeconds=" + allTimeActiveSeconds
          + '}';
    }

    @Override
    public Stats copy() {
      return new Stats(this);
    }

  }

  /**
   * Like Stats, all fields are primitives, so copy() shares no state with the source.
   */
  public static class Percentile implements Copyable<Percentile> {

    @SerializedName("mode_id")
    public int modeId;

    @SerializedName("value")
    public double value;

    @SerializedName("day_avg")
    public double dayAvg;

    @SerializedName("total_minutes")
    public double totalMinutes;


    @Override public String toString() {
      return "Percentile{" +
              "modeId=" + modeId +
              ", value=" + value +
              ", dayAvg=" + dayAvg +
              ", totalMinutes=" + totalMinutes +
              '}';
    }


    @Override
    public Percentile copy() {
      return new Percentile(this);
    }

    public Percentile() {}

    public Percentile(Percentile other) {
      this.modeId = other.modeId;
      this.value = other.value;
      this.dayAvg = other.dayAvg;
      this.totalMinutes = other.totalMinutes;
    }
  }

}
