/*
 * Draws a horizontal bar whose filled part shrinks as the percentile grows, with thin slits
 * marking each PercentileLevel threshold in LEVELS. Colours and slit width come from layout
 * attributes in the constructor. setPercentile stores the value and asks for a redraw. onDraw
 * paints the fill and then the slits with one shared Paint, switching its colour between the two.
 */
package co.sytenia.android.ui.home.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import co.sytenia.android.R;
import co.sytenia.android.model.PercentileLevel;

public class PercentileBarView extends View {

    private static final PercentileLevel[] LEVELS = new PercentileLevel[] {
            PercentileLevel.SCOUT,
            PercentileLevel.HERO,
            PercentileLevel.CHAMP,
            PercentileLevel.LEGEND
    };

    private int fillColor;
    private int slitColor;
    private float slitWidth;
    private double percentile;
    private final Paint paint = new Paint();

    public PercentileBarView(Context context, AttributeSet attr) {
        super(context, attr);

        final TypedArray ta = context.getTheme().obtainStyledAttributes(attr, R.styleable.PercentileBarView, 0, 0);

        try {
            // Attributes are read by raw indices 0, 1 and 2 of the styleable array, so those
            // positions must stay fill colour, slit colour and slit width.
            setFillColor(ta.getColor(0, Color.WHITE));
            setSlitColor(ta.getColor(1, Color.BLACK));
            setSlitWidth(ta.getDimension(2, 1.0f));
        } finally {
            ta.recycle();
        }

        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);

        // Percentile is measured from the right edge: with width 200 and percentile 25 the fill
        // runs from 0 to 200 − 2 × 25 = 150. A percentile of 0 fills the whole bar and 100 leaves
        // it empty.
        final float rightCoord = (float) (getWidth() - (getWidth() / 100.0f) * percentile);
        canvas.drawRect(0, 0, rightCoord, getHeight(), paint);

        // Style stays FILL from above, so the slits are solid rectangles.
        paint.setColor(slitColor);

        com.annimon.stream.Stream.of(LEVELS)
                .forEach(level -> drawLevel(canvas, level));
    }

    final void drawLevel(Canvas canvas, PercentileLevel level) {
        // Same right-edge mapping as the fill, so a slit sits where the fill would end at that
        // threshold and extends slitWidth pixels to the right of that point.
        final float leftSlitRightCoord = getWidth() - (getWidth() / 100.0f) * level.threshold;
        final float rightSlitRightCoord = leftSlitRightCoord + slitWidth;

        canvas.drawRect(leftSlitRightCoord, 0, rightSlitRightCoord, getHeight(), paint);
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setSlitColor(int slitColor) {
        this.slitColor = slitColor;
    }

    public void setSlitWidth(float slitWidth) {
        this.slitWidth = slitWidth;
    }

    /**
     * Calls requestLayout and invalidate, so the new fill is drawn.
     */
    public void setPercentile(double percentile) {
        this.percentile = percentile;
        requestLayout();
        invalidate();
    }

    public double getPercentile() {
        return percentile;
    }
}
