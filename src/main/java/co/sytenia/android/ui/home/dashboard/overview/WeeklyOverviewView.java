/*
 * Seven-day activity strip: one column per day, showing a weekday label and a badge picked by the
 * minutes logged. setMinutes sets labels and badges at once and flags that backdrop shapes need
 * recomputing. The next onLayout, once badges have real positions, groups consecutive days of 30
 * or more minutes into one shape. Each other day gets its own shape, and the shapes are handed to
 * the StreakBackdrop child. Tapping a day reports its view and index 0 to 6 to the
 * DayClickListener, and setSelected highlights one day by dimming the rest.
 */
package co.sytenia.android.ui.home.dashboard.overview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.ui.weeklyoverview.BackdropShape;
import co.sytenia.android.ui.weeklyoverview.DayClickListener;

import com.annimon.stream.Stream;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class WeeklyOverviewView extends RelativeLayout {

    private static final String logTag = WeeklyOverviewView.class.getSimpleName();
    DayClickListener clickListener;

    /**
     * Set true by setSelected.
     */
    public boolean hasSelection;

    /**
     * Private copy of the seven values, read by onLayout.
     */
    private List<Integer> minutes;
    /**
     * True between setMinutes and the next onLayout, so shapes are rebuilt once per data change,
     * not on every layout pass.
     */
    private boolean needsLayout;

    /**
     * Index 0 is six days ago and index 6 is today, matching the order setMinutes expects.
     */
    private View[] dayViews = new View[7];

    public WeeklyOverviewView(Context context) {
        super(context);
        initView();
    }

    public WeeklyOverviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WeeklyOverviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    protected void initView() {
        inflate(getContext(), R.layout.dashboard_weekly_overview, this);

        // Width 0 with weight 1 gives seven equal-width columns in the LinearLayout container; all
        // seven views share this one LayoutParams object.
        addDayViews(
                (ViewGroup) findViewById(R.id.weekly_overview_day_container),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    protected void addDayViews(ViewGroup container, ViewGroup.LayoutParams layoutParams) {
        for (int i = 0; i < dayViews.length; i++) {
            final View dayView = inflate(getContext(), R.layout.dashboard_weekly_overview_day_view, null);
            final int position = i;

            dayView.setOnClickListener(self -> onDayClicked(dayView, position, self));

            dayViews[i] = dayView;
            container.addView(dayView, layoutParams);
        }

        // Seeds the view with seven zeros, so minutes is non-null and needsLayout is true before
        // the first layout. This is why the day views must exist first.
        setMinutes(Stream.of(new Integer[]{0, 0, 0, 0, 0, 0, 0}).collect(com.annimon.stream.Collectors.toList()));
    }

    /**
     * clickListener must be set through setOnWeeklyOverviewClickListener before a day is tapped.
     */
    final void onDayClicked(View view, int position, View self) {
        clickListener.onDayClick(view, position);
    }

    /**
     * The list must be non-empty. The shape spans from the first badge's left edge to the last
     * badge's right edge, with the first badge's top and height, so it relies on badges sharing
     * one row and height.
     */
    protected BackdropShape computeGroupBounds(List<View> dayBadges) {
        return BackdropShape.create(getLeftOffset(dayBadges.get(0)), getTopOffset(dayBadges.get(0)))
                .withRight(getLeftOffset(dayBadges.get(dayBadges.size() - 1)) + dayBadges.get(dayBadges.size() - 1).getWidth())
                .withHeight(dayBadges.get(0).getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // super.onLayout runs first so badge positions and sizes are final before they are
        // measured here.
        if (!needsLayout) return;

        final StreakBackdrop streakBackdrop =
                ((StreakBackdrop) findViewById(R.id.weekly_overview_streak_backdrop));

        final List<BackdropShape> backdrops = new ArrayList<>();
        final List<View> backdropGroup = new LinkedList<>();

        for (int i = 0; i < minutes.size(); i++) {
            // 30 minutes is the streak threshold, the same as the lowest badge tier in setMinutes.
            final int points = minutes.get(i) >= 30 ? 1 : 0;
            final View d = dayViews[i];
            final ImageView badge = (ImageView) d.findViewById(R.id.achievements_day_view_day_badge);

            if (points > 0) {
                backdropGroup.add(badge);

            } else {
                // A day under 30 ends any running streak. For example, minutes
                // [40,0,35,50,10,90,95] give: day 0 alone, day 1, days 2 to 3, day 4, then days 5
                // to 6 flushed after the loop, for 6 shapes in all.
                if (backdropGroup.size() > 0) {
                    backdrops.add(computeGroupBounds(backdropGroup));
                    backdropGroup.clear();
                }

                backdrops.add(BackdropShape.create(getLeftOffset(badge), getTopOffset(badge))
                        .withWidth(badge.getWidth())
                        .withHeight(badge.getHeight()));
            }
        }

        // Flushes a streak that runs through the last day, which no later short day would close.
        if (backdropGroup.size() > 0) {
            backdrops.add(computeGroupBounds(backdropGroup));
            backdropGroup.clear();
        }

        streakBackdrop.setBackdropShapes(backdrops);

        needsLayout = false;
    }

    public void setMinutes(List<Integer> minutes) {
        // Exactly seven values are required, because they index the fixed dayViews array.
        if (minutes == null || minutes.size() != 7) throw new IllegalStateException("Data should be 7 days worth");

        // The list is copied, so later changes to the caller's list do not affect onLayout.
        this.minutes = Lists.newArrayList(minutes);

        final org.joda.time.LocalDate today = org.joda.time.LocalDate.now();

        for (int i = 0; i < minutes.size(); i++) {
            final View dayView = dayViews[i];
            // The day is offset back from today by the distance from the last index: i = 0 gives
            // today minus 6 days, and i = 6 gives today.
            final org.joda.time.LocalDate day = today.plusDays(i - (minutes.size() - 1));

            // Only the last entry equals today, so it shows the localized "today" string; the
            // others show a short weekday name in the device locale.
            final String label = today.isAfter(day) ?
                    day.toString("EEE", Locale.getDefault()) :
                    getResources().getText(R.string.today).toString();

            ((TextView) dayView.findViewById(R.id.achievements_day_view_day_label)).setText(label);

            final ImageView badge = ((ImageView) dayView.findViewById(R.id.achievements_day_view_day_badge));

            // Checks run from highest to lowest so each value gets one tier. For example, 75 fails
            // the 90 check and gets the 60 badge.
            if (minutes.get(i) >= 90) {
                badge.setImageResource(R.drawable.checkmark_90);

            } else if (minutes.get(i) >= 60) {
                badge.setImageResource(R.drawable.checkmark_60);

            } else if (minutes.get(i) >= 30) {
                badge.setImageResource(R.drawable.checkmark_30);

            } else {
                // Under 30 minutes the badge image is cleared, but the badge keeps its size and
                // still gets its own backdrop shape.
                badge.setImageURI(null);
            }
        }

        // needsLayout is set after the request; this still works because the layout pass runs
        // later on the UI thread.
        requestLayout();

        needsLayout = true;
    }

    /**
     * Adds each ancestor's left edge until it reaches this view, giving a position in this view's
     * coordinates. The view must be a descendant of this one.
     */
    private int getLeftOffset(View view) {
        return view.getParent() == this ?
                view.getLeft() :
                view.getLeft() + getLeftOffset((View) view.getParent());
    }

    /**
     * Same walk as getLeftOffset, for the vertical axis.
     */
    private int getTopOffset(View view) {
        return view.getParent() == this ?
                view.getTop() :
                view.getTop() + getTopOffset((View) view.getParent());
    }

    public void setOnWeeklyOverviewClickListener(DayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The selected day gets a bold label at full opacity, and all others get normal text at half
     * opacity. An index outside 0 to 6 dims every day.
     */
    public void setSelected(int selected) {
        hasSelection = true;

        final int length = dayViews.length;
        for (int i = 0; i < length; i++) {
            final View dayView = dayViews[i];
            final TextView dayText = ((TextView) dayView.findViewById(R.id.achievements_day_view_day_label));
            final ImageView dayBadge = ((ImageView) dayView.findViewById(R.id.achievements_day_view_day_badge));

            if (i == selected) {
                dayText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                dayText.setAlpha(1);
                dayBadge.setAlpha(1);

            } else {
                dayText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                dayText.setAlpha(0.5f);
                dayBadge.setAlpha(0.5f);

            }
        }
    }
}
