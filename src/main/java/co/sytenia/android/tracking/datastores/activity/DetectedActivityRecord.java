/*
 * Defines the squidb row model for detected_activity_data. Static initializers run top to bottom,
 * so the order matters: the empty PROPERTIES array is created, then the table, then the id column
 * (registered as the table's id), then the other columns, and only then is the array filled.
 */
package co.sytenia.android.tracking.datastores.activity;

import android.content.ContentValues;
import android.os.Parcelable;

import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.data.TableModel;

/**
 * One detected activity of an activity recognition result, a row of detected_activity_data.
 * idField is attached to tableInfo before the other columns are declared.
 */
public class DetectedActivityRecord extends TableModel {

    // Filled below, once all columns exist
    public static final Property<?>[] PROPERTIES = new Property<?>[5];

    /**
     * PROPERTIES still holds five nulls here; its slots are filled by the second static block.
     */
    public static final Table tableInfo = new Table(DetectedActivityRecord.class, DetectedActivityRecord.PROPERTIES, "detected_activity_data", null);

    public static final Property.LongProperty idField = new Property.LongProperty(DetectedActivityRecord.tableInfo, "_id", "PRIMARY KEY AUTOINCREMENT");

    static {
        // Runs after idField is initialised, because static blocks and fields run in textual
        // order.
        tableInfo.setIdProperty(idField);
    }

    public static final Property.LongProperty timestampField = new Property.LongProperty(tableInfo, "timestamp");
    public static final Property.LongProperty elapsedTimeField = new Property.LongProperty(tableInfo, "elapsedTime");
    public static final Property.IntegerProperty typeField = new Property.IntegerProperty(tableInfo, "type");
    public static final Property.IntegerProperty confidenceField = new Property.IntegerProperty(tableInfo, "confidence");

    static {
        // Array size is five, so adding a column means enlarging PROPERTIES and adding a slot
        // here.
        PROPERTIES[0] = idField;
        PROPERTIES[1] = timestampField;
        PROPERTIES[2] = elapsedTimeField;
        PROPERTIES[3] = typeField;
        PROPERTIES[4] = confidenceField;
    }

    /**
     * Left empty, so a new record has no preset column values.
     */
    protected static final ContentValues DEFAULT_VALUES = new ContentValues();

    @Override
    public Property.LongProperty getIdProperty() {
        return idField;
    }

    @Override
    public ContentValues getDefaultValues() {
        return DEFAULT_VALUES;
    }

    /**
     * Each setter returns this, so a record can be filled in one chained expression.
     */
    public DetectedActivityRecord setTimestamp(Long timestamp) {
        set(timestampField, timestamp);
        return this;
    }

    public DetectedActivityRecord setElapsedTime(Long elapsedTime) {
        set(elapsedTimeField, elapsedTime);
        return this;
    }

    public DetectedActivityRecord setType(Integer type) {
        set(typeField, type);
        return this;
    }

    public DetectedActivityRecord setConfidence(Integer confidence) {
        set(confidenceField, confidence);
        return this;
    }

    /**
     * Lets records be written to and rebuilt from a Parcel as this class.
     */
    public static final Parcelable.Creator<DetectedActivityRecord> CREATOR = new com.yahoo.squidb.data.AbstractModel.ModelCreator<>(DetectedActivityRecord.class);

}
