/*
 * Screen listing one day's activities under a seven-day overview. The presenter pushes data in
 * through showActivities, showMinuteTotals and showError; showActivities updates the adapter's
 * units, day, per-group summaries and rows, then toggles the empty view. Tapping a day maps its
 * position to a date and hands it to the presenter; tapping an activity row opens its details for
 * a result, and an OK result blocks further row taps until the next data or error arrives. The
 * generated subclass binds the view fields before setupViews runs.
 */
package co.sytenia.android.ui.timeline;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import co.sytenia.android.R;
import co.sytenia.android.analytics.AnalyticsTracker;
import co.sytenia.android.model.Activity;
import co.sytenia.android.ui.activity.details.ActivityDetailsActivity_;
import co.sytenia.android.ui.core.BaseActivity;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.drawer.DrawerView;
import co.sytenia.android.ui.notification.NotificationActions;
import co.sytenia.android.ui.weeklyoverview.DayClickListener;
import co.sytenia.android.ui.weeklyoverview.WeeklyOverviewView;
import co.sytenia.android.util.DateUtils;
import co.sytenia.android.util.UnitSystem;
import lombok.Getter;
import org.joda.time.LocalDate;

import java.util.List;
import java.util.Map;

public class TimelineListActivity extends BaseActivity implements AdapterView.OnItemClickListener, NotificationActions, TimelineView, DayClickListener {

  /**
   * Created in onCreate, before the subclass sets the content view, so setupViews can attach it to
   * the list.
   */
  private TimelineAdapter adapter;

  @Getter
  TimelinePresenter presenter;

  View emptyView;
  TextView dateLabel;

  View drawerHeader;
  WeeklyOverviewView weeklyOverview;
  ListView listView;
  View drawerFooter;

  LocalDate date;

  /**
   * Set by an OK result from the details screen and cleared by showActivities or showError; while
   * set, row taps only show a toast.
   */
  boolean awaitingResult;

  public TimelinePresenter getPresenter() {
    return presenter;
  }

  @Override
  public Presenter createPresenter() {
    return getPresenter();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adapter = new TimelineAdapter(this);
  }

  /**
   * Needs every view field bound first; without an existing selection it selects position 6, which
   * onDayClick maps to today, and labels today's date.
   */
  protected void setupViews() {
    DrawerView.bindDrawerToggle(this, drawerHeader, drawerFooter);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);
    weeklyOverview.setOnWeeklyOverviewClickListener(this);
    if (!weeklyOverview.selectionSet) {
      weeklyOverview.setSelected(6);
      dateLabel.setText(DateUtils.formatDay(this, new LocalDate()));
    }
  }

  void onDateChanged() {
    // Nothing to do once the extras have been read.
  }

  @Override
  public void showError(Throwable throwable) {
    Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    awaitingResult = false;
  }

  @Override
  public void showMinuteTotals(List<Integer> minutes) {
    weeklyOverview.setMinutes(minutes);
  }

  @Override
  public void showActivities(List<Activity> activities, LocalDate day, UnitSystem units) {
    adapter.setUnits(units);
    adapter.setDay(day);
    setAggregatedActivities(activities);
    setActivities(activities);
    // A null or empty list shows the empty view and hides the list.
    boolean hasActivities = activities != null && activities.size() > 0;
    emptyView.setVisibility( hasActivities ? View.GONE : View.VISIBLE);
    listView.setVisibility( hasActivities ? View.VISIBLE : View.GONE);
    awaitingResult = false;
  }

  /**
   * Groups the filtered activities by the key the grouping helper returns and maps each group
   * entry to one summary, so the adapter gets one summary per group.
   */
  public void setAggregatedActivities(List<Activity> activities) {
    final List<AggregatedActivity> summaries = (List<AggregatedActivity>) com.annimon.stream.Stream.of(activities)
      .filter(ActiveActivityFilter.getInstance())
      .groupBy(TimelineActivityMapperF.getInstance())
      .map(MapEntryActivityMapper.getInstance())
      .collect(com.annimon.stream.Collectors.toList());
    adapter.setSummaries(summaries);
  }

  static Integer typeIdOf(Activity activity) {
    return activity.getType().id;
  }

  /**
   * The entry key becomes the summary's type id, and each total is a separate pass over the
   * group's list with zero as the default; the duration pass maps its reduced sum once more before
   * that default applies.
   */
  static AggregatedActivity aggregate(Map.Entry<Integer, List<Activity>> typeActivities) {
    final AggregatedActivity s = new AggregatedActivity(typeActivities.getKey());

    final Integer duration = (Integer) com.annimon.stream.Stream.of(typeActivities.getValue())
      .map(TimelineActivityMapperE.getInstance())
      .reduce(TimelineIntegerCombinerF.getInstance())
      .map(TimelineIntegerMapper.getInstance())
      .orElse(0);
    s.setDuration(duration);

    final Integer distance = (Integer) com.annimon.stream.Stream.of(typeActivities.getValue())
      .map(TimelineActivityMapperD.getInstance())
      .reduce(TimelineIntegerCombinerE.getInstance())
      .orElse(0);
    s.setDistance(distance);

    final Integer calories = (Integer) com.annimon.stream.Stream.of(typeActivities.getValue())
      .map(ActivityCaloriesMapper.getInstance())
      .reduce(TimelineIntegerCombinerD.getInstance())
      .orElse(0);
    s.setCalories(calories);

    return s;
  }

  /**
   * Integer division drops the remainder: 125 seconds gives 2 and 59 gives 0; a null argument
   * throws NullPointerException.
   */
  static Integer toMinutes(final Integer seconds) {
    return seconds / 60;
  }

  static Integer durationOf(final Activity activity) {
    return activity.durationS;
  }

  /**
   * Unboxed addition: a null operand throws and a sum past Integer.MAX_VALUE wraps; the distance
   * and calorie adders below behave the same.
   */
  static Integer sumDuration(final Integer left, final Integer right) {
    return left + right;
  }

  static Integer distanceOf(final Activity activity) {
    return activity.distanceM;
  }

  static Integer sumDistance(final Integer left, final Integer right) {
    return left + right;
  }

  static Integer sumCalories(final Integer left, final Integer right) {
    return left + right;
  }

  public void setActivities(List<Activity> activities) {
    adapter.setActivities(activities);
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    if (awaitingResult) {
      Toast.makeText(this, getString(R.string.timeline_analyzing_message), Toast.LENGTH_LONG).show();
    } else {
      // Only rows of view type 2 are cast to Activity and opened; request code 1 is the one
      // onActivityResult routes to handleResult.
      if (adapter.getItemViewType(i) == 2) {
        final Activity item = (Activity) adapter.getItem(i);
        ActivityDetailsActivity_.createIntentBuilder(this).withActivityId(item.id).startForResult(1);
      }
    }
  }

  /**
   * Results other than RESULT_OK leave the flag unchanged.
   */
  void handleResult(int resultCode) {
    if (resultCode == RESULT_OK) {
      awaitingResult = true;
    }
  }

  @Override
  public void onDayClick(View view, int position) {
    weeklyOverview.setSelected(position);
    // Position 6 is today and each lower position is one more day back: position 4 gives today
    // minus 2 days, position 0 six days ago.
    final LocalDate selectedDate = new LocalDate().minusDays(6 - position);
    presenter.selectDate(selectedDate);
    dateLabel.setText(DateUtils.formatDay(this, selectedDate));
    AnalyticsTracker.getInstance().sendEvent("timeline", "select", "day");
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * A tapped notification makes the presenter reload.
   */
  @Override
  public void onNotificationTapped() {
    presenter.refresh();
  }
}
