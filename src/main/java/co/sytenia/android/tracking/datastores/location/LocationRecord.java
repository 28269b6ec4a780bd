/*
 * Maps one row of the location_data table to a SquidDB model: an autoincrement _id, a long
 * timestamp and six double columns for latitude, longitude, altitude, accuracy, speed and course.
 * Static initialization order matters here. TABLE is built from the PROPERTIES array, each column
 * property is built against TABLE, and only after that is the array filled. Records are filled
 * through chainable setters and can be copied or sent through a Parcel.
 */
package co.sytenia.android.tracking.datastores.location;

import android.content.ContentValues;
import android.os.Parcelable;

import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;

public class LocationRecord extends TableModel {

    // Filled below, once all columns exist
    public static final Property<?>[] PROPERTIES = new Property<?>[8];

    /**
     * PROPERTIES is passed in while every slot is still null, because the column properties need
     * TABLE to exist before they can be built.
     */
    public static final Table TABLE = new Table(LocationRecord.class, LocationRecord.PROPERTIES, "location_data", null);

    /**
     * The _id column gets the PRIMARY KEY AUTOINCREMENT constraint, so SQLite assigns it on
     * insert, and setIdProperty registers it as the table's row id.
     */
    public static final Property.LongProperty ID = new Property.LongProperty(LocationRecord.TABLE, "_id", "PRIMARY KEY AUTOINCREMENT");

    static {
        TABLE.setIdProperty(ID);
    }

    public static final Property.LongProperty TIMESTAMP = new Property.LongProperty(TABLE, "timestamp");
    public static final Property.DoubleProperty LATITUDE = new Property.DoubleProperty(TABLE, "latitude");
    public static final Property.DoubleProperty LONGITUDE = new Property.DoubleProperty(TABLE, "longitude");
    public static final Property.DoubleProperty ALTITUDE = new Property.DoubleProperty(TABLE, "altitude");
    public static final Property.DoubleProperty ACCURACY = new Property.DoubleProperty(TABLE, "accuracy");
    public static final Property.DoubleProperty SPEED = new Property.DoubleProperty(TABLE, "speed");
    public static final Property.DoubleProperty COURSE = new Property.DoubleProperty(TABLE, "course");

    static {
        // Slot order is column order, from 0 for ID through 7 for COURSE. The array size of 8 must
        // change whenever a column is added or removed.
        PROPERTIES[0] = ID;
        PROPERTIES[1] = TIMESTAMP;
        PROPERTIES[2] = LATITUDE;
        PROPERTIES[3] = LONGITUDE;
        PROPERTIES[4] = ALTITUDE;
        PROPERTIES[5] = ACCURACY;
        PROPERTIES[6] = SPEED;
        PROPERTIES[7] = COURSE;
    }

    /**
     * This object is empty and static, so no column gets a default value and every record returns
     * the same instance.
     */
    protected static final ContentValues DEFAULT_VALUES = new ContentValues();

    @Override
    public TableModel setId(long l) {
        return setRowId(l);
    }

    @Override
    public AbstractModel clone() {
        return copy();
    }

    @Override
    public Property.LongProperty getIdProperty() {
        return ID;
    }

    @Override
    public ContentValues getDefaultValues() {
        return DEFAULT_VALUES;
    }

    public LocationRecord copy() {
        // super.clone() runs the parent implementation, so the clone() override above does not recurse.
        return (LocationRecord) super.clone();
    }

    /**
     * The boxed argument lets a column be set to null, and each setter returns this so calls
     * chain, for example new LocationRecord().setLatitude(52.0).setLongitude(4.3).
     */
    public LocationRecord setTimestamp(Long timestamp) {
        set(LocationRecord.TIMESTAMP, timestamp);
        return this;
    }

    public LocationRecord setLatitude(Double latitude) {
        set(LocationRecord.LATITUDE, latitude);
        return this;
    }

    public LocationRecord setLongitude(Double longitude) {
        set(LocationRecord.LONGITUDE, longitude);
        return this;
    }

    public LocationRecord setAltitude(Double altitude) {
        set(LocationRecord.ALTITUDE, altitude);
        return this;
    }

    public LocationRecord setAccuracy(Double accuracy) {
        set(LocationRecord.ACCURACY, accuracy);
        return this;
    }

    public LocationRecord setSpeed(Double speed) {
        set(LocationRecord.SPEED, speed);
        return this;
    }

    public LocationRecord setCourse(Double course) {
        set(LocationRecord.COURSE, course);
        return this;
    }

    public LocationRecord setRowId(long id) {
        // super is required here because this class's setId(long) calls setRowId, and calling it again
        // would recurse.
        super.setId(id);
        return this;
    }

    /**
     * Lets Parcelable rebuild a LocationRecord from a Parcel.
     */
    public static final Parcelable.Creator<LocationRecord> CREATOR = new com.yahoo.squidb.data.AbstractModel.ModelCreator<>(LocationRecord.class);

}
