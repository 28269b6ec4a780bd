/*
 * Feeds a list with three row kinds in order: one graph header at position 0, then the summaries,
 * then the raw activities. getView caches a TimelineRowHolder on each new view and then dispatches
 * by getItemViewType to bindGraph, bindSummaryRow or bindActivityRow. The graph splits day into 24
 * one-hour windows and adds four stream queries over activities for each window. Every bar is then
 * scaled against the busiest hour.
 */
package co.sytenia.android.ui.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.model.Activity;
import co.sytenia.android.util.StringFormatter;
import co.sytenia.android.util.UnitSystem;

import com.annimon.stream.Stream;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimelineAdapter extends ArrayAdapter {
	private Context context;
	public ArrayList<AggregatedActivity> summaries;
	public ArrayList<Activity> activities;
	/**
	 * Start of the displayed day, from which bindGraph builds its 24 hour windows. It holds the
	 * start of today until setDay runs.
	 */
	org.joda.time.DateTime day;
	/**
	 * Passed to the distance formatting in the graph header and the summary rows. It stays null
	 * until setUnits is called.
	 */
	UnitSystem units;

	LayoutInflater inflater;

	public TimelineAdapter(Context context) {
		super(context, R.layout.cell_timeline_graph);
		
		this.summaries = new ArrayList<AggregatedActivity>();
		this.activities = new ArrayList<Activity>();
		this.day = new org.joda.time.DateTime().withTimeAtStartOfDay();

		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setUnits(UnitSystem units) {
		this.units = units;
	}

	public void setDay(org.joda.time.LocalDate day) {
		this.day = day.toDateTimeAtStartOfDay();
	}

	/**
	 * This copies without notifying observers, so the change appears only after a later
	 * notifyDataSetChanged, such as the one setActivities issues. Set summaries before activities.
	 */
	public void setSummaries(List<AggregatedActivity> summaries) {
		this.summaries.clear();
		this.summaries.addAll(summaries);
	}

	public void setActivities(List<Activity> activities) {
		this.activities.clear();
		this.activities.addAll(activities);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// One fixed graph row is added to both lists, so the count is never below 1. With 2
		// summaries and 3 activities it returns 6: row 0 is the graph, rows 1-2 are summaries and
		// rows 3-5 are activities.
		return this.summaries.size() + 1 + this.activities.size();
	}

	@Override
	public Object getItem(int idx) {
		// Converts a list position into an index in the matching list, and returns null for the
		// graph row. With 2 summaries, position 3 maps to activities index 3 - 2 - 1 = 0.
		switch (this.getItemViewType(idx)) {
			case 1:
				return this.summaries.get(idx - 1);
			case 2:
				return this.activities.get(idx - this.summaries.size() - 1);
			default:
				return null;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is the graph, positions 1 through summaries.size() are summaries, and
		// everything after them is an activity. These three values must match getViewTypeCount.
		return position == 0 ? 0 : position <= this.summaries.size() ? 1 : 2;
	}

	@Override
	public int getViewTypeCount() {
		// This must equal the number of distinct values getItemViewType returns. Only then does
		// the list hand back a recycled view of the same type.
		return 3;
	}

	@Override
	public View getView(int idx, View convertView, ViewGroup parent) {
		int rowType = this.getItemViewType(idx);
		TimelineRowHolder holder;

		// A fresh view gets its holder filled once. A recycled view already carries its holder in
		// the tag, so the findViewById lookups are skipped.
		if (convertView == null) {
			holder = new TimelineRowHolder(this);

			switch (rowType) {
			case 0:
				// bindGraph later casts this root to TimelineGraphView, so this layout's root view
				// must be that class.
				convertView = this.inflater.inflate(R.layout.cell_timeline_graph, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.timeline_cell_title);
				holder.subtitleView = (TextView) convertView.findViewById(R.id.timeline_cell_subtitle);
				break;
			case 1:
				convertView = this.inflater.inflate(R.layout.cell_timeline_summary, null);
				holder.icon = (ImageView) convertView.findViewById(R.id.timeline_cell_summary_icon);
				holder.titleView = (TextView) convertView.findViewById(R.id.timeline_cell_title);
				holder.subtitleView = (TextView) convertView.findViewById(R.id.timeline_cell_subtitle);
          
				holder.distanceView = (TextView) convertView.findViewById(R.id.timeline_cell_summary_distance);
				holder.caloriesView = (TextView) convertView.findViewById(R.id.timeline_cell_right_arrow);
				break;
			case 2:
				convertView = this.inflater.inflate(R.layout.cell_timeline_activity, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.timeline_cell_title);
				holder.subtitleView = (TextView) convertView.findViewById(R.id.timeline_cell_subtitle);
				holder.durationView = (TextView) convertView.findViewById(R.id.timeline_cell_activity_duration);
				holder.barFrame = (FrameLayout) convertView.findViewById(R.id.timeline_cell_activity_bar_frame);
				break;
			default:
				// add a view type? you may have forgotten something...
				convertView = this.inflater.inflate(R.layout.cell_timeline_activity, null);
				break;
			}

			convertView.setTag(holder);
		}
		else {
			holder = (TimelineRowHolder) convertView.getTag();
		}

		switch (rowType) {
		case 0:
			this.bindGraph((TimelineGraphView) convertView);
			break;
		case 1:
			this.bindSummaryRow(holder, (AggregatedActivity) this.getItem(idx));
			break;
		case 2:
			this.bindActivityRow((Activity) this.getItem(idx), holder);
			break;
		default:
			break;
		}

		return convertView;
	}

	private List<org.joda.time.DateTime> hourStarts() {
		List<org.joda.time.DateTime> hours = new ArrayList<org.joda.time.DateTime>();

		for (int j = 0; j < 24; j++) {
			hours.add(this.day.plusHours(j));
		}

		return hours;
	}

	/**
	 * Keeps active activities that pass the two threshold tests built from start and until. Each
	 * remaining activity is mapped with ActiveSecondsMapper and the results are reduced with
	 * IntegerOpJ; with none left, orElse returns 0.
	 */
	int activeSecondsBetween(final BigDecimal start, final BigDecimal until) {
		Stream ios;

		ios = Stream.of(this.activities);

		ios = ios.filter(ActiveActivityFilterD.getInstance());
		ios = ios.filter(TestByThresholdX.of(start));
		ios = ios.filter(TestByThresholdW.of(until));

		Stream seconds = ios.map(ActiveSecondsMapper.instance());
		return (Integer) seconds.reduce(IntegerOpJ.instance()).orElse(0);
	}

	/**
	 * BigDecimal.compareTo returns -1, 0 or 1, so == 1 means strictly later. An activity that
	 * starts exactly at time gives false.
	 */
	static boolean startsAfter(BigDecimal time, Activity activity) {
		return activity.start.compareTo(time) == 1;
	}

	static boolean endsBefore(BigDecimal time, Activity activity) {
		return activity.end.compareTo(time) == -1;
	}

	static Integer durationSecondsOf(Activity activity) {
		return activity.durationS;
	}

	static Integer addDurationsJ(Integer a, Integer b) {
		return a + b;
	}

	/**
	 * Same shape as activeSecondsBetween but with its own predicates and mapper. The seconds of
	 * the remaining activities are added with IntegerSumCombiner.
	 */
	int cappedSecondsBetween(final BigDecimal start, final BigDecimal until) {
		Stream ios;

		ios = Stream.of(this.activities);

		ios = ios.filter(ActiveActivityCheck.instance());
		ios = ios.filter(TestByThresholdV.of(start));
		ios = ios.filter(TestByThresholdU.of(until));
		
		Stream seconds = ios.map(CappedSecondsMapper.instance());
		int summed = (Integer) seconds.reduce(IntegerSumCombiner.getInstance()).orElse(0);
		// The cap is 3600, the length of the hour window bindGraph passes. For example, 2400 +
		// 1800 = 4200 is returned as 3600.
		return Math.min(summed, 3600);
	}

	static boolean startsBefore(BigDecimal time, Activity activity) {
		return activity.start.compareTo(time) == -1;
	}

	static boolean endsAfter(BigDecimal time, Activity activity) {
		return activity.end.compareTo(time) == 1;
	}

	static Integer durationSecondsOfB(Activity activity) {
		return activity.durationS;
	}

	static Integer addDurationsI(Integer a, Integer b) {
		return a + b;
	}

	/**
	 * Keeps active activities that pass one start test and two until tests. Each one is then
	 * mapped through ApplyByThresholdQ built from until and reduced with IntegerOpH; with none
	 * left the result is 0.
	 */
	int sumBoundedSeconds(final BigDecimal start, final BigDecimal until) {
		Stream ios;

		ios = Stream.of(this.activities);

		ios = ios.filter(ActiveActivityFilterE.getInstance());
		ios = ios.filter(TestByThresholdT.of(start));
		ios = ios.filter(TestByThresholdS.of(until));
		ios = ios.filter(TestByThresholdR.of(until));
		ios = ios.map(ApplyByThresholdQ.of(until));
		
		return (Integer) ios.reduce(IntegerOpH.instance()).orElse(0);
	}

	static boolean startsAfterB(BigDecimal time, Activity activity) {
		return activity.start.compareTo(time) == 1;
	}

	static boolean startsBeforeB(BigDecimal time, Activity activity) {
		return activity.start.compareTo(time) == -1;
	}

	static boolean endsAfterB(BigDecimal time, Activity activity) {
		return activity.end.compareTo(time) == 1;
	}

	/**
	 * Each value is integer-divided by 1000 before the subtraction. For example, time 7000 and start
	 * 3500 give 7 - 3 = 4.
	 */
	static Integer secondsFromStart(BigDecimal time, Activity activity) {
		return time.intValue() / 1000 - (activity.start.intValue() / 1000);
	}

	static Integer addDurationsH(Integer a, Integer b) {
		return a + b;
	}

	/**
	 * Like sumBoundedSeconds but anchored on start: two start tests, one until test, then
	 * ApplyByThresholdM built from start, reduced with IntegerOpG. With nothing left it returns 0.
	 */
	int sumPartialSeconds(final BigDecimal start, final BigDecimal until) {
		Stream ios;

		ios = Stream.of(this.activities);

		ios = ios.filter(ActiveActivityTest.instance());
		ios = ios.filter(TestByThresholdP.of(start));
		ios = ios.filter(TestByThresholdO.of(start));
		ios = ios.filter(TestByThresholdN.of(until));
		ios = ios.map(ApplyByThresholdM.of(start));
		
		return (Integer) ios.reduce(IntegerOpG.instance()).orElse(0);
	}

	static boolean startsBeforeC(BigDecimal time, Activity activity) {
		return activity.start.compareTo(time) == -1;
	}

	static boolean endsAfterC(BigDecimal time, Activity activity) {
		return activity.end.compareTo(time) == 1;
	}

	static boolean endsBeforeB(BigDecimal time, Activity activity) {
		return activity.end.compareTo(time) == -1;
	}

	/**
	 * Integer-divides both values by 1000 before subtracting, counting from time to the activity's
	 * end. For example, end 9000 and time 4200 give 9 - 4 = 5.
	 */
	static Integer secondsUntilEnd(BigDecimal time, Activity activity) {
		return activity.end.intValue() / 1000 - (time.intValue() / 1000);
	}

	static Integer addDurationsG(Integer a, Integer b) {
		return a + b;
	}

	/**
	 * The labels summarise every activity through AggregatedActivity.aggregate, while the bars use
	 * only the four windowed queries.
	 */
	private void bindGraph(TimelineGraphView graphView) {
		AggregatedActivity summary = AggregatedActivity.aggregate(this.activities);

		// Floor of seconds / 60 gives whole minutes, so 150 seconds shows 2.
		graphView.topLabel.setText(this.context.getString(R.string.timeline_active_minutes, (int) Math.floor(summary.getDuration() / 60.0)));
		graphView.bottomLabel.setText(this.context.getString(R.string.timeline_active_description, summary.formatCalories(this.context), summary.formatDistance(this.context, this.units)));

		List<org.joda.time.DateTime> hours = hourStarts();
		List<Integer> durations = new ArrayList<Integer>();

		for (org.joda.time.DateTime hourStart : hours) {
			// getMillis() goes through long division by 1000, which drops any remainder before the result
			// becomes a BigDecimal.
			BigDecimal startTimestamp = new BigDecimal(hourStart.getMillis() / 1000L);
			BigDecimal untilTimestamp = new BigDecimal(hourStart.plusHours(1).getMillis() / 1000L);

			int totalSeconds = this.activeSecondsBetween(startTimestamp, untilTimestamp);
			totalSeconds += this.cappedSecondsBetween(startTimestamp, untilTimestamp);
			totalSeconds += this.sumBoundedSeconds(startTimestamp, untilTimestamp);
			totalSeconds += this.sumPartialSeconds(startTimestamp, untilTimestamp);

			durations.add(totalSeconds);
		}

		// durations always holds 24 entries, one per hour from hourStarts, so Collections.max
		// never sees an empty list and the loop below covers every bar.
		int max = Collections.max(durations);
		int actualMax = (Integer) Stream.of(durations).reduce(IntegerOpF.instance()).orElse(0);

		for (int i = 0; i < 24; i++) {
			int duration = durations.get(i);
			// Each bar is scaled to the busiest hour, so 900 seconds against a max of 1800 gives
			// 0.5. When every hour is 0, the guard sets 0.0 instead of computing 0.0 / 0.0, which
			// is NaN.
			graphView.setBarValue(max == 0 ? 0.0 : (double) duration / (double) max, i);
		}
	}

	static Integer addDurationsF(Integer a, Integer b) {
		return a + b;
	}

	/**
	 * The subtitle joins the calories text and the distance in the current units with a space. The
	 * two right-hand views get the raw duration number and the minutes suffix.
	 */
	private void bindSummaryRow(TimelineRowHolder holder, AggregatedActivity summary) {
		holder.icon.setImageDrawable(summary.getType().getIcon());
		holder.titleView.setText(StringFormatter.formatLabel(summary.getType().toString()));

		String prefix = this.context.getString(R.string.timeline_cal_active, summary.getCalories(), StringFormatter.formatLabel(this.context.getString(R.string.calories_suffix)));
		holder.subtitleView.setText(String.format("%s %s", prefix, summary.formatDistance(this.context, this.units)));

		holder.distanceView.setText(String.valueOf(summary.getDuration()));

		holder.caloriesView.setText(this.context.getString(R.string.minutes_suffix));
	}

	/**
	 * Both branches set the title visibility and the bar colour because holders are reused across
	 * rows. Leaving either unset would carry an earlier row's state into this one.
	 */
	private void bindActivityRow(Activity activity, TimelineRowHolder holder) {
		holder.durationView.setText(activity.getLocalStartTimeString(this.context));

		if (activity.isActive()) {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(String.format("%s %s min", StringFormatter.formatLabel(activity.getType().toString()), activity.durationM));
			holder.subtitleView.setText(activity.getLocalizedCalories(this.context));
		}
		else {
			holder.titleView.setVisibility(View.GONE);
			holder.subtitleView.setText(String.format("%s %s min", StringFormatter.formatLabel(activity.getType().toString()), activity.durationM));
		}

		// resolve the duration bar to show as active if this is an active row
		if (activity.isActive()) {
			holder.barFrame.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this.context, R.color.sport_volleyball));
		}
		else {
			holder.barFrame.setBackgroundResource(0);
			holder.barFrame.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this.context, R.color.sport_cycling));
		}
	}
}
