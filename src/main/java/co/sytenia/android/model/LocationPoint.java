/*
 * One timestamped location fix as filled from short keys, exposed through getters and fluent
 * setters. Coordinates, accuracy and altitude are boxed Doubles, so hasHorizontalAccuracy and
 * hasAltitude report whether those optional values arrived. getLatLng and getLocalDate expect
 * latitude, longitude and timestamp to be present.
 */
package co.sytenia.android.model;

import co.sytenia.android.rest.human.DataPoint;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

@SuppressWarnings("unused")
public class LocationPoint implements DataPoint
{
    /**
     * Seconds since the epoch as a BigDecimal, so a fraction is kept until getLocalDate truncates
     * it.
     */
    @SerializedName("ts") private BigDecimal timestamp;
    @SerializedName("la") private Double latitude;
    @SerializedName("lo") private Double longitude;
    @SerializedName("ha") private Double horizontalAccuracy;
    @SerializedName("al") private Double altitude;

    @Override
    public BigDecimal getTimestamp()
    {
        return timestamp;
    }

    public Double getLatitude()
    {
        return latitude;
    }

    public Double getLongitude()
    {
        return longitude;
    }

    public Double getHorizontalAccuracy()
    {
        return horizontalAccuracy;
    }

    public Double getAltitude()
    {
        return altitude;
    }

    /**
     * Builds a Google Maps LatLng, not the Mapbox type that Activity.getCentroid returns; a null
     * latitude or longitude throws on unboxing.
     */
    public LatLng getLatLng()
    {
        return new LatLng(latitude, longitude);
    }

    /**
     * The day is taken in the default time zone that Joda's DateTime(long) uses, not at any
     * activity offset; e.g. 1.5 s becomes 1500 ms before conversion.
     */
    public LocalDate getLocalDate()
    {
        // The seconds are converted to milliseconds; longValue() drops any finer fraction. A null
        // timestamp throws NullPointerException.
        return new DateTime(timestamp.movePointRight(3).longValue()).toLocalDate();
    }

    public boolean hasHorizontalAccuracy()
    {
        return horizontalAccuracy != null;
    }

    public boolean hasAltitude()
    {
        return altitude != null;
    }

    /**
     * Fluent setters return this so points can be built in one chain.
     */
    public LocationPoint timestamp(BigDecimal value)
    {
        this.timestamp = value;
        return this;
    }

    public LocationPoint latitude(Double value)
    {
        this.latitude = value;
        return this;
    }

    public LocationPoint longitude(Double value)
    {
        this.longitude = value;
        return this;
    }

    public LocationPoint horizontalAccuracy(Double value)
    {
        this.horizontalAccuracy = value;
        return this;
    }

    public LocationPoint altitude(Double value)
    {
        this.altitude = value;
        return this;
    }
}
