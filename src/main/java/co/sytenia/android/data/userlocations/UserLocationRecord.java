/*
 * Defines the SquiDB model for one row of user_location_data: static Property objects name the
 * columns, FIELDS and TABLE gather them, and typed getters and setters read and write values
 * through the base model's get and set.
 */
package co.sytenia.android.data.userlocations;

import android.content.ContentValues;
import android.os.Parcelable;

import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;

public class UserLocationRecord extends TableModel {

    /**
     * Created empty and handed to TABLE, then filled by the static block below; its length, 6,
     * must equal the _id column plus the five data columns set there.
     */
    public static final Property<?>[] FIELDS = new Property<?>[6];

    public static final Table TABLE = new Table(UserLocationRecord.class, FIELDS, "user_location_data", null);

    /**
     * Auto-incrementing primary key, registered as the table's id before the other columns are
     * declared.
     */
    public static final Property.LongProperty idColumn = new Property.LongProperty(TABLE, "_id", "PRIMARY KEY AUTOINCREMENT");

    static {
        TABLE.setIdProperty(idColumn);
    }

    public static final Property.DoubleProperty lat =
            new Property.DoubleProperty(TABLE, "lat");

    public static final Property.DoubleProperty lon =
            new Property.DoubleProperty(TABLE, "lon");

    public static final Property.IntegerProperty seconds =
            new Property.IntegerProperty(TABLE, "seconds");

    public static final Property.IntegerProperty distanceM =
            new Property.IntegerProperty(TABLE, "distanceM");

    public static final Property.StringProperty lastUpdated =
            new Property.StringProperty(TABLE, "lastUpdated");

    static {
        // Initialize columns
        FIELDS[0] = idColumn;
        // Entries follow declaration order and rely on static initializers running top to bottom,
        // so every property exists by this point.
        FIELDS[1] = lat;
        FIELDS[2] = lon;
        FIELDS[3] = seconds;
        FIELDS[4] = distanceM;
        FIELDS[5] = lastUpdated;
    }

    @Override
    public Property.LongProperty getIdProperty() {
        return idColumn;
    }

    /**
     * Empty and static, so records get no default column values and every instance shares this one
     * object.
     */
    protected static final ContentValues values = new ContentValues();

    @Override
    public ContentValues getDefaultValues() {
        return values;
    }

    /**
     * Lets records be written to and rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<UserLocationRecord> CREATOR = new com.yahoo.squidb.data.AbstractModel.ModelCreator<>(UserLocationRecord.class);

    /**
     * Delegates to setRowId, which calls super.setId. Calling setId there would recurse.
     */
    @Override
    public TableModel setId(final long rowId) {
        return setRowId(rowId);
    }

    @Override
    public AbstractModel clone() {
        return copy();
    }

    /**
     * Must call super.clone(), since clone() in this class calls copy().
     */
    public UserLocationRecord copy() {
        return (UserLocationRecord) super.clone();
    }

    public Double getLat() {
        return get(lat);
    }

    /**
     * Setters return this so calls can chain, e.g. setLat(a).setLon(b).
     */
    public UserLocationRecord setLat(final Double newValue) {
        set(lat, newValue);
        return this;
    }

    public Double getLon() {
        return get(lon);
    }

    public UserLocationRecord setLon(final Double newValue) {
        set(lon, newValue);
        return this;
    }

    public Integer getSeconds() {
        return get(seconds);
    }

    public UserLocationRecord setSeconds(final Integer newValue) {
        set(seconds, newValue);
        return this;
    }

    public Integer getDistanceM() {
        return get(distanceM);
    }

    public UserLocationRecord setDistanceM(final Integer newValue) {
        set(distanceM, newValue);
        return this;
    }

    public String getLastUpdated() {
        return get(lastUpdated);
    }

    public UserLocationRecord setLastUpdated(final String newValue) {
        set(lastUpdated, newValue);
        return this;
    }

    /**
     * Returns the concrete type so that setting the row id can chain with the other setters.
     */
    public UserLocationRecord setRowId(final long newValue) {
        super.setId(newValue);
        return this;
    }
}
