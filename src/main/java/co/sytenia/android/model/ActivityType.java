/*
 * Enumerates activity types with the numeric ids stored in Activity.type and groups them into
 * sets. The active set is every type except STATIONARY and TRANSPORT, and the moving set is the
 * active set without ACTIVE. Lookups go by id through fromId. Labels, descriptions and icons are
 * read from resources chosen by id through the static application fields, which must be set before
 * toString, getDescription or getIcon run.
 */
package co.sytenia.android.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import co.sytenia.android.HumanApplication;
import co.sytenia.android.R;

import com.annimon.stream.Stream;

public enum ActivityType
{
    /**
     * Ids are not in declaration order, so ordinal() differs from id; store and compare id or
     * getId instead.
     */
    STATIONARY(0),
    TRANSPORT(1),
    WALKING(4),
    RUNNING(3),
    BIKING(2),
    ACTIVE(10);

    public final int id;

    public static final ActivityType[] ACTIVE_SET = {ACTIVE, WALKING, RUNNING, BIKING};
    public static final ActivityType[] MOVING_SET = {WALKING, RUNNING, BIKING};

    private ActivityType(int id)
    {
        this.id = id;
    }

    /**
     * Linear scan of the six values; an unknown id gives null.
     */
    public static ActivityType fromId(int id)
    {
        return Stream.of(values())
                .filter(t -> t.id == id)
                .findFirst()
                .orElse(null);
    }

    public boolean isActive()
    {
        return isAny(ACTIVE_SET);
    }

    public boolean isMoving()
    {
        return isAny(MOVING_SET);
    }

    /**
     * Returns whether this is one of a provided set of activity types
     */
    public boolean isAny(ActivityType... types)
    {
        // Matches by id; a null or empty array gives false.
        return types != null && Stream.of(types).filter(t -> t.id == this.id).count() > 0;
    }

    @Override
    public String toString()
    {
        Resources resources = HumanApplication.resources;

        // Each branch picks the resource whose name ends in the matching id; all six constants are
        // covered, so none of them reaches the empty string.
        return id == STATIONARY.getId() ? resources.getString(R.string.label_activity_type_0) :
               id == TRANSPORT.getId() ? resources.getString(R.string.label_activity_type_1) :
               id == WALKING.getId() ? resources.getString(R.string.label_activity_type_4) :
               id == RUNNING.getId() ? resources.getString(R.string.label_activity_type_3) :
               id == BIKING.getId() ? resources.getString(R.string.label_activity_type_2) :
               id == ACTIVE.getId() ? resources.getString(R.string.label_activity_type_10) : "";
    }

    public String getDescription()
    {
        Resources resources = HumanApplication.resources;

        return id == STATIONARY.getId() ? resources.getString(R.string.description_activity_type_0) :
               id == TRANSPORT.getId() ? resources.getString(R.string.description_activity_type_1) :
               id == WALKING.getId() ? resources.getString(R.string.description_activity_type_4) :
               id == RUNNING.getId() ? resources.getString(R.string.description_activity_type_3) :
               id == BIKING.getId() ? resources.getString(R.string.description_activity_type_2) :
               id == ACTIVE.getId() ? resources.getString(R.string.description_activity_type_10) : "";
    }

    public int getId()
    {
        return id;
    }

    public Drawable getIcon()
    {
        Context context = HumanApplication.instance;
        Resources resources = HumanApplication.resources;

        // Builds the drawable name from the id, e.g. activity_icon_4 for WALKING, and looks it up
        // by name; getIdentifier returns 0 when no such drawable exists.
        String drawableName = "activity_icon_" + this.id;
        int resourceId = resources.getIdentifier(drawableName, "drawable", context.getPackageName());
        return ContextCompat.getDrawable(context, resourceId);
    }
}
