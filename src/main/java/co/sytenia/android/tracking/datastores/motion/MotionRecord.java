/*
 * Maps one row of the motion_data table to a SquidDB model: an autoincrement _id, a long timestamp
 * and three double columns x, y and z. TABLE is built from the PROPERTIES array before the columns
 * exist, each column is built against TABLE, and only after that is the array filled, so the
 * static order must be kept. Records are filled through chainable setters and can be copied or
 * parcelled.
 */
package co.sytenia.android.tracking.datastores.motion;

import android.content.ContentValues;
import android.os.Parcelable;

import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;

public class MotionRecord extends TableModel {

    // Filled below, once all columns exist
    public static final Property<?>[] PROPERTIES = new Property<?>[5];

    public static final Table TABLE = new Table(MotionRecord.class, MotionRecord.PROPERTIES, "motion_data", null);

    /**
     * PRIMARY KEY AUTOINCREMENT lets SQLite assign _id on insert, and setIdProperty marks it as
     * the row id.
     */
    public static final Property.LongProperty ID = new Property.LongProperty(MotionRecord.TABLE, "_id", "PRIMARY KEY AUTOINCREMENT");

    static {
        TABLE.setIdProperty(ID);
    }

    public static final Property.LongProperty TIMESTAMP = new Property.LongProperty(TABLE, "timestamp");
    public static final Property.DoubleProperty X = new Property.DoubleProperty(TABLE, "x");
    public static final Property.DoubleProperty Y = new Property.DoubleProperty(TABLE, "y");
    public static final Property.DoubleProperty Z = new Property.DoubleProperty(TABLE, "z");

    static {
        // Slot order is column order, from 0 for ID through 4 for Z, and the array size of 5 must
        // match the column count.
        PROPERTIES[0] = ID;
        PROPERTIES[1] = TIMESTAMP;
        PROPERTIES[2] = X;
        PROPERTIES[3] = Y;
        PROPERTIES[4] = Z;
    }

    /**
     * This object is empty and static, so there are no column defaults and every record shares it.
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

    public MotionRecord copy() {
        // The parent clone() is called, which avoids recursing into the override.
        return (MotionRecord) super.clone();
    }

    /**
     * Boxed arguments allow null values, and returning this lets calls chain.
     */
    public MotionRecord setTimestamp(Long timestamp) {
        set(MotionRecord.TIMESTAMP, timestamp);
        return this;
    }

    public MotionRecord setX(Double x) {
        set(MotionRecord.X, x);
        return this;
    }

    public MotionRecord setY(Double y) {
        set(MotionRecord.Y, y);
        return this;
    }

    public MotionRecord setZ(Double z) {
        set(MotionRecord.Z, z);
        return this;
    }

    public MotionRecord setRowId(long id) {
        // super avoids recursing through this class's setId(long).
        super.setId(id);
        return this;
    }

    /**
     * Lets Parcelable rebuild a MotionRecord from a Parcel.
     */
    public static final Parcelable.Creator<MotionRecord> CREATOR = new com.yahoo.squidb.data.AbstractModel.ModelCreator<>(MotionRecord.class);

}
