/*
 * Compound view of seven day columns, oldest on the left and today on the right, each with a
 * weekday label and a checkmark icon chosen by that day's minutes. setMinutes stores the data,
 * updates labels and icons, and marks the backdrop dirty. The next onLayout then merges
 * consecutive days of at least 30 minutes into one wide shape, gives every other day its own
 * icon-sized shape, and passes the list to the StreakBackdrop child. Taps on a column go through
 * DayTapAction to notifyDayClick and on to the listener.
 */
package co.sytenia.android.ui.weeklyoverview;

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
import co.sytenia.android.util.animation.Animations;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class WeeklyOverviewView extends RelativeLayout {

  /**
   * The array is fixed at seven columns, and setMinutes rejects any list of another size because
   * it indexes this array by day.
   */
  private View[] dayViews = new View[7];
  private List<Integer> minutes;
  /**
   * Set by setMinutes and cleared by onLayout, so backdrop shapes are rebuilt only after the data
   * changes, once child positions are known.
   */
  private boolean backdropDirty;
  DayClickListener dayClickListener;
  public boolean selectionSet;

  public WeeklyOverviewView(Context context) {
    super(context);
    initLayout();
  }

  public WeeklyOverviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initLayout();
  }

  public WeeklyOverviewView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initLayout();
  }

  /**
   * Every constructor calls this, and inflation must come first because addDayColumns looks up the
   * week container and setMinutes reads the column children.
   */
  protected void initLayout() {
    inflate(getContext(), R.layout.weekly_overview, this);

    ViewGroup weekLayout = (ViewGroup) findViewById(R.id.weekly_overview_view);
    // Zero width with weight 1 splits the row equally among the seven columns.
    LinearLayout.LayoutParams weekLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    addDayColumns(weekLayout, weekLayoutParams);
  }

  protected void addDayColumns(ViewGroup weekLayout, ViewGroup.LayoutParams weekLayoutParams) {
    for (int i = 0; i < dayViews.length; i++) {
      View dayColumn = inflate(getContext(), R.layout.weekly_overview_day, null);
      dayViews[i] = dayColumn;
      View icon = dayColumn.findViewById(R.id.streak_image);
      // Each column gets its own action that carries the column view and its index i, which
      // notifyDayClick later reports.
      Animations.attachTouchFeedbackToViews(icon, DayTapAction.create(this, dayColumn, i), new View[]{dayColumn});
      weekLayout.addView(dayColumn, weekLayoutParams);
    }

    // Start with zero minutes for every day so the view always has data to lay out.
    setMinutes(Stream.of(new Integer[]{0, 0, 0, 0, 0, 0, 0}).collect(Collectors.toList()));
  }

  /**
   * Requires setOnWeeklyOverviewClickListener to have been called first, since the listener field
   * is used without a check.
   */
  void notifyDayClick(View v, int blockIndex) {
    dayClickListener.onDayClick(v, blockIndex);
  }

  /**
   * Spans a run of adjacent icons. Left and top come from the first icon, right is the last icon's
   * right edge, and height is the first icon's height. The list must not be empty.
   */
  protected BackdropShape buildShape(List<View> viewsInThisShape) {
    BackdropShape bs = BackdropShape.create(
        getAbsoluteLeft(viewsInThisShape.get(0)),
        getAbsoluteTop(viewsInThisShape.get(0))
    );

    int visibleRight = getAbsoluteLeft(viewsInThisShape.get(viewsInThisShape.size() - 1))
        + viewsInThisShape.get(viewsInThisShape.size() - 1).getWidth();

    bs = bs
        .withRight(visibleRight)
        .withHeight(viewsInThisShape.get(0).getHeight());

    return bs;
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);

    // Child positions are valid only after super.onLayout, which is why shapes are built here
    // rather than in setMinutes.
    if (backdropDirty) {

      StreakBackdrop backdrop = (StreakBackdrop) findViewById(R.id.streak_backdrop);

      List<BackdropShape> backdropShapes = new ArrayList<>();
      List<View> viewsInThisShape = new LinkedList<>();

      // For example, minutes 40, 45, 10, 0, 60, 90, 5 give five shapes: days 0 to 1 merged, then
      // day 2, day 3, days 4 to 5 merged, and day 6.
      for (int i = 0; i < minutes.size(); i++) {

        int viewMinutes = minutes.get(i);
        boolean greaterThan30 = viewMinutes >= 30;

        View rootContainer = dayViews[i];
        ImageView icon = (ImageView) rootContainer.findViewById(R.id.streak_image);

        if (greaterThan30) {
          viewsInThisShape.add(icon);
        } else {
          // A day under 30 minutes closes any open run before adding its own shape, which keeps
          // the shapes in left-to-right order.
          if (viewsInThisShape.size() > 0) {
            backdropShapes.add(buildShape(viewsInThisShape));
            viewsInThisShape.clear();
          }
          BackdropShape backdropShape = BackdropShape.create(
              getAbsoluteLeft(icon),
              getAbsoluteTop(icon)).withWidth(icon.getWidth()).withHeight(icon.getHeight());
          backdropShapes.add(backdropShape);
        }
      }

      // This flushes a run that reaches the last column, such as a streak that ends today.
      if (viewsInThisShape.size() > 0) {
        backdropShapes.add(buildShape(viewsInThisShape));
        viewsInThisShape.clear();
      }

      backdrop.setBackdropShapes(backdropShapes);

      backdropDirty = false;
    }
  }

  /**
   * Throws IllegalStateException for null or for any size other than seven. The list is copied, so
   * later changes by the caller do not affect layout.
   */
  public void setMinutes(List<Integer> minutes) {

    if (minutes == null || minutes.size() != 7) {
      throw new IllegalStateException("Data should be 7 days worth");
    }

    this.minutes = Lists.newArrayList(minutes);

    org.joda.time.LocalDate now = org.joda.time.LocalDate.now();

    for (int i = 0; i < minutes.size(); i++) {

      View dayColumn = dayViews[i];
      // Index 6 is today and index 0 is six days ago.
      org.joda.time.LocalDate dateTime = now.plusDays(i - 6);

      // Past days show their short weekday name in the default locale, and the last column shows
      // the today string instead.
      String day = now.isAfter(dateTime)
          ? dateTime.toString("EEE", Locale.getDefault())
          : getResources().getText(R.string.today).toString();

      TextView dayOfWeekTextView = (TextView) dayColumn.findViewById(R.id.current_day);
      dayOfWeekTextView.setText(day);

      ImageView streakView = (ImageView) dayColumn.findViewById(R.id.streak_image);

      // Thresholds are checked from the highest down, so 75 minutes picks the 60 drawable, and
      // anything under 30 clears the image.
      if (minutes.get(i) >= 90) {
        streakView.setImageResource(R.drawable.checkmark_90);

      } else if (minutes.get(i) >= 60) {
        streakView.setImageResource(R.drawable.checkmark_60);

      } else if (minutes.get(i) >= 30) {
        streakView.setImageResource(R.drawable.checkmark_30);

      } else {
        streakView.setImageURI(null);
      }
    }

    requestLayout();
    // The flag makes the requested layout pass rebuild the backdrop shapes from the new minutes.
    backdropDirty = true;
  }

  /**
   * Adds up left offsets along the parent chain until it reaches this view, giving a position in
   * this view's coordinates. The view must be a descendant of this one.
   */
  private int getAbsoluteLeft(View view) {
    if (view.getParent() == this) {
      return view.getLeft();
    }
    int left = view.getLeft();
    return left + getAbsoluteLeft((View) view.getParent());
  }

  private int getAbsoluteTop(View view) {
    if (view.getParent() == this) {
      return view.getTop();
    }
    int top = view.getTop();
    return top + getAbsoluteTop((View) view.getParent());
  }

  public void setOnWeeklyOverviewClickListener(DayClickListener dayClickListener) {
    this.dayClickListener = dayClickListener;
  }

  /**
   * Highlights one column with bold, opaque text and icon and dims the others to half opacity. An
   * index outside 0 to 6 dims every column.
   */
  public void setSelected(int selectedDayIndex) {
    selectionSet = true;
    for (int i = 0, length = dayViews.length; i < length; i++) {
      View dayColumn = dayViews[i];
      TextView dayOfWeekTextView = (TextView) dayColumn.findViewById(R.id.current_day);
      ImageView icon = (ImageView) dayColumn.findViewById(R.id.streak_image);
      boolean isThisDaySelected = i == selectedDayIndex;

      if (isThisDaySelected) {
        dayOfWeekTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dayOfWeekTextView.setAlpha(1f);
        icon.setAlpha(1f);
      } else {
        dayOfWeekTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        dayOfWeekTextView.setAlpha(0.5f);
        icon.setAlpha(0.5f);
      }
    }
  }
}
