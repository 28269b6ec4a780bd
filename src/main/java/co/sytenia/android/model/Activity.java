/*
 * Holds one recorded activity as filled by Gson from the snake_case keys in its annotations, and
 * derives display values from it. The distance and speed getters scale the raw metre and
 * metre-per-second fields by the unit factors and format them through string resources.
 * getCalories picks a formula by activity type, and the date helpers turn the epoch-second start
 * and end into times at the activity's whole-hour offset. The fluent setters return the same
 * object so an instance can be built in one chain.
 */
package co.sytenia.android.model;

import android.content.Context;
import android.text.format.DateFormat;

import co.sytenia.android.R;
import co.sytenia.android.util.UnitSystem;

import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * Represents an activity undertaken by a user.
 */
@SuppressWarnings("unused")
public class Activity implements Serializable
{
    /**
     * Seconds since the epoch; the date helpers multiply by 1000 after longValue() has dropped any
     * fraction.
     */
    @SerializedName("start_time")
    public BigDecimal start;
    @SerializedName("end_time")
    public BigDecimal end;

    public String id;
    @SerializedName("user_id") public int userId;
    @SerializedName("duration_seconds") public int durationS;
    @SerializedName("duration_minutes") public int durationM;
    @SerializedName("distance_m") public int distanceM;
    @SerializedName("avg_speed_m") public double averageSpeed;
    @SerializedName("max_speed_m") public double maxSpeed;
    @SerializedName("activity_type") public int type;
    /**
     * Used by getCalories as a multiplier in the ACTIVE formula, and replaced there by 10 when it
     * is zero for an active type.
     */
    @SerializedName("mce") public double mce;
    /**
     * Offset from UTC in whole hours, fed to DateTimeZone.forOffsetHours, which rejects values
     * outside -23 to 23.
     */
    @SerializedName("tz") public int timezone;

    /**
     * Stored as an int flag; isSignificant treats any value above zero as true, as getIsPublic
     * does for isPublic.
     */
    @SerializedName("is_significant") public int significant;
    @SerializedName("share_hash") public String shareHash;
    @SerializedName("public") public int isPublic;

    @SerializedName("centroid_la") public double centroidLatitude;
    @SerializedName("centroid_lo") public double centroidLongitude;
    /**
     * May be null or empty; hasLocations returns false for both.
     */
    @SerializedName("location_data") public List<LocationPoint> locations;

    /*
        Constants for determining calorie consumption during an activity based on the speed
        and duration.
     */
    public static float CALORIE_FACTOR_ACTIVE = 0.0075f;
    public static float CALORIE_FACTOR_WALKING = 0.0124f;
    public static float CALORIE_FACTOR_RUNNING = 0.0160f;
    public static float CALORIE_FACTOR_BIKING = 0.0055f;

    /**
     * Multiplier from metres: 5000 m gives 5.0 km here, or about 3.107 mi with the next factor.
     */
    public static float DISTANCE_FACTOR_M_TO_KM = 1F / 1000F;
    public static float DISTANCE_FACTOR_M_TO_MI = 0.0006213712F;
    /**
     * 3.6 turns metres per second into kilometres per hour, so 2.5 m/s is 9 km/h; the mile factor
     * gives about 5.59 mph for the same speed.
     */
    public static float SPEED_FACTOR_MS_TO_KPH = (3600F / 1000F);
    public static float SPEED_FACTOR_MS_TO_MPH = 2.23694F;

    /**
     * Any unit system other than METRIC is shown in miles. The float product goes in as a format
     * argument, so its rounding is set by the label_quantity_and_unit resource.
     */
    public String getLocalizedDistance(Context context, UnitSystem unitSystem)
    {
        float factor = unitSystem == UnitSystem.METRIC ? DISTANCE_FACTOR_M_TO_KM : DISTANCE_FACTOR_M_TO_MI;
        String label = context.getString(unitSystem == UnitSystem.METRIC ? R.string.unit_kilometer : R.string.unit_mile);
        return context.getString(R.string.label_quantity_and_unit, distanceM * factor, label);
    }

    /**
     * Same conversion and label choice as getLocalizedMaxSpeed, applied to averageSpeed.
     */
    public String getLocalizedAverageSpeed(Context context, UnitSystem unitSystem)
    {
        float factor = unitSystem == UnitSystem.METRIC ? SPEED_FACTOR_MS_TO_KPH : SPEED_FACTOR_MS_TO_MPH;
        String label = context.getString(unitSystem == UnitSystem.METRIC ? R.string.unit_kilometer_per_hour : R.string.unit_mile_per_hour);
        return context.getString(R.string.label_quantity_and_unit, averageSpeed * factor, label);
    }

    public String getLocalizedMaxSpeed(Context context, UnitSystem unitSystem)
    {
        float factor = unitSystem == UnitSystem.METRIC ? SPEED_FACTOR_MS_TO_KPH : SPEED_FACTOR_MS_TO_MPH;
        String label = context.getString(unitSystem == UnitSystem.METRIC ? R.string.unit_kilometer_per_hour : R.string.unit_mile_per_hour);
        return context.getString(R.string.label_quantity_and_unit, maxSpeed * factor, label);
    }

    public String getLocalizedCalories(Context context)
    {
        // Runs getCalories, which can change mce.
        return context.getString(R.string.label_calories, getCalories(), context.getString(R.string.unit_calories));
    }

    /**
     * Estimates calories with a fixed weight of 75 and whole minutes of duration; the formula is
     * chosen by type.
     */
    public int getCalories()
    {
        int calories = 0;

        // Writes back to the field, so an active activity with mce 0 keeps mce 10 after this call,
        // including when it runs from toString.
        if (mce == 0 && isActive())
        {
            mce = 10;
        }

        float weight = 75;

        // && binds tighter than ||, so this branch runs for ACTIVE at any speed, or for any active
        // type whose averageSpeed is 0. Example: mce 10 and 1800 s give 75*0.0075*11*30 = 185.625,
        // rounded to 186.
        if (averageSpeed == 0 && isActive() || getType().getId() == ActivityType.ACTIVE.getId())
        {
            // durationS / 60 is integer division, so 119 s counts as 1 minute and anything under
            // 60 s yields 0 calories.
            calories = (int) Math.round((weight * CALORIE_FACTOR_ACTIVE) * (mce + 1) * (durationS / 60));
        }
        else if (getType().getId() == ActivityType.WALKING.getId())
        {
            // Example: 1.5 m/s (5.4 km/h) for 1800 s gives 75*0.0124*5.4*30, about 150.66, rounded
            // to 151.
            calories = (int) Math.round((weight * CALORIE_FACTOR_WALKING) * (averageSpeed * SPEED_FACTOR_MS_TO_KPH) * (durationS / 60));
        }
        else if (getType().getId() == ActivityType.RUNNING.getId())
        {
            calories = (int) Math.round((weight * CALORIE_FACTOR_RUNNING) * (averageSpeed * SPEED_FACTOR_MS_TO_KPH) * (durationS / 60));
        }
        else if (getType().getId() == ActivityType.BIKING.getId())
        {
            calories = (int) Math.round((weight * CALORIE_FACTOR_BIKING) * (averageSpeed * SPEED_FACTOR_MS_TO_KPH) * (durationS / 60));
        }

        // STATIONARY and TRANSPORT match no branch and return 0.
        return calories;
    }

    public DateTime getLocalStartDateTime()
    {
        // TODO determine whether 'start' is locale
        return new DateTime(start.longValue() * 1000L, DateTimeZone.forOffsetHours(timezone));
    }

    public String getLocalStartTimeString(Context context)
    {
        // Uses the device's 12- or 24-hour time format setting.
        return DateFormat.getTimeFormat(context).format(getLocalStartDateTime().toDate());
    }

    public DateTime getLocalEndDateTime()
    {
        // TODO determine whether 'end' is locale
        return new DateTime(end.longValue() * 1000L, DateTimeZone.forOffsetHours(timezone));
    }

    /**
     * String.format puts the text null into the URL when shareHash is null.
     */
    public String getShareURL()
    {
        return String.format("http://share.example/%s", shareHash);
    }

    /**
     * Compares calendar days at the activity's own offset, so an activity just after local
     * midnight matches that local day even while UTC is still on the day before.
     */
    public boolean isOnDay(LocalDate day)
    {
        return this.getLocalStartDateTime().toLocalDate().isEqual(day);
    }

    public boolean isSignificant()
    {
        return significant > 0;
    }

    public boolean getIsPublic()
    {
        return isPublic > 0;
    }

    public LatLng getCentroid()
    {
        return new LatLng(centroidLatitude, centroidLongitude);
    }

    /**
     * Null when type matches no ActivityType id, so isAny, isActive, isMoving and getCalories need
     * a known id.
     */
    public ActivityType getType()
    {
        return ActivityType.fromId(type);
    }

    public boolean isAny(ActivityType... types)
    {
        return getType().isAny(types);
    }

    public boolean isActive()
    {
        return getType().isActive();
    }

    public boolean isMoving()
    {
        return getType().isMoving();
    }

    public boolean hasLocations()
    {
        return locations != null && locations.size() > 0;
    }

    @Override
    public String toString()
    {
        // Calls getCalories, so printing can set mce as described there; locations and the
        // centroid are left out.
        return "Activity{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", start=" + start +
                ", end=" + end +
                ", durationS=" + durationS +
                ", durationM=" + durationM +
                ", distanceM=" + distanceM +
                ", averageSpeed=" + averageSpeed +
                ", maxSpeed=" + maxSpeed +
                ", calories=" + getCalories() +
                ", type=" + type +
                ", mce=" + mce +
                ", timezone=" + timezone +
                ", significant=" + significant +
                ", shareHash='" + shareHash + '\'' +
                ", isPublic=" + isPublic +
                '}';
    }

    /**
     * Each fluent setter assigns one field and returns this for chaining.
     */
    public Activity id(String value)
    {
        this.id = value;
        return this;
    }

    public Activity userId(int value)
    {
        this.userId = value;
        return this;
    }

    public Activity start(BigDecimal value)
    {
        this.start = value;
        return this;
    }

    public Activity end(BigDecimal value)
    {
        this.end = value;
        return this;
    }

    public Activity durationS(int value)
    {
        this.durationS = value;
        return this;
    }

    public Activity durationM(int value)
    {
        this.durationM = value;
        return this;
    }

    public Activity distanceM(int value)
    {
        this.distanceM = value;
        return this;
    }

    public Activity averageSpeed(double value)
    {
        this.averageSpeed = value;
        return this;
    }

    public Activity maxSpeed(double value)
    {
        this.maxSpeed = value;
        return this;
    }

    public Activity type(int value)
    {
        this.type = value;
        return this;
    }

    public Activity mce(double value)
    {
        this.mce = value;
        return this;
    }

    public Activity timezone(int value)
    {
        this.timezone = value;
        return this;
    }

    public Activity significant(int value)
    {
        this.significant = value;
        return this;
    }

    public Activity isPublic(int value)
    {
        this.isPublic = value;
        return this;
    }

    public Activity shareHash(String value)
    {
        this.shareHash = value;
        return this;
    }

    public Activity centroidLatitude(double value)
    {
        this.centroidLatitude = value;
        return this;
    }

    public Activity centroidLongitude(double value)
    {
        this.centroidLongitude = value;
        return this;
    }

    public Activity locations(List<LocationPoint> value)
    {
        this.locations = value;
        return this;
    }
}
