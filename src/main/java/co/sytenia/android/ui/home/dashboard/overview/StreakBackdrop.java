/*
 * Custom view that paints rounded "pill" shapes behind a row of day badges. Each shape is grown
 * outward by strokePadding, filled with backdropColor, then outlined with strokeColor at
 * strokeWidth. The shapes come from setBackdropShapes, and nothing is drawn while the list is
 * null. Colors and sizes come from XML attributes at construction, and the setters can change them
 * later.
 */
package co.sytenia.android.ui.home.dashboard.overview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import co.sytenia.android.R;
import co.sytenia.android.ui.weeklyoverview.BackdropShape;

import java.util.List;

public class StreakBackdrop extends View {
    private final Paint paint = new Paint();
    private List<BackdropShape> backdropShapes;

    private int strokeColor;
    private float strokePadding;
    private float strokeWidth;
    private int backdropColor;

    public StreakBackdrop(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The numeric indices below are positions in the R.styleable.StreakBackdrop array, not
        // attribute IDs. Defaults apply when an attribute is absent: black and white colors, and
        // widths of 4 and 3 pixels.
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.StreakBackdrop,
                0, 0);

        try {
            setStrokeColor(a.getColor(2, Color.BLACK));
            setStrokeWidth(a.getDimension(3, 4));
            setStrokePadding(a.getDimension(1, 3));
            setBackdropColor(a.getColor(0, Color.WHITE));
        } finally {
            // The TypedArray must be recycled even if a read throws, hence the finally.
            a.recycle();
        }

        // Round joins and caps keep the outline smooth; the style set here is overwritten on every
        // drawStreak call.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (backdropShapes != null) {
            for (BackdropShape backdropShape : backdropShapes) {
                // Height includes padding on both sides. For example, top 10, bottom 40 and
                // padding 3 give 43 - 7 = 36.
                float streakH = backdropShape.bottom + strokePadding - (backdropShape.top - strokePadding);
                float streakL = backdropShape.left - strokePadding;
                float streakT = backdropShape.top - strokePadding;
                float streakR = backdropShape.right + strokePadding;
                float streakB = backdropShape.bottom + strokePadding;

                // A corner radius of half the height makes each end a semicircle. A height of 36
                // gives radius 18, so even a single-badge shape reads as a circle or pill.
                drawStreak(canvas, streakL, streakT, streakR, streakB, streakH/2f, streakH/2f);
            }
        }
    }

    private void drawStreak(Canvas canvas, float streakL, float streakT, float streakR, float streakB, float cornerX, float cornerY) {
        // Fill is drawn first and stroke second, on the same rectangle, so the outline sits on top
        // of the fill. Style, width and color are reset each time because one Paint is shared by
        // both passes.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backdropColor);

        canvas.drawRoundRect(new RectF(streakL, streakT, streakR, streakB), cornerX, cornerY, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);

        canvas.drawRoundRect(new RectF(streakL, streakT, streakR, streakB), cornerX, cornerY, paint);
    }

    /**
     * The list is kept by reference, not copied, and the request triggers a redraw with the new
     * shapes.
     */
    public void setBackdropShapes(List<BackdropShape> backdropShapes) {
        this.backdropShapes = backdropShapes;

        requestLayout();
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setBackdropColor(int backdropColor) {
        this.backdropColor = backdropColor;
    }

    public void setStrokePadding(float strokePadding) {
        this.strokePadding = strokePadding;
    }
}
