/*
 * Holds one summary of an activity type id with total duration, calories and distance, and formats
 * distance and calories through Android string resources. The static aggregate builds a summary
 * typed as ActivityType.ACTIVE from a list by making three separate stream passes over it, one per
 * total, each filtering, mapping and reducing with singleton helpers. The package-level static
 * helpers read single Activity fields and add pairs of Integers.
 */
package co.sytenia.android.ui.timeline;

import android.content.Context;

import co.sytenia.android.R;
import co.sytenia.android.model.Activity;
import co.sytenia.android.model.ActivityType;
import co.sytenia.android.util.StringFormatter;
import co.sytenia.android.util.UnitSystem;

import java.util.List;

public class AggregatedActivity {
  private int type;
  private int duration;
  private int calories;
  private double distance;

  public AggregatedActivity(int type) {
    this.type = type;
  }

  /**
   * Converts the raw id through ActivityType.fromId on every call rather than storing the enum.
   */
  public ActivityType getType() {
    return ActivityType.fromId(getTypeId());
  }

  public int getDuration() {
    return duration;
  }

  public void setDuration(int durationS) {
    this.duration = durationS;
  }

  public int getCalories() {
    return calories;
  }

  public void setCalories(int calories) {
    this.calories = calories;
  }

  public int getTypeId() {
    return type;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }

  /**
   * Scales the stored distance by the unit system's factor and pairs it with the matching
   * abbreviation; any units value other than METRIC, null included, takes the miles factor and
   * label.
   */
  public String formatDistance(Context context, UnitSystem units) {
    final float distanceFactor = units == UnitSystem.METRIC ? Activity.DISTANCE_FACTOR_M_TO_KM : Activity.DISTANCE_FACTOR_M_TO_MI;
    final String unitString = context.getString(units == UnitSystem.METRIC ? R.string.unit_kilometers_abbreviated : R.string.unit_miles_abbreviated);
    return context.getString(R.string.activity_distance_unit, distance * distanceFactor, unitString);
  }

  public String formatCalories(Context context) {
    // Calories are shown as stored, with no unit conversion; only the abbreviation passes through
    // StringFormatter.format before substitution.
    return context.getString(R.string.activity_calories_unit, getCalories(), StringFormatter.format(context.getString(R.string.unit_calories_abbreviated)));
  }

  @Override
  public String toString() {
    return "AggregatedActivity{" +
      "type=" + type +
      ", duration=" + duration +
      ", calories=" + calories +
      ", distance=" + distance +
      '}';
  }

  /**
   * Passes over the list once per total; when a pass has nothing left to reduce, orElse(0) makes
   * that total zero, so an empty list gives a summary with duration, distance and calories all
   * zero.
   */
  public static AggregatedActivity aggregate(List<Activity> activities) {
    AggregatedActivity summary = new AggregatedActivity(ActivityType.ACTIVE.getId());

    final Integer durationSeconds = (Integer) com.annimon.stream.Stream.of(activities)
      .filter(ActiveActivityFilter.getInstance())
      .map(ActivityDayMapper.getInstance())
      .reduce(IntegerPairCombinerA.getInstance())
      .orElse(0);
    summary.setDuration(durationSeconds);

    final Integer distanceM = (Integer) com.annimon.stream.Stream.of(activities)
      .filter(ActiveActivityFilterA.getInstance())
      .map(ActivitySummaryMapperE.getInstance())
      .reduce(IntegerPairCombinerB.getInstance())
      .orElse(0);
    // The distance total is summed as an Integer and widened to double only when stored, so the
    // sum itself is whole-number arithmetic.
    summary.setDistance(distanceM);

    final Integer calories = (Integer) com.annimon.stream.Stream.of(activities)
      .filter(ActiveActivityFilterB.getInstance())
      .map(ActivitySummaryMapperD.getInstance())
      .reduce(IntegerPairCombinerC.getInstance())
      .orElse(0);
    summary.setCalories(calories);

    return summary;
  }

  /**
   * Reads the durationS field directly and boxes it.
   */
  static Integer durationOf(final Activity activity) {
    return activity.durationS;
  }

  /**
   * Unboxes both operands, so a null throws NullPointerException and a sum beyond
   * Integer.MAX_VALUE wraps to a negative value.
   */
  static Integer sumDuration(final Integer left, final Integer right) {
    return left + right;
  }

  static Integer distanceOf(final Activity activity) {
    return activity.distanceM;
  }

  /**
   * Same unboxing and overflow behavior as sumDuration.
   */
  static Integer sumDistance(final Integer left, final Integer right) {
    return left + right;
  }

  static Integer caloriesOf(final Activity activity) {
    return activity.getCalories();
  }

  /**
   * Same unboxing and overflow behavior as sumDuration.
   */
  static Integer sumCalories(final Integer left, final Integer right) {
    return left + right;
  }
}
