/*
 * Custom view that draws one stroked arc whose start angle and sweep come from XML attributes and
 * can be changed at run time. Stroke color, width and cap style are read from the styled
 * attributes once, in the constructor. The arc's bounding rectangle is rebuilt on every layout and
 * used by onDraw. The setters only update fields or the shared Paint, so callers such as
 * ProgressAnimation must invalidate the view to show a change.
 */
package co.sytenia.android.ui.progresscircle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import co.sytenia.android.R;

public class ProgressCircleView extends View {

    private final Paint paint = new Paint();
    /**
     * Sweep in degrees handed to drawArc; 360 draws a full ring.
     */
    private float angle = 0;
    private final RectF bounds = new RectF();
    private float strokeWidth;
    /**
     * Where the arc begins, in canvas degrees measured clockwise from the 3 o'clock position; the
     * XML default of 90 starts it at the bottom.
     */
    private float startAngle;

    public ProgressCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ProgressCircleView,
                0, 0
        );

        try {
            setStrokeColor(a.getColor(R.styleable.ProgressCircleView_strokeColor, Color.BLACK));
            // getDimension returns pixels, so when the attribute is absent the default 8 is used
            // as 8 raw pixels.
            setStrokeWidth(a.getDimension(R.styleable.ProgressCircleView_strokeWidth, 8));
            setStrokeCapRounded(a.getBoolean(R.styleable.ProgressCircleView_strokeCapRounded, false));

            startAngle = a.getFloat(R.styleable.ProgressCircleView_startAngle, 90);
            angle = a.getFloat(R.styleable.ProgressCircleView_angle, 0);
        } finally {
            // Recycled in finally so the TypedArray is given back even if reading an attribute
            // throws.
            a.recycle();
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // A stroke is centered on its path, so insetting by half the width keeps the whole stroke
        // inside the view: a 100 px view with an 8 px stroke gets bounds from 4 to 96.
        final float offset = strokeWidth / 2;
        bounds.left = 0 + offset;
        bounds.top = 0 + offset;
        bounds.right = getWidth() - offset;
        bounds.bottom = getHeight() - offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // useCenter is false, so only the arc line is drawn, not a pie wedge.
        canvas.drawArc(bounds, startAngle, angle, false, paint);
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setStrokeColor(int strokeColor) {
        paint.setColor(strokeColor);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        paint.setStrokeWidth(strokeWidth);
    }

    public void setStrokeCapRounded(boolean strokeCapRounded) {
        paint.setStrokeJoin(strokeCapRounded ? Paint.Join.ROUND : Paint.Join.MITER);
        paint.setStrokeCap(strokeCapRounded ? Paint.Cap.ROUND : Paint.Cap.BUTT);
    }
}
