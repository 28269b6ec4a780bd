/*
 * A location sample sent with short JSON keys (ts, la, lo, ha, al, va, sp, co), built either from
 * a millisecond time or through chained setters. Optional readings stay null and are checked with
 * the has methods. The timestamp is kept as seconds in a BigDecimal and is turned back into a
 * local date on request.
 */
package co.sytenia.android.rest.human.types;

import co.sytenia.android.rest.human.DataPoint;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Timestamp, acquired from System.currentTimeMillis() / 1000, has an inherent precision allowing
 * up to millisecond precision. The DataPoint implementation ensures a proper H-API compliance by
 * rounding it down to fit the 3 digit precision required.
 */
public class LocationDataPoint implements DataPoint {

    @SerializedName("ts")
    private BigDecimal timestamp;

    @SerializedName("la")
    private Double latitude;

    @SerializedName("lo")
    private Double longitude;

    @SerializedName("ha")
    private Double horizontalAccuracy;

    @SerializedName("al")
    private Double altitude;

    @SerializedName("va")
    private Double verticalAccuracy;

    @SerializedName("sp")
    private Double speed;

    @SerializedName("co")
    private Double course;

    /**
     * Leaves every field null, timestamp included; speed and course are already null by default.
     */
    public LocationDataPoint() {
        this.speed = null;
        this.course = null;
    }

    public LocationDataPoint(long timestampMillis, Double latitude, Double longitude,
            Double horizontalAccuracy, Double altitude, Double verticalAccuracy,
            Double speed, Double course) {

        // Milliseconds become seconds exactly; for example, 90061 ms becomes 90.061.
        this.timestamp = BigDecimal.valueOf(timestampMillis, 3);
        this.latitude = latitude;
        this.longitude = longitude;
        this.horizontalAccuracy = horizontalAccuracy;
        this.altitude = altitude;
        this.verticalAccuracy = verticalAccuracy;
        this.speed = speed;
        this.course = course;
    }

    public LocationDataPoint(long timestampMillis, Double latitude, Double longitude,
            Double horizontalAccuracy, Double altitude) {

            // Vertical accuracy, speed and course are left null.
            this(timestampMillis,latitude, longitude, horizontalAccuracy, altitude, null, null, null);
    }

    @Override
    public BigDecimal getTimestamp() {
        return this.timestamp;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public Double getAltitude() {
        return altitude;
    }

    public Double getVerticalAccuracy() {
        return verticalAccuracy;
    }

    public Double getSpeed() {
        return speed;
    }

    public Double getCourse() {
        return course;
    }

    public LatLng getLatLng() {
        // LatLng takes primitive doubles, so latitude and longitude must both be non-null here.
        return new LatLng(latitude, longitude);
    }

    /**
     * The seconds are converted to milliseconds; longValue drops any finer fraction.
     */
    public LocalDate getLocalDate() {
        // For example, 90.061 becomes 90061 ms, and the date is taken in the default time zone;
        // timestamp must already be set.
        return new DateTime(timestamp.movePointRight(3).longValue()).toLocalDate();
    }

    /**
     * Each has method reports whether that reading is present, meaning non-null.
     */
    public boolean hasHorizontalAccuracy() {
        return horizontalAccuracy != null;
    }

    public boolean hasVerticalAccuracy() {
        return verticalAccuracy != null;
    }

    public boolean hasAltitude() {
        return altitude != null;
    }

    public boolean hasCourse() {
        return course != null;
    }

    public boolean hasSpeed() {
        return speed != null;
    }

    /**
     * Takes seconds as given, with no scaling, unlike the constructors, which take milliseconds.
     */
    public LocationDataPoint timestamp(BigDecimal timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * These setters return this for chaining and accept null to clear a reading.
     */
    public LocationDataPoint latitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }

    public LocationDataPoint longitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }

    public LocationDataPoint horizontalAccuracy(Double horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
        return this;
    }

    public LocationDataPoint verticalAccuraccy(Double verticalAccuracy) {
        this.verticalAccuracy = verticalAccuracy;
        return this;
    }

    public LocationDataPoint altitude(Double altitude) {
        this.altitude = altitude;
        return this;
    }

    public LocationDataPoint course(Double course) {
        this.course = course;
        return this;
    }

    public LocationDataPoint speed(Double speed) {
        this.speed = speed;
        return this;
    }
}
