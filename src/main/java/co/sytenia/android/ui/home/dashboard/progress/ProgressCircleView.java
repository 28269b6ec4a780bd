/*
 * Draws one round-capped arc of a circle, sized to the view, as a progress ring. The constructor
 * reads colour, stroke width, start angle and sweep from layout attributes. onLayout turns the
 * view size into the arc's bounding box, and onDraw strokes the arc from startAngle through angle
 * degrees. The stroke width set here also decides how far that box is inset from the view's edges.
 */
package co.sytenia.android.ui.home.dashboard.progress;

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

    /**
     * Set by onLayout from the current size; onDraw reads it.
     */
    private RectF bounds; // updated when laid out
    private Paint paint = new Paint();

    // attributes from layout xml
    private float strokeWidth;
    private float startAngle;
    private float angle = 0.0f; // angle to draw (moving from startAngle to startAngle + angle)

    public ProgressCircleView(Context context, AttributeSet attr) {
        super(context, attr);

        // The attributes are read by their R.styleable.ProgressCircleView indices.
        final TypedArray ta = context.getTheme().obtainStyledAttributes(attr, R.styleable.ProgressCircleView, 0, 0);

        try {
            // Defaults are a black stroke, an 8 pixel width, no sweep and a start at 90 degrees,
            // which on a Canvas points straight down because angles run clockwise from the 3
            // o'clock position.
            setStrokeColor(ta.getColor(R.styleable.ProgressCircleView_strokeColor, Color.BLACK));
            setStrokeWidth(ta.getDimension(R.styleable.ProgressCircleView_strokeWidth, 8.0f));
            startAngle = ta.getFloat(R.styleable.ProgressCircleView_startAngle, 90.0f);
            angle = ta.getFloat(R.styleable.ProgressCircleView_angle, 0.0f);
        } finally {
            ta.recycle();
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onLayout(boolean change, int left, int top, int right, int bottom) {
        super.onLayout(change, left, top, right, bottom);

        // The stroke is centred on the arc's path, so insetting by half the width keeps it inside
        // the view: a 100 by 100 view with width 8 gives bounds 4, 4, 96, 96.
        float widthOffset = strokeWidth / 2;
        float heightOffset = strokeWidth / 2;

        bounds = new RectF(widthOffset,
                heightOffset,
                getWidth() - widthOffset,
                getHeight() - heightOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // useCenter is false, so only the arc outline is stroked, with no wedge lines to the
        // centre.
        canvas.drawArc(bounds, startAngle, angle, false, paint);
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setStrokeColor(int color) {
        paint.setColor(color);
    }

    public void setStrokeWidth(float strokeWidth) {
        // Kept in a field as well as on the paint because onLayout needs it to compute the inset.
        this.strokeWidth = strokeWidth;
        paint.setStrokeWidth(strokeWidth);
    }
}
