/*
 * Tracks a two-finger rotation through the base detector's start and progress phases. A second
 * finger going down starts a new gesture, and onRotateBegin is reported only when neither finger
 * lies within the screen-edge slop. A sloppy start is rechecked on each move until it clears.
 * During progress, moves update the finger vectors and report onRotate, while pointer up or cancel
 * reports onRotateEnd and resets. getRotation gives the angle between the previous vector and the
 * current one.
 */
package com.bratavia.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Detects rotation gestures using the supplied {@link MotionEvent}s.
 * The {@link RotateGestureListener} callback will notify users when a particular
 * gesture event has occurred.
 */
public class RotateGestureDetector extends TwoFingerGestureDetector {
    private final RotateGestureListener listener;
    private boolean sloppyGesture;

    public RotateGestureDetector(Context context, RotateGestureListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void handleStartEvent(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // At least the second finger is on screen now

                resetState(); // Clear any previous gesture

                // This stored copy is the reference for the start vector and is recycled before
                // being replaced.
                previousEvent = MotionEvent.obtain(event); // Store the event as previous event

                timeDelta = 0;
                updateStateByEvent(event);

                sloppyGesture = isSloppyGesture(event);
                if (!sloppyGesture) {
                    // The listener's return value decides whether the gesture counts as in
                    // progress.
                    gestureInProgress = listener.onRotateBegin(this);
                }

                break;

            case MotionEvent.ACTION_MOVE:
                if(sloppyGesture) {
                    sloppyGesture = isSloppyGesture(event);
                    if (!sloppyGesture) {
                        gestureInProgress = listener.onRotateBegin(this);
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                if(!sloppyGesture) {
                }
                break;
        }
    }

    @Override
    protected void handleProgressEvent(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                updateStateByEvent(event);
                // Moves whose pressure has dropped to 67% or less of the previous pressure are not
                // reported; for example, 0.6 against 1.0 gives a ratio of 0.6 and is skipped.
                if (currentPressure / previousPressure > 0.67F) {
                    if (listener.onRotate(this)) {
                        // The reference event advances only when the listener consumes the
                        // rotation, so unconsumed moves keep measuring against the older event.
                        previousEvent.recycle();
                        previousEvent = MotionEvent.obtain(event);
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                updateStateByEvent(event);
                if(!sloppyGesture) {
                    listener.onRotateEnd(this);
                }
                resetState();
                break;

            case MotionEvent.ACTION_CANCEL:
                if(!sloppyGesture) {
                    listener.onRotateEnd(this);
                }
                resetState();
                break;
        }
    }

    @Override
    protected void resetState() {
        super.resetState();
        sloppyGesture = false;
    }

    /**
     * Returns degrees from the previous vector to the current one: a start of (1,0) and a current
     * of (0,1) give 0 minus 90, which is -90.
     */
    public float getRotation() {
        return (float) ((Math.atan2(startVectorY, startVectorX) -
                Math.atan2(currentVectorY, currentVectorX)) * 180 / Math.PI);
    }
}
