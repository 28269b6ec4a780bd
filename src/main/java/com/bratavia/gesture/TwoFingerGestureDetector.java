package com.bratavia.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Abstract class for two finger gestures
 */
public abstract class TwoFingerGestureDetector extends GestureDetectorBase {
    // Vector between the first two fingers in the previous and the current event
    protected float startVectorX;
    protected float startVectorY;
    protected float currentVectorX;
    protected float currentVectorY;

    private float prevX;
    private float prevY;
    private PointF focusPoint;

    // For reducing edges interference
    private final float edgeSlop;


    public TwoFingerGestureDetector(Context context) {
        super(context);
        // Edge slop comes from ViewConfiguration and is already scaled for screen density.
        edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    /**
     * Both previousEvent and event must hold at least two pointers, since pointer index 1 is read
     * from each.
     */
    @Override
    protected void updateStateByEvent(MotionEvent event) {
        super.updateStateByEvent(event);

        final MotionEvent prev = previousEvent;

        prevX = -1;
        prevY = -1;

        final float px0 = prev.getX(0);
        final float py0 = prev.getY(0);
        final float px1 = prev.getX(1);
        final float py1 = prev.getY(1);
        // Start vector runs from finger 0 to finger 1 in the previous event, and the current
        // vector does the same in this event.
        startVectorX = px1 - px0;
        startVectorY = py1 - py0;

        final float cx0 = event.getX(0);
        final float cy0 = event.getY(0);
        final float cx1 = event.getX(1);
        final float cy1 = event.getY(1);
        currentVectorX = cx1 - cx0;
        currentVectorY = cy1 - cy0;

        focusPoint = computeFocusPoint(event);
    }

    /**
     * Calculate the adjusted x value of a finger
     *
     * The fingerNumber starting with 0
     */
    protected static float getAdjustedX(MotionEvent event, int fingerNumber) {
        final float rawXOffset = event.getRawX() - event.getX();
        // Returns 0 when fingerNumber is not below the pointer count.
        return fingerNumber < event.getPointerCount() ? rawXOffset + event.getX(fingerNumber) : 0;
    }

    /**
     * Calculate the adjusted y value of a finger
     *
     * The fingerNumber starting with 0
     */
    protected static float getAdjustedY(MotionEvent event, int fingerNumber) {
        final float rawYOffset = event.getRawY() - event.getY();
        return fingerNumber < event.getPointerCount() ? rawYOffset + event.getY(fingerNumber) : 0;
    }

    /**
     * Returns true if either of the first two fingers is within the edge slop
     * of the screen or outside of it.
     */
    protected boolean isSloppyGesture(MotionEvent event) {
        // Defines the allowed band inside the edge slop. E.g. width 1080 with slop 24 accepts x
        // from 24 to 1056 only.
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final float screenRight = dm.widthPixels - edgeSlop;
        final float screenBottom = dm.heightPixels - edgeSlop;
        final float slop = edgeSlop;

        // The first finger uses raw screen coordinates, and the second goes through getAdjustedX
        // and getAdjustedY.
        final float x0 = event.getRawX();
        final float y0 = event.getRawY();
        final float x1 = getAdjustedX(event, 1);
        final float y1 = getAdjustedY(event, 1);

        final boolean firstFingerSloppy = x0 < slop || y0 < slop
                || x0 > screenRight || y0 > screenBottom;
        final boolean secondFingerSloppy = x1 < slop || y1 < slop
                || x1 > screenRight || y1 > screenBottom;

        return firstFingerSloppy || secondFingerSloppy;
    }

    /**
     * Computes the focus point given a {@link MotionEvent}.
     *
     * @param event The event to compute focus from
     * @return The focus point
     */
    public static PointF computeFocusPoint(final MotionEvent event) {
        float x = 0f, y = 0f;
        final int pointerCount = event.getPointerCount();

        // Averages every pointer, not just the first two. A MotionEvent always has at least one
        // pointer, so the division is never by zero.
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        return new PointF(x / pointerCount, y / pointerCount);
    }

    /**
     * focusPoint stays null until the first updateStateByEvent.
     */
    public float getFocusX() {
        return focusPoint.x;
    }

    public float getFocusY() {
        return focusPoint.y;
    }

    @Override
    protected abstract void handleStartEvent(int action, MotionEvent event);

    @Override
    protected abstract void handleProgressEvent(int action, MotionEvent event);
}
