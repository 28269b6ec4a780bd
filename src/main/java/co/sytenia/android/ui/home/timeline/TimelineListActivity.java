/*
 * A screen that lists one day's activities under a seven-bar weekly overview. The presenter pushes
 * data in through showMinutes, showActivities and showError, and this activity passes it to a
 * TimelineAdapter as grouped summaries plus individual items. Choosing a bar asks the presenter to
 * load the matching day and updates the date heading, while tapping an activity row opens its
 * details for result and reloads on return. The adapter is created in onCreate and the view fields
 * are assigned before setupViews is called, so setupViews relies on both being ready.
 */
package co.sytenia.android.ui.home.timeline;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import co.sytenia.android.model.Activity;
import co.sytenia.android.ui.activity.details.ActivityDetailsActivity_;
import co.sytenia.android.ui.core.BaseActivity;
import co.sytenia.android.ui.core.ScreenComponent;
import co.sytenia.android.ui.home.dashboard.overview.OnWeeklyOverviewClickListener;
import co.sytenia.android.ui.home.dashboard.overview.WeeklyOverviewView;
import co.sytenia.android.util.ActivityFilter;
import co.sytenia.android.util.DateFormatter;

import java.util.List;
import java.util.Map;

public class TimelineListActivity
        extends BaseActivity
        implements AdapterView.OnItemClickListener,
                   OnWeeklyOverviewClickListener,
                   ActivityDataListener {

    TimelinePresenter presenter;

    ListView timelineList;

    View emptyView;

    WeeklyOverviewView weeklyOverview;

    TextView dateText;

    org.joda.time.LocalDate date;

    private TimelineAdapter adapter;

    @Override
    public ScreenComponent getPresenterCallback() {
        return getPresenter();
    }

    public TimelinePresenter getPresenter() { return presenter; }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        adapter = new TimelineAdapter(this);
    }

    /**
     * Setup UI elements used to display data.
     */
    protected void setupViews() {
        timelineList.setAdapter(adapter);
        timelineList.setOnItemClickListener(this);

        weeklyOverview.setOnWeeklyOverviewClickListener(this);

        // When no bar is selected yet, the last bar is selected; index 6 is today in
        // onBarSelected's mapping, and the heading shows today's date to match.
        if (!weeklyOverview.hasSelection) {
            weeklyOverview.setSelected(6);
            dateText.setText(DateFormatter.formatDate(this, new org.joda.time.LocalDate()));
        }
    }

    void onNoDateExtra() {
    }

    /**
     * Show an error message to a user.
     *
     * @param error The error whose message is shown.
     */
    @Override
    public void showError(Throwable error) {
        Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMinutes(List<Integer> minutes) {
        weeklyOverview.setMinutes(minutes);
    }

    @Override
    public void showActivities(List<Activity> activities, org.joda.time.LocalDate dateime, ActivityFilter filter) {
        // A null list is replaced with an empty one, so the summary stream and the adapter are
        // given an empty list instead of null.
        if (activities == null) {
            activities = java.util.Collections.emptyList();
        }
        adapter.setFilter(filter);
        adapter.setDate(dateime);
        showDailySummaries(activities);
        setAdapterItems(activities);

        boolean hasActivities = activities != null && activities.size() > 0;

        // An empty list shows the empty view in place of the list, and a non-empty list does the
        // reverse.
        emptyView.setVisibility(hasActivities ? View.GONE : View.VISIBLE);
        timelineList.setVisibility(hasActivities ? View.VISIBLE : View.GONE);
    }

    public void showDailySummaries(List<Activity> activities) {
        // The activities pass through a filter, are grouped, and each group is mapped to one
        // ActivitySummary; the resulting list is then handed to the adapter.
        List<ActivitySummary> summaries = com.annimon.stream.Stream.of(activities)
                .filter(k.a())
                .groupBy(l.a())
                .map(m.a())
                .collect(com.annimon.stream.Collectors.toList());
        adapter.setSummaries(summaries);
    }

    static Integer typeIdOf(Activity act) { return act.getType().id; }
    /**
     * Builds one summary from a group entry whose key is an Integer and whose value is a list of
     * activities. Each of the three totals falls back to 0 when the reduction has no elements,
     * that is, for an empty list.
     */
    private static ActivitySummary summarize(Map.Entry entry) {
        ActivitySummary summary = new ActivitySummary((Integer) entry.getKey());

        Integer totalCount = com.annimon.stream.Stream.of((List) entry.getValue())
                .map(n.a())
                .reduce(o.a())
                .orElse(0);

        summary.setCount(totalCount);

        Integer totalDuration = com.annimon.stream.Stream.of((List) entry.getValue())
                .map(p.a())
                .reduce(q.a())
                .orElse(0);

        Integer totalDistance = com.annimon.stream.Stream.of((List) entry.getValue())
                .map(r.a())
                .reduce(s.a())
                .orElse(0);

        // The duration is summed as an Integer and is only widened to a double when stored in the
        // summary.
        summary.setDuration( (double) totalDuration);
        summary.setDistance(totalDistance);

        return summary;
    }
    static Integer durationOf(Activity act) { return act.durationM; }
    static Integer sumCounts(Integer x, Integer y) { return x + y; }
    static Integer distanceOf(Activity act) { return act.distanceM; }
    static Integer sumDurations(Integer x, Integer y) { return x + y; }
    static Integer sumDistances(Integer x, Integer y) { return x + y; }


    public void setAdapterItems(List<Activity> activities) {
        adapter.setActivities(activities);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int type = adapter.getItemViewType(position);
        // Only rows of view type 2 are opened as activities. Request code 1 is the code that
        // onActivityResult in the subclass routes to refreshAfterResult.
        if (type == 2) {
            Activity clickedActivity = (Activity)adapter.getItem(position);
            ActivityDetailsActivity_.intentBuilder(this).activityId(clickedActivity.id).startForResult(1);
        }
    }

    void refreshAfterResult(int resultCode) {
        // The result code is ignored, so any return from the details screen reloads the
        // presenter's data.
        presenter.reload();
    }

    @Override
    public void onBarSelected(View barView, int barIndex) {
        weeklyOverview.setSelected(barIndex);

        // Bar 6 is today and each lower index is one day earlier: barIndex 4 gives today minus 2
        // days, and 0 gives six days ago.
        org.joda.time.LocalDate calendar = new org.joda.time.LocalDate().minusDays(6 - barIndex);

        presenter.loadDay(calendar);
        dateText.setText(DateFormatter.formatDate(this, calendar));
    }

    @Override
    public void onBackPressed() { super.onBackPressed(); }
}
