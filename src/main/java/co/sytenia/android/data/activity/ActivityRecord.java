/*
 * Maps one row of the activity_data table to a SquiDB model. Static Property objects name each
 * column and bind it to TABLE. The static block registers _id as the key and fills FIELDS in
 * column order. The typed getters and setters read and write through the inherited get and set.
 * Copies go through copyRecord, and CREATOR lets instances cross a Parcel. The static
 * ContentValues and properties are shared by every instance, while values set through the setters
 * stay on the record they were set on.
 */
package co.sytenia.android.data.activity;

import android.content.ContentValues;
import android.os.Parcelable;

import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;

public class ActivityRecord extends TableModel {

    /**
     * One ContentValues is shared by every ActivityRecord and returned from getDefaultValues().
     * Being static, it is not per-row state.
     */
    protected static final ContentValues values = new ContentValues();
    /**
     * Sized for exactly the 18 columns declared below, and the static block fills slots 0 to 17.
     * Adding a column means raising this size as well, or the new assignment throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final Property<?>[] FIELDS =
            new Property<?>[18];

    /**
     * TABLE receives the FIELDS array while it is still empty. Static fields initialize in source
     * order, so TABLE must sit above the Property fields, whose constructors take it. The array
     * gets its entries later, in the static block.
     */
    public static final Table TABLE = new Table(ActivityRecord.class, FIELDS, "activity_data", null);

    /**
     * _id is the auto-incrementing primary key. The static block also makes it TABLE's id
     * property, and getIdProperty returns the same object.
     */
    public static final Property.LongProperty idField = new Property.LongProperty(TABLE, "_id", "PRIMARY KEY AUTOINCREMENT");

    public static final Property.StringProperty activityIdField = new Property.StringProperty(TABLE, "activityId");

    public static final Property.IntegerProperty userIdField = new Property.IntegerProperty(TABLE, "userId");

    public static final Property.LongProperty startField = new Property.LongProperty(TABLE, "start");

    public static final Property.LongProperty endField = new Property.LongProperty(TABLE, "end");

    public static final Property.IntegerProperty typeField = new Property.IntegerProperty(TABLE, "type");

    public static final Property.IntegerProperty durationSField = new Property.IntegerProperty(TABLE, "durationS");

    public static final Property.IntegerProperty durationMField = new Property.IntegerProperty(TABLE, "durationM");

    public static final Property.IntegerProperty distanceMField = new Property.IntegerProperty(TABLE, "distanceM");

    public static final Property.DoubleProperty maxSpeedField = new Property.DoubleProperty(TABLE, "maxSpeed");

    public static final Property.DoubleProperty averageSpeedField = new Property.DoubleProperty(TABLE, "averageSpeed");

    public static final Property.DoubleProperty mceField = new Property.DoubleProperty(TABLE, "mce");

    public static final Property.IntegerProperty timezoneField = new Property.IntegerProperty(TABLE, "timezone");

    public static final Property.IntegerProperty significantField = new Property.IntegerProperty(TABLE, "significant");

    public static final Property.IntegerProperty isPublicField = new Property.IntegerProperty(TABLE, "isPublic");

    public static final Property.StringProperty shareHashField = new Property.StringProperty(TABLE, "shareHash");

    public static final Property.DoubleProperty centroidLongitudeField = new Property.DoubleProperty(TABLE, "centroidLongitude");

    public static final Property.DoubleProperty centroidLatitudeField = new Property.DoubleProperty(TABLE, "centroidLatitude");

    static {
        // Runs after every Property field above has been initialized, because static blocks
        // execute in source order, so none of these slots receives null.
        TABLE.setIdProperty(idField);

        // The slot order here is the column order of FIELDS: _id first, then the remaining columns
        // in the order they are declared.
        FIELDS[0] = idField;
        FIELDS[1] = activityIdField;
        FIELDS[2] = userIdField;
        FIELDS[3] = startField;
        FIELDS[4] = endField;
        FIELDS[5] = typeField;
        FIELDS[6] = durationSField;
        FIELDS[7] = durationMField;
        FIELDS[8] = distanceMField;
        FIELDS[9] = maxSpeedField;
        FIELDS[10] = averageSpeedField;
        FIELDS[11] = mceField;
        FIELDS[12] = timezoneField;
        FIELDS[13] = significantField;
        FIELDS[14] = isPublicField;
        FIELDS[15] = shareHashField;
        FIELDS[16] = centroidLongitudeField;
        FIELDS[17] = centroidLatitudeField;
    }

    /**
     * Returns the same object the static block registered with TABLE, so the table and the model
     * agree on the key column.
     */
    @Override
    public Property.LongProperty getIdProperty() {
        return idField;
    }

    /**
     * Returns the single static ContentValues rather than one per record. Nothing in this class
     * puts entries into it, and anything put into it would apply to every ActivityRecord.
     */
    @Override
    public ContentValues getDefaultValues() {
        return values;
    }

    /**
     * Typed copy, so callers get an ActivityRecord without casting; clone() returns this same
     * result.
     */
    public ActivityRecord copyRecord() {
        // Calls super.clone() because clone() in this class delegates back here, so an unqualified clone()
        // would recurse without end.
        return (ActivityRecord)super.clone();
    }

    /**
     * Overridden so that clone() and copyRecord() share one copy path through the base class.
     */
    @Override
    public AbstractModel clone() {
        return copyRecord();
    }

    /**
     * location_data has a text column with the same name, activityId.
     */
    public String getActivityId() {
        return get(activityIdField);
    }

    /**
     * Each setter stores its value through the inherited set and returns this, so calls can be
     * chained, for example new ActivityRecord().setStart(s).setEnd(e).
     */
    public ActivityRecord setActivityId(String activityId) {
        set(activityIdField, activityId);
        return this;
    }

    /**
     * The boxed Integer lets the column hold null, which a primitive int could not carry.
     */
    public Integer getUserId() {
        return get(userIdField);
    }

    public ActivityRecord setUserId(Integer userId) {
        set(userIdField, userId);
        return this;
    }

    /**
     * start and end are LongProperty columns, so they hold 64-bit integer values.
     */
    public Long getStart() {
        return get(startField);
    }

    public ActivityRecord setStart(Long start) {
        set(startField, start);
        return this;
    }

    public Long getEnd() {
        return get(endField);
    }

    public ActivityRecord setEnd(Long end) {
        set(endField, end);
        return this;
    }

    public Integer getType() {
        return get(typeField);
    }

    public ActivityRecord setType(Integer type) {
        set(typeField, type);
        return this;
    }

    public Integer getDurationS() {
        return get(durationSField);
    }

    public ActivityRecord setDurationS(Integer durationS) {
        set(durationSField, durationS);
        return this;
    }

    public Integer getDurationM() {
        return get(durationMField);
    }

    public ActivityRecord setDurationM(Integer durationM) {
        set(durationMField, durationM);
        return this;
    }

    public Integer getDistanceM() {
        return get(distanceMField);
    }

    public ActivityRecord setDistanceM(Integer distanceM) {
        set(distanceMField, distanceM);
        return this;
    }

    /**
     * The Double columns are boxed in the same way, so they can also be null.
     */
    public Double getMaxSpeed() {
        return get(maxSpeedField);
    }

    public ActivityRecord setMaxSpeed(Double maxSpeed) {
        set(maxSpeedField, maxSpeed);
        return this;
    }

    public Double getAverageSpeed() {
        return get(averageSpeedField);
    }

    public ActivityRecord setAverageSpeed(Double averageSpeed) {
        set(averageSpeedField, averageSpeed);
        return this;
    }

    public Double getMce() {
        return get(mceField);
    }

    public ActivityRecord setMce(Double mce) {
        set(mceField, mce);
        return this;
    }

    public Integer getTimezone() {
        return get(timezoneField);
    }

    public ActivityRecord setTimezone(Integer timezone) {
        set(timezoneField, timezone);
        return this;
    }

    public Integer getSignificant() {
        return get(significantField);
    }

    public ActivityRecord setSignificant(Integer significant) {
        set(significantField, significant);
        return this;
    }

    public Integer getIsPublic() {
        return get(isPublicField);
    }

    public ActivityRecord setIsPublic(Integer isPublic) {
        set(isPublicField, isPublic);
        return this;
    }

    public String getShareHash() {
        return get(shareHashField);
    }

    public ActivityRecord setShareHash(String shareHash) {
        set(shareHashField, shareHash);
        return this;
    }

    public Double getCentroidLongitude() {
        return get(centroidLongitudeField);
    }

    public ActivityRecord setCentroidLongitude(Double centroidLongitude) {
        set(centroidLongitudeField, centroidLongitude);
        return this;
    }

    public Double getCentroidLatitude() {
        return get(centroidLatitudeField);
    }

    public ActivityRecord setCentroidLatitude(Double centroidLatitude) {
        set(centroidLatitudeField, centroidLatitude);
        return this;
    }

    /**
     * Returns ActivityRecord instead of the base type, so a chain of the typed setters can begin
     * with setId.
     */
    public ActivityRecord setId(long id) {
        // super is required because this method overrides setId(long), so an unqualified setId(id)
        // would loop forever.
        super.setId(id);
        return this;
    }

    /**
     * Android uses this creator to rebuild an ActivityRecord from a Parcel. ModelCreator is given
     * the class so that it builds this type.
     */
    public static final Parcelable.Creator<ActivityRecord> CREATOR = new com.yahoo.squidb.data.AbstractModel.ModelCreator<>(ActivityRecord.class);
}
