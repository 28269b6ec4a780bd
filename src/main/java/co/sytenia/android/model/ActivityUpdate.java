/*
 * Copies an activity's id, public flag and type id, and builds a nested map of them.
 */
package co.sytenia.android.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents an update to an {@link Activity}
 */
public class ActivityUpdate
{
    String activityID;
    int activityType;
    int publicValue;

    /**
     * Needs a known type id, because getType() returns null otherwise.
     */
    public ActivityUpdate withActivity(Activity activity)
    {
        this.activityID = activity.id;
        this.publicValue = activity.isPublic;
        this.activityType = activity.getType().getId();

        return this;
    }

    /**
     * The result looks like {activity_id: id, update: {activity_type: 4, public: 1}}; a fresh map
     * is built on each call.
     */
    public Map<String,Object> getRaw()
    {
        Map<String,Object> updateFields = new HashMap<>();
        updateFields.put("activity_type", activityType);
        updateFields.put("public", publicValue);

        Map<String,Object> raw = new HashMap<>();
        raw.put("activity_id", activityID);
        raw.put("update", updateFields);

        return raw;
    }
}
