/*
 * Draws a 24-bar graph inside a LinearLayout. After inflation it collects the first 24 children of
 * the bar container as bar frames; setBarValue then clamps a value, colors that bar and sets its
 * height as the clamped fraction of a maximum height read from a dimension resource.
 */
package co.sytenia.android.ui.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.sytenia.android.R;

public class TimelineGraphView extends LinearLayout {

  private static final String TAG = TimelineGraphView.class.getSimpleName();

  private FrameLayout[] bars;
  TextView topLabel;
  TextView bottomLabel;
  LinearLayout barContainer;

  private double[] values;

  // Height, in pixels, of a bar at the maximum level.
  private static int barMaxHeight = 0;

  public TimelineGraphView(Context context) {
    super(context);
    bars = new FrameLayout[24];
    values = new double[24];
    loadBarHeight();
  }

  public TimelineGraphView(Context context, AttributeSet attrs) {
    super(context, attrs);
    bars = new FrameLayout[24];
    values = new double[24];
    loadBarHeight();
  }

  public TimelineGraphView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    bars = new FrameLayout[24];
    values = new double[24];
    loadBarHeight();
  }

  /**
   * Writes the shared static field, so each new instance overwrites the value seen by all
   * instances; the pixel dimension is truncated to an int.
   */
  private void loadBarHeight() {
    barMaxHeight = (int) getResources().getDimension(R.dimen.timeline_graph_height);
  }

  /** Sets the value of the zero-indexed bar. */
  public void setBarValue(final double value, final int bar) {
    // For example 1.5 becomes 1 and -0.2 becomes 0; the bar index must be 0 to 23, and the bars
    // must already be collected by onFinishInflate or the lookup yields null.
    values[bar] = Math.min(1, Math.max(0, value)); //clamp to [0, 1]
    final FrameLayout barView = bars[bar];
    barView.setBackgroundColor(colorFor(values[bar]));

    final ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
    // Heights never go below 2 pixels so an empty bar stays visible: with a maximum of 200, a
    // value of 0.005 gives 1.0, raised to 2, while 0.5 gives 100.
    layoutParams.height = (int) Math.max(2, barMaxHeight * values[bar]);
    barView.setLayoutParams(layoutParams);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    topLabel = (TextView) this.findViewById(R.id.timeline_graph_top_label);
    bottomLabel = (TextView) this.findViewById(R.id.timeline_graph_bottom_label);
    barContainer = (LinearLayout) this.findViewById(R.id.bar_container);
    collectBars();
  }

  /**
   * Expects at least 24 children in the container, each a FrameLayout; a position past the child
   * count stores null and another view type throws ClassCastException.
   */
  void collectBars() {
    LinearLayout barContainer = (LinearLayout) this.findViewById(R.id.bar_container);
    for (int i = 0; i < bars.length; i++) {
      final FrameLayout child = (FrameLayout) barContainer.getChildAt(i);
      bars[i] = child;
    }
  }

  /**
   * Only an exact 0 gets the default color; any positive clamped value, however small, gets the
   * single active color.
   */
  int colorFor(double value) {
    if (value == 0) return android.support.v4.content.ContextCompat.getColor(getContext(), R.color.color_timeline_bar_default);
    else return android.support.v4.content.ContextCompat.getColor(getContext(), R.color.color_minutes_30);
  }
}
