package com.bratavia.gesture;

/**
 * A convenience class to extend when you only want to listen for a subset
 * of all the rotation gestures. This implements all methods in the
 * {@link RotateGestureListener} but does nothing.
 * {@link RotateGestureListener#onRotate} returns {@code false}.
 */
public class SimpleRotateGestureListener implements RotateGestureListener {

    @Override
    public boolean onRotate(RotateGestureDetector detector) {
        return false;
    }

    @Override
    public boolean onRotateBegin(RotateGestureDetector detector) {
        // Returning true lets the gesture start. Since onRotate returns false, the baseline stays
        // at the begin event and getRotation gives the total since then.
        return true;
    }

    @Override
    public void onRotateEnd(RotateGestureDetector detector) {
    }
}
