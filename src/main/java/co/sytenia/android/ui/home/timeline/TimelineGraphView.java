/*
 * A horizontal layout that, once inflated, binds a title, a subtitle and a container whose first
 * 24 children serve as bars; setBarValue then sets one bar's colour and height from a value in [0,
 * 1]. The bars are looked up once in onFinishInflate, so setBarValue works only after inflation,
 * and each height is scaled to the container's current measured height.
 */
package co.sytenia.android.ui.home.timeline;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.sytenia.android.R;

public class TimelineGraphView extends LinearLayout {

    private static final String TAG = TimelineGraphView.class.getSimpleName();

    TextView titleView;
    TextView subtitleView;
    LinearLayout barContainer;

    /**
     * One slot per child of the bar container, filled by findBars; the length of 24 also bounds
     * the indices setBarValue accepts.
     */
    private View[] bars = new View[24];

    // Last value of each bar, clamped to [0, 1]
    private double[] barHeights = new double[24];

    public TimelineGraphView(Context context) {
        super(context);


    }

    public TimelineGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public TimelineGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setBarValue(double value, int index){
        // Clamping happens first, so a value of 1.7 is drawn as a full bar and -0.2 as an empty
        // bar in the default colour.
        barHeights[index] = Math.min(1,Math.max(0,value));
        View v = bars[index];
        v.setBackgroundColor(colorForValue(barHeights[index]));
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        double maxHeight = barContainer.getHeight();
        // The height in pixels is the container height times the value, so 200 × 0.35 gives 70.
        // The 2-pixel floor keeps zero bars visible, and before layout the container height is 0,
        // which also gives 2.
        lp.height = (int) Math.max(2,maxHeight*barHeights[index]);
        v.setLayoutParams(lp);

    };


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleView = (TextView) findViewById(R.id.title_text_view);
        subtitleView = (TextView) findViewById(R.id.subtitle_text_view);
        barContainer = (LinearLayout) findViewById(R.id.bar_container_view);

        findBars();
    }

    void findBars(){
        LinearLayout barContainer = (LinearLayout) findViewById(R.id.bar_container_view);
        for(int i=0; i < bars.length; i++ ){
            View v = barContainer.getChildAt(i);
            bars[i] = v;
        }
    }

    int colorForValue(double v){
        // Only an exact zero gets the default colour; every positive value shares the other
        // colour.
        if (v == 0D) {
            return ContextCompat.getColor(getContext(), R.color.color_timeline_bar_default);
        } else {
            return ContextCompat.getColor(getContext(), R.color.color_minutes_30);
        }
    }
}
