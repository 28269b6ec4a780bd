package com.bratavia.gesture;

/**
 * The listener for receiving notifications when rotation gestures occur.
 * If you only want to listen for a subset it might be easier to
 * extend {@link SimpleRotateGestureListener}.
 */
public interface RotateGestureListener {
    /**
     * Responds to rotation gestures.
     */
    boolean onRotate(RotateGestureDetector detector);

    /**
     * Responds to the beginning of a rotation gesture.
     */
    boolean onRotateBegin(RotateGestureDetector detector);

    /**
     * Responds to the end of a rotation gesture.
     */
    void onRotateEnd(RotateGestureDetector detector);

}
