/*
 * Defines the SquiDB model for one leaderboard row. Static Property objects name the columns of
 * the leaderboard_data table, FIELDS and TABLE gather them, and typed getters and setters read and
 * write values through the base model's get and set. Reactions are kept as one JSON string column,
 * and getReactions, setReactions and addReaction hand the conversion to LeaderboardReactions.
 */
package co.sytenia.android.data.leaderboard;

import android.content.ContentValues;
import android.os.Parcelable;

import co.sytenia.android.model.Reaction;

import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;

import java.util.List;

public class LeaderboardRecord extends TableModel
{
    /**
     * Created empty and handed to TABLE, then filled by the static block below; its length, 9,
     * must equal the _id column plus the eight data columns set there.
     */
    public static final Property<?>[] FIELDS = new Property<?>[9];
    public static final Table TABLE = new Table(LeaderboardRecord.class, FIELDS, "leaderboard_data", null);

    /**
     * Auto-incrementing primary key, registered as the table's id before the other columns are
     * declared.
     */
    public static final Property.LongProperty idColumn = new Property.LongProperty(TABLE, "_id", "PRIMARY KEY AUTOINCREMENT");

    static {
        TABLE.setIdProperty(idColumn);
    }

    public static final Property.IntegerProperty userId =
        new Property.IntegerProperty(TABLE, "userId");

    public static final Property.StringProperty leaderboard =
        new Property.StringProperty(TABLE, "leaderboard");

    public static final Property.StringProperty name =
        new Property.StringProperty(TABLE, "name");

    public static final Property.BooleanProperty isSelf =
        new Property.BooleanProperty(TABLE, "isSelf");

    public static final Property.IntegerProperty seconds =
        new Property.IntegerProperty(TABLE, "seconds");

    public static final Property.IntegerProperty rank =
        new Property.IntegerProperty(TABLE, "rank");

    public static final Property.StringProperty profilePictureBaseURL =
        new Property.StringProperty(TABLE, "profilePictureBaseURL");

    public static final Property.StringProperty reactionsString =
        new Property.StringProperty(TABLE, "reactionsString");

    static {
        // Initialize columns
        FIELDS[0] = idColumn;
        // Entries follow declaration order; every property already exists here because static
        // initializers run top to bottom.
        FIELDS[1] = userId;
        FIELDS[2] = leaderboard;
        FIELDS[3] = name;
        FIELDS[4] = isSelf;
        FIELDS[5] = seconds;
        FIELDS[6] = rank;
        FIELDS[7] = profilePictureBaseURL;
        FIELDS[8] = reactionsString;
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
     * Lets records be written to and rebuilt from a Parcel, e.g. in an Intent extra.
     */
    public static final Parcelable.Creator<LeaderboardRecord> CREATOR = new com.yahoo.squidb.data.AbstractModel.ModelCreator<>(LeaderboardRecord.class);

    /**
     * Delegates to setRowId, which must call super.setId rather than setId, or the two methods would
     * recurse.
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
     * Calls super.clone() because clone() in this class calls copy(). Calling clone() here would loop.
     */
    public LeaderboardRecord copy() {
        return (LeaderboardRecord) super.clone();
    }

    /**
     * Each getter and setter passes its static Property to the base model, so the column name
     * lives only in that Property.
     */
    public Integer getUserId() {
        return get(userId);
    }

    /**
     * Setters return this so calls can chain, e.g. new LeaderboardRecord().setName(n).setRank(3).
     */
    public LeaderboardRecord setUserId(final Integer newValue) {
        set(userId, newValue);
        return this;
    }

    public String getLeaderboard() {
        return get(leaderboard);
    }

    public LeaderboardRecord setLeaderboard(final String newValue) {
        set(leaderboard, newValue);
        return this;
    }

    public String getName() {
        return get(name);
    }

    public LeaderboardRecord setName(final String newValue) {
        set(name, newValue);
        return this;
    }

    public Boolean getIsSelf() {
        return get(isSelf);
    }

    public LeaderboardRecord setIsSelf(final Boolean newValue) {
        set(isSelf, newValue);
        return this;
    }

    public Integer getSeconds() {
        return get(seconds);
    }

    public LeaderboardRecord setSeconds(final Integer newValue) {
        set(seconds, newValue);
        return this;
    }

    public Integer getRank() {
        return get(rank);
    }

    public LeaderboardRecord setRank(final Integer newValue) {
        set(rank, newValue);
        return this;
    }

    public String getProfilePictureBaseURL() {
        return get(profilePictureBaseURL);
    }

    public LeaderboardRecord setProfilePictureBaseURL(final String newValue) {
        set(profilePictureBaseURL, newValue);
        return this;
    }

    public String getReactionsString() {
        return get(reactionsString);
    }

    public LeaderboardRecord setReactionsString(final String newValue) {
        set(reactionsString, newValue);
        return this;
    }

    /**
     * Returns the concrete type so that setting the row id can chain with the other setters.
     */
    public LeaderboardRecord setRowId(final long newValue) {
        super.setId(newValue);
        return this;
    }

    /**
     * Parses the JSON column afresh on each call, so edits to the returned list are not stored
     * until the list is passed to setReactions.
     */
    public List<Reaction> getReactions() {
        return LeaderboardReactions.parseReactions(this);
    }

    /**
     * Leaves the column unchanged for a null or empty list.
     */
    public LeaderboardRecord setReactions(List<Reaction> reactions) {
        return LeaderboardReactions.withReactions(this, reactions);
    }

    /**
     * Changes this record's JSON column in place and returns the same record.
     */
    public LeaderboardRecord addReaction(Reaction reaction) {
        return LeaderboardReactions.addReaction(this, reaction);
    }
}
