/*
 * Custom view that paints a list of rounded shapes behind other content. Each shape is grown by
 * the stroke padding on every side, filled with the backdrop color, then outlined with the stroke
 * color. One shared Paint is switched between fill and stroke styles on each pass. Colors and
 * sizes are read from styled attributes at construction and can be changed later through setters.
 * A new shape list triggers both layout and a redraw.
 */
package co.sytenia.android.ui.weeklyoverview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import co.sytenia.android.R;

import java.util.List;

public class StreakBackdrop extends View {

  private List<BackdropShape> backdropShapes;
  private float strokePadding;
  private float strokeWidth;
  private int backdropColor;
  private int strokeColor;

  private final Paint paint = new Paint();

  public StreakBackdrop(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a = context.getTheme().obtainStyledAttributes(
        attrs,
        R.styleable.StreakBackdrop,
        0, 0
    );

    try {
      // When an attribute is absent, the defaults are a black stroke 4 px wide, 3 px padding and a
      // white fill.
      setStrokeColor(a.getColor(2, Color.BLACK));
      setStrokeWidth(a.getDimension(3, 4F));
      setStrokePadding(a.getDimension(1, 3F));
      setBackdropColor(a.getColor(0, Color.WHITE));
    } finally {
      // Recycling in finally returns the array even if reading an attribute throws.
      a.recycle();
    }

    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
  }

  @Override
  protected void onDraw(Canvas c) {
    if (backdropShapes != null) {
      for (BackdropShape shape : backdropShapes) {
        // The corner radius is half the padded height, so both ends are fully round: a 40 px icon
        // with 3 px padding is 46 tall and gets radius 23.
        float height = shape.bottom + strokePadding - (shape.top - strokePadding);
        drawRoundedShape(c, shape.left - strokePadding, shape.top - strokePadding, shape.right + strokePadding, shape.bottom + strokePadding, height / 2, height / 2);
      }
    }
  }

  private void drawRoundedShape(Canvas c, float left, float top, float right, float bottom, float rx, float ry) {
    // Style and color are set on every call because the shared Paint still holds the stroke
    // settings from the previous shape.
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(backdropColor);
    c.drawRoundRect(new RectF(left, top, right, bottom), rx, ry, paint);

    // The stroke pass comes second so the outline is drawn over the fill.
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    paint.setColor(strokeColor);
    c.drawRoundRect(new RectF(left, top, right, bottom), rx, ry, paint);
  }

  public void setBackdropShapes(List<BackdropShape> backdropShapes) {
    this.backdropShapes = backdropShapes;
    requestLayout();
    invalidate();
  }

  /**
   * These setters do not invalidate the view, so a change appears only at the next redraw.
   */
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
