package com.bratavia.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Base of the gesture detectors: feeds each {@link MotionEvent} to the start handler until a
 * gesture is in progress, then to the progress handler, and keeps the previous and current event
 * with their pressures and the time between them.
 */
public abstract class GestureDetectorBase {
    protected final Context context;
    protected boolean gestureInProgress;

    protected MotionEvent previousEvent;
    protected MotionEvent currentEvent;

    protected float currentPressure;
    protected float previousPressure;
    protected long timeDelta;

    public GestureDetectorBase(Context context) {
        this.context = context;
    }

    /**
     * Hands the event to the detector; always consumes it.
     */
    public boolean onTouchEvent(MotionEvent event) {
        final int actionCode = event.getAction() & MotionEvent.ACTION_MASK;
        if (!gestureInProgress) {
            handleStartEvent(actionCode, event);
        } else {
            handleProgressEvent(actionCode, event);
        }
        return true;
    }

    /**
     * Called for events while no gesture is in progress.
     */
    protected abstract void handleStartEvent(int actionCode, MotionEvent event);

    /**
     * Called for events while a gesture is in progress.
     */
    protected abstract void handleProgressEvent(int actionCode, MotionEvent event);

    /**
     * Makes the event the current one; previousEvent must be set.
     */
    protected void updateStateByEvent(MotionEvent event) {
        final MotionEvent prev = previousEvent;

        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        currentEvent = MotionEvent.obtain(event);

        timeDelta = event.getEventTime() - prev.getEventTime();

        currentPressure = event.getPressure(event.getActionIndex());
        previousPressure = prev.getPressure(prev.getActionIndex());
    }

    /**
     * Drops both events and ends the gesture.
     */
    protected void resetState() {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        gestureInProgress = false;
    }
}
