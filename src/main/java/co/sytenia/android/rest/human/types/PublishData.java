/*
 * Builds one user's upload payload, which Gson serializes under snake_case keys, with activity,
 * location and motion readings grouped into per-source collections. Callers construct it with a
 * user id and then call the add methods. Null or empty point lists are skipped, so no empty
 * collection is ever appended. Location and motion points are copied and sorted by timestamp.
 * Activity points that share a timestamp are merged into one condensed point whose entries are
 * ordered by descending confidence, and the has and count methods read those condensed points.
 */
package co.sytenia.android.rest.human.types;

import android.os.Build;

import co.sytenia.android.google.activity.ActivityFilters;
import co.sytenia.android.google.activity.DetectedActivityType;
import co.sytenia.android.rest.human.DataPoint;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class PublishData
{
    /**
     * Copied into each instance's dataVersion field, so each serialized payload carries this
     * number under data_version.
     */
    public final static int PUBLISH_DATA_VERSION = 3;
    /**
     * Built once at class load from Build.VERSION.RELEASE; the plain source leaves both platform
     * fields null.
     */
    public final static Source PLAIN_SOURCE = new Source("Android", Build.VERSION.RELEASE);
    public final static Source GOOGLE_FIT_SOURCE = new Source("Android", Build.VERSION.RELEASE, "Google-Fit", "?");
    public final static Source GOOGLE_FUSED_LOCATION_MANAGER_SOURCE = new Source("Android", Build.VERSION.RELEASE, "Google-FusedLocationManager", "?");
    public final static Source ACTIVITY_RECOGNITION_SOURCE = new Source("Android", Build.VERSION.RELEASE, "Google-ActivityRecognitionApi", "?");

    @SerializedName("user_id") int userId;
    /**
     * Final with an inline initializer, so every instance holds PUBLISH_DATA_VERSION whatever
     * constructor runs.
     */
    @SerializedName("data_version") final int dataVersion = PUBLISH_DATA_VERSION;

    @SerializedName("activity_data") List<ActivityData> activityData;
    @SerializedName("location_data") List<DataCollection<LocationDataPoint>> locationData;
    @SerializedName("motion_data") List<DataCollection<MotionDataPoint>> motionData;

    /**
     * All three lists start empty, so the getters and add methods never meet a null list on a
     * constructed instance.
     */
    public PublishData(int userId)
    {
        this.activityData = new LinkedList<>();
        this.locationData = new LinkedList<>();
        this.motionData = new LinkedList<>();
        this.userId = userId;
    }

    public List<ActivityData> getActivityData()
    {
        return activityData;
    }

    /**
     * Only the first entry of each condensed point is checked, and that is its highest-confidence
     * type because fromDataPoints sorts entries descending. The result is true if any such top
     * type passes either ActivityFilters check, and false when there is no activity data.
     */
    public boolean hasActiveOrMovingActivityData()
    {
        return Stream.of(activityData) // stream
            .flatMap(data -> Stream.of(data.dataPoints)) // flat map to data points
            .filter((CondensedActivityDataPoint data) -> data.entries.size() > 0) // check they have entries
            .map((CondensedActivityDataPoint data) -> data.entries.get(0)) // just use the first entry
            .map((CondensedActivityDataPoint.ActivityTypeEntry data) -> DetectedActivityType.fromCode(data.type)) // map code to type
            .filter((DetectedActivityType type) -> ActivityFilters.isSignificantTypeWithVehicle(type) || ActivityFilters.isSignificantType(type)) // filter to only care about specific types
            .count() > 0; // count what is left
    }

    /**
     * Any point built through addActivityData has at least one entry, since each raw reading
     * becomes one entry; the filter still guards against points with none.
     */
    public boolean hasActivityData()
    {
        return Stream.of(activityData) // stream
            .flatMap(data -> Stream.of(data.dataPoints)) // flat map to data points
            .filter((CondensedActivityDataPoint data) -> data.entries.size() > 0) // check they have entries
            .count() > 0; // count what is left
    }

    /**
     * Null or empty lists are ignored; ActivityData condenses the readings by timestamp.
     */
    public void addActivityData(Source source, List<ActivityDataPoint> dataPoints)
    {
        if (dataPoints != null && dataPoints.size() > 0)
        {
            this.getActivityData().add(new ActivityData(source, dataPoints));
        }
    }

    public List<DataCollection<LocationDataPoint>> getLocationData()
    {
        return locationData;
    }

    public void addLocationData(Source source, List<LocationDataPoint> dataPoints)
    {
        if (dataPoints != null && dataPoints.size() > 0)
        {
            this.getLocationData().add(new DataCollection<>(source, dataPoints));
        }
    }

    public List<DataCollection<MotionDataPoint>> getMotionData()
    {
        return motionData;
    }

    public void addMotionData(Source source, List<MotionDataPoint> dataCollections)
    {
        if (dataCollections != null && dataCollections.size() > 0)
        {
            this.getMotionData().add(new DataCollection<>(source, dataCollections));
        }
    }

    /**
     * Activity counts condensed points, one per distinct timestamp, not raw readings. For example,
     * three activity readings at two timestamps plus four location points give 2 + 4 = 6.
     */
    public long getDataPointCount()
    {
        return Stream.of(this.activityData, this.locationData, this.motionData)
            .flatMap(entry -> Stream.of(entry))
            .flatMap(entry -> Stream.of(entry.getDataPoints()))
            .count();
    }

    /**
     * Describes where a collection's points came from; the two-argument constructor leaves the
     * platform fields null.
     */
    public static final class Source
    {
        @SerializedName("os") final String osName;
        @SerializedName("os_version") final String osVersion;
        @SerializedName("platform") final String platformName;
        @SerializedName("platform_version") final String platformVersion;

        public Source(String osName, String osVersion)
        {
            this(osName, osVersion, null, null);
        }

        public Source(String osName, String osVersion, String platformName, String platformVersion)
        {
            this.osName = osName;
            this.osVersion = osVersion;
            this.platformName = platformName;
            this.platformVersion = platformVersion;
        }
    }

    /**
     * Pairs a source with a meta map that is copied into a fresh HashMap, so later changes to the
     * caller's map are not seen here; null meta gives an empty map.
     */
    abstract static class AbstractDataCollection<T extends DataPoint>
    {
        public final Source source;
        @SerializedName("meta") public final Map<String, Object> metaData;

        public AbstractDataCollection(Source source, Map<String, Object> metaData)
        {
            this.metaData = new HashMap<>();
            this.source = source;
            if (metaData != null)
            {
                this.metaData.putAll(metaData);
            }
        }

        public Source getSource()
        {
            return source;
        }

        public Map<String, Object> getMetaData()
        {
            return this.metaData;
        }

        /**
         * Each subclass returns its own "data" list; getDataPointCount reads points through this.
         */
        abstract List<T> getDataPoints();
    }

    static final class DataCollection<T extends DataPoint> extends AbstractDataCollection<T>
    {
        @SerializedName("data") final List<T> dataPoints;

        /**
         * Points are copied into a new list sorted ascending by timestamp; a null list gives an
         * empty collection.
         */
        public DataCollection(Source source, List<T> dataPoints, Map<String, Object> meta)
        {
            super(source, meta);
            this.dataPoints = new LinkedList<>();
            if (dataPoints != null)
            {
                this.dataPoints.addAll(
                    Stream.of(dataPoints)
                        .sortBy(DataPoint::getTimestamp)
                        .collect(Collectors.toList())
                );
            }
        }

        public DataCollection(Source source, List<T> dataPoints)
        {
            this(source, dataPoints, null);
        }

        @Override
        public List<T> getDataPoints()
        {
            return this.dataPoints;
        }
    }

    static final class ActivityData extends AbstractDataCollection<CondensedActivityDataPoint>
    {
        @SerializedName("data") final List<CondensedActivityDataPoint> dataPoints;

        public ActivityData(Source source, List<ActivityDataPoint> dataPoints, Map<String, Object> meta)
        {
            super(source, meta);
            this.dataPoints = new LinkedList<>();

            if (dataPoints != null)
            {
                // Readings are grouped by BigDecimal timestamp equality, which also compares
                // scale, and each group becomes one condensed point. The groups are then sorted by
                // timestamp. For example, (t=5, type A, 0.3), (t=5, type B, 0.7) and (t=2, type C,
                // 0.9) give t=2 [C] followed by t=5 [B 0.7, A 0.3].
                this.dataPoints.addAll(
                    Stream.of(dataPoints)
                        .groupBy(ActivityDataPoint::getTimestamp)
                        .map((Map.Entry<BigDecimal, List<ActivityDataPoint>> entry) -> CondensedActivityDataPoint.fromDataPoints(entry.getValue()))
                        .sortBy(CondensedActivityDataPoint::getTimestamp)
                        .collect(Collectors.toList())
                );
            }
        }

        public ActivityData(Source source, List<ActivityDataPoint> dataPoints)
        {
            this(source, dataPoints, null);
        }

        @Override
        public List<CondensedActivityDataPoint> getDataPoints()
        {
            return this.dataPoints;
        }
    }

    /**
     * One timestamp with every detected activity type reported at it, ordered from most to least
     * confident.
     */
    final static class CondensedActivityDataPoint implements DataPoint
    {
        @SerializedName("activity_types") final List<ActivityTypeEntry> entries;
        final BigDecimal timestamp;

        /**
         * Entries are copied; null or empty input gives an empty list.
         */
        public CondensedActivityDataPoint(BigDecimal timestamp, List<ActivityTypeEntry> entries)
        {
            this.entries = new LinkedList<>();
            this.timestamp = timestamp;
            if (entries != null && entries.size() > 0)
            {
                this.entries.addAll(entries);
            }
        }

        /**
         * Returns null for null or empty input, which ActivityData never passes because every
         * group holds at least one reading. The timestamp is taken from the first reading, since
         * the whole group shares it.
         */
        static CondensedActivityDataPoint fromDataPoints(List<ActivityDataPoint> dataPoints)
        {
            CondensedActivityDataPoint condensed = null;
            if (dataPoints != null && dataPoints.size() != 0)
            {
                condensed = new CondensedActivityDataPoint(
                    dataPoints.get(0).getTimestamp(),
                    Stream.of(dataPoints) // stream
                        .map((ActivityDataPoint dataPoint) -> new ActivityTypeEntry(dataPoint.getActivityType(), dataPoint.getConfidence())) // map to actual types we care about
                        .sorted((entry, entry2) -> Float.compare(entry2.confidence, entry.confidence)) // sort descending by the confidence level
                        .collect(Collectors.toList()) // put it back in a list
                );
            }

            return condensed;
        }

        @Override
        public BigDecimal getTimestamp()
        {
            return this.timestamp;
        }

        public static class ActivityTypeEntry
        {
            /**
             * Activity code that hasActiveOrMovingActivityData turns into a DetectedActivityType.
             */
            final int type;
            final float confidence;

            public ActivityTypeEntry(int type, float confidence)
            {
                this.type = type;
                this.confidence = confidence;
            }
        }
    }
}
