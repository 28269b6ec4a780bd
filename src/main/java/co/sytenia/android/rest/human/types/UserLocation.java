package co.sytenia.android.rest.human.types;

import android.content.Context;
import android.graphics.drawable.Drawable;

import co.sytenia.android.R;
import co.sytenia.android.util.image.BitmapUtils;

import org.joda.time.DateTime;

/**
 * A nearby user on the map: position, active seconds today, distance from the asking user and the
 * time of the position (ISO-8601, e.g. "2016-06-27T10:15:00Z").
 */
public class UserLocation {

    public Integer seconds;

    public Double lat;

    public Double lon;

    public String lastUpdated;

    public Integer distanceM;

    public UserLocation seconds(Integer seconds) {
        this.seconds = seconds;
        return this;
    }

    public UserLocation lat(Double lat) {
        this.lat = lat;
        return this;
    }

    public UserLocation lon(Double lon) {
        this.lon = lon;
        return this;
    }

    public UserLocation lastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
        return this;
    }

    public UserLocation distanceM(Integer distanceM) {
        this.distanceM = distanceM;
        return this;
    }

    /** Milliseconds of lastUpdated, 0 when it is missing. */
    public long lastUpdatedTs() {
        return lastUpdated == null ? 0 : DateTime.parse(lastUpdated).getMillis();
    }

    /** The map marker: the avatar labelled with the user's active minutes today. */
    public Drawable getMarker(Context context) {
        int minutes = seconds == null ? 0 : seconds / 60;
        return BitmapUtils.createTextDrawable(context, R.drawable.avatar_person, String.valueOf(minutes),
                R.color.white, 12, 64, 64);
    }
}
