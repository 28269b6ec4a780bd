package co.sytenia.android.data.activity;

import android.content.ContentValues;
import android.os.Parcelable;

import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.AbstractModel;

/**
 * Row model for the "location_data" table. Its activityId constant uses the same column name
 * string as ActivityRecord.
 */
public class LocationRecord extends TableModel {

    protected static final ContentValues values = new ContentValues();
    /**
     * The length 7 must match the seven assignments in the static block.
     */
    public static final Property<?>[] FIELDS =
            new Property<?>[7];

    /**
     * Must come before the column constants, since static initializers run top to bottom and each
     * constant is built with TABLE.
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
        TABLE.a(idField);

        FIELDS[0] = idField;
        FIELDS[1] = activityIdField;
        FIELDS[2] = timestampField;
        FIELDS[3] = latitudeField;
        FIELDS[4] = longitudeField;
        FIELDS[5] = altitudeField;
        FIELDS[6] = horizontalAccuracyField;
    }

    @Override
    public Property.LongProperty a() {
        return idField;
    }

    @Override
    public ContentValues b() {
        return values;
    }

    @Override
    public TableModel b(long rowId) {
        return setId(rowId);
    }

    public LocationRecord copyRecord() {
        // super.u() is used because u() in this class calls copyRecord(), so an unqualified u()
        // would recurse.
        return (LocationRecord)super.u();
    }

    @Override
    public Object clone() {
        return copyRecord();
    }

    @Override
    public AbstractModel u() {
        return copyRecord();
    }

    public LocationRecord setActivityId(String activityId) {
        b(activityIdField, activityId);
        return this;
    }

    public Long getTimestamp() {
        return a(timestampField);
    }

    public LocationRecord setTimestamp(Long timestamp) {
        b(timestampField, timestamp);
        return this;
    }

    public Double getLatitude() {
        return a(latitudeField);
    }

    public LocationRecord setLatitude(Double latitude) {
        b(latitudeField, latitude);
        return this;
    }

    public Double getLongitude() {
        return a(longitudeField);
    }

    public LocationRecord setLongitude(Double longitude) {
        b(longitudeField, longitude);
        return this;
    }

    public Double getAltitude() {
        return a(altitudeField);
    }

    public LocationRecord setAltitude(Double altitude) {
        b(altitudeField, altitude);
        return this;
    }

    public Double getHorizontalAccuracy() {
        return a(horizontalAccuracyField);
    }

    public LocationRecord setHorizontalAccuracy(Double horizontalAccuracy) {
        b(horizontalAccuracyField, horizontalAccuracy);
        return this;
    }

    public LocationRecord setId(long id) {
        // Qualified with super because b(long) here calls setId, which would otherwise call
        // itself.
        super.b(id);
        return this;
    }

    public static final Parcelable.Creator<LocationRecord> CREATOR = new com.yahoo.squidb.data.AbstractModel.ModelCreator<>(LocationRecord.class);
}
