/*
 * Maps one row of the location_data table to a SquiDB model, built the same way as ActivityRecord.
 * Static Property objects bind the columns to TABLE, and the static block registers _id and fills
 * the seven FIELDS slots in column order. Chained setters and boxed getters go through the
 * inherited set and get. Each row carries an activityId text column, the same name as a column in
 * activity_data, along with a timestamp and position readings.
 */
package co.sytenia.android.data.activity;

import android.content.ContentValues;
import android.os.Parcelable;

import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;

public class LocationRecord extends TableModel {

    protected static final ContentValues values = new ContentValues();
    /**
     * Exactly seven slots, matching the seven properties declared below, which the static block
     * fills at indexes 0 to 6. Adding a column means raising this size too, or the assignment
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final Property<?>[] FIELDS =
            new Property<?>[7];

    /**
     * Declared before the properties because each Property constructor takes TABLE and static
     * fields initialize in source order. FIELDS is still empty here and gets its entries in the
     * static block.
     */
    public static final Table TABLE = new Table(LocationRecord.class, FIELDS, "location_data", null);

    public static final Property.LongProperty idField = new Property.LongProperty(TABLE, "_id", "PRIMARY KEY AUTOINCREMENT");

    public static final Property.StringProperty activityIdField = new Property.StringProperty(TABLE, "activityId");

    public static final Property.LongProperty timestampField = new Property.LongProperty(TABLE, "timestamp");

    public static final Property.DoubleProperty latitudeField = new Property.DoubleProperty(TABLE, "latitude");

    public static final Property.DoubleProperty longitudeField = new Property.DoubleProperty(TABLE, "longitude");

    public static final Property.DoubleProperty altitudeField = new Property.DoubleProperty(TABLE, "altitude");

    public static final Property.DoubleProperty horizontalAccuracyField = new Property.DoubleProperty(TABLE, "horizontalAccuracy");

    static {
        // Makes _id the table's row id, the same property that getIdProperty returns.
        TABLE.setIdProperty(idField);

        FIELDS[0] = idField;
        FIELDS[1] = activityIdField;
        FIELDS[2] = timestampField;
        FIELDS[3] = latitudeField;
        FIELDS[4] = longitudeField;
        FIELDS[5] = altitudeField;
        FIELDS[6] = horizontalAccuracyField;
    }

    @Override
    public Property.LongProperty getIdProperty() {
        return idField;
    }

    @Override
    public ContentValues getDefaultValues() {
        // A shared static ContentValues to which this class adds no entries; anything put into it
        // would apply to every LocationRecord.
        return values;
    }

    /**
     * Typed wrapper, so callers get a LocationRecord back without casting the result of clone().
     */
    public LocationRecord copyRecord() {
        // super.clone() is used because clone() in this class calls copyRecord(), so an unqualified clone()
        // would recurse.
        return (LocationRecord)super.clone();
    }

    @Override
    public AbstractModel clone() {
        return copyRecord();
    }

    /**
     * Setters return this, so a row can be built in one chain, such as new
     * LocationRecord().setActivityId(a).setTimestamp(t).
     */
    public LocationRecord setActivityId(String activityId) {
        set(activityIdField, activityId);
        return this;
    }

    public Long getTimestamp() {
        return get(timestampField);
    }

    public LocationRecord setTimestamp(Long timestamp) {
        set(timestampField, timestamp);
        return this;
    }

    /**
     * The boxed Double lets a null column value be represented.
     */
    public Double getLatitude() {
        return get(latitudeField);
    }

    public LocationRecord setLatitude(Double latitude) {
        set(latitudeField, latitude);
        return this;
    }

    public Double getLongitude() {
        return get(longitudeField);
    }

    public LocationRecord setLongitude(Double longitude) {
        set(longitudeField, longitude);
        return this;
    }

    public Double getAltitude() {
        return get(altitudeField);
    }

    public LocationRecord setAltitude(Double altitude) {
        set(altitudeField, altitude);
        return this;
    }

    public Double getHorizontalAccuracy() {
        return get(horizontalAccuracyField);
    }

    public LocationRecord setHorizontalAccuracy(Double horizontalAccuracy) {
        set(horizontalAccuracyField, horizontalAccuracy);
        return this;
    }

    /**
     * Returning LocationRecord lets a setter chain begin with setId.
     */
    public LocationRecord setId(long id) {
        // Qualified with super because this method overrides setId(long), which would otherwise call
        // itself.
        super.setId(id);
        return this;
    }

    /**
     * Parcelable entry point that Android calls to rebuild LocationRecord objects from a Parcel.
     */
    public static final Parcelable.Creator<LocationRecord> CREATOR = new com.yahoo.squidb.data.AbstractModel.ModelCreator<>(LocationRecord.class);
}
