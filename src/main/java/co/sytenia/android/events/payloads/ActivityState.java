/*
 * Snapshot of the user's detected physical activity, built from the most probable activity in an
 * ActivityRecognitionResult or as a fixed still state. It holds two flags, active and moving, plus
 * the activity type. Equality and hashing use only the two flags, so two states that differ only
 * in type compare equal.
 */
package co.sytenia.android.events.payloads;

import co.sytenia.android.google.activity.ActivityFilters;
import co.sytenia.android.google.activity.DetectedActivityType;

import com.google.android.gms.location.ActivityRecognitionResult;

public class ActivityState {

    public static ActivityState fromResult(ActivityRecognitionResult result) {
        // active counts vehicle travel as significant and moving does not, so both come from
        // ActivityFilters applied to the same most probable activity.
        return new ActivityState(
                ActivityFilters.isSignificantWithVehicle(result.getMostProbableActivity()),
                ActivityFilters.isSignificant(result.getMostProbableActivity()),
                DetectedActivityType.fromCode(result.getMostProbableActivity().getType()));
    }

    /**
     * A still state has both flags false, which is exactly what isStill tests.
     */
    public static ActivityState still() {
        return new ActivityState(false, false, DetectedActivityType.STILL);
    }

    public final boolean active;
    public final boolean moving;
    public final DetectedActivityType type;

    public ActivityState(boolean active, boolean moving, DetectedActivityType type) {
        this.active = active;
        this.moving = moving;
        this.type = type;
    }

    public boolean isStill() {
        // The type is ignored, so any state with both flags false counts as still.
        return !active && !moving;
    }


    @Override
    public String toString() {
        return "active=" + active + ", moving=" + moving + ", type=" + type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActivityState that = (ActivityState) o;

        // type is not compared.
        if (active != that.active) return false;
        return moving == that.moving;

    }

    @Override
    public int hashCode() {
        // Hashes the same two flags equals compares; for example active true and moving false
        // gives 31 * 1 + 0 = 31.
        int result = (active ? 1 : 0);
        result = 31 * result + (moving ? 1 : 0);
        return result;
    }
}
