/*
 * Custom view that draws a horizontal bar: a fill rectangle whose width shrinks as the percentile
 * grows, plus a thin vertical slit at each of four fixed levels. Colours and slit width come from
 * styled attributes at construction and can be changed with setters. setPercentile stores the
 * value and requests layout and a redraw, while the other setters take effect at the next draw.
 * onDraw shares one Paint with drawLevelMarker, so the markers use the colour onDraw set last.
 */
package co.sytenia.android.ui.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import co.sytenia.android.R;
import co.sytenia.android.model.PercentileLevel;

import com.annimon.stream.Stream;

public class PercentileBarView extends View {
    private double percentile;
    private float slitWidth;
    private int fillColor;
    private int slitColor;
    private final Paint paint;

    private static final PercentileLevel[] levels = { PercentileLevel.SCOUT, PercentileLevel.HERO,
            PercentileLevel.CHAMP, PercentileLevel.LEGEND };

    public PercentileBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();

        // Values are read by their index in the PercentileBarView styleable. The defaults are an
        // opaque white fill, black slits and a one-pixel slit width.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PercentileBarView, 0, 0);
        try {
            setFillColor(a.getColor(0, 0xffffffff));
            setSlitColor(a.getColor(1, Color.BLACK));
            setSlitWidth(a.getDimension(2, 1));
        } finally {
            // recycle sits in finally so the TypedArray is released even when reading an attribute
            // throws.
            a.recycle();
        }

        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        // Worked example: a width of 200 and a percentile of 25 give a right edge of 200 -
        // 200/100*25 = 150, and a percentile of 100 gives a zero-width fill.
        canvas.drawRect(0, 0, (float)(getWidth() - (getWidth() / 100.0 * percentile)), getHeight(), paint);

        paint.setColor(slitColor);
        Stream.of(levels)
            .forEach(LevelDrawAction.create(this, canvas));
    }

    final void drawLevelMarker(Canvas canvas, PercentileLevel level) {
        // This uses the same formula as the fill: a width of 200 and a threshold of 60 put the
        // slit's left edge at 80, and the slit extends slitWidth pixels to the right.
        float left = (float)(getWidth() - (getWidth() / 100.0 * level.threshold));
        canvas.drawRect(left, 0, left + slitWidth, getHeight(), paint);
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setSlitColor(int color) {
        slitColor = color;
    }

    public void setSlitWidth(float widthPixels) {
        slitWidth = widthPixels;
    }

    public void setPercentile(double percentile) {
        this.percentile = percentile;
        requestLayout();
        invalidate();
    }

    public double getPercentile() {
        return percentile;
    }
}
