package com.bratavia.gesture.example;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.bratavia.gesture.RotateGestureDetector;
import com.bratavia.gesture.SimpleRotateGestureListener;

/**
 * Example of the gesture library: a view that hands its touch events to a RotateGestureDetector
 * and turns with a two-finger twist.
 */
public class RotatingView extends View {

    private final RotateGestureDetector detector;

    public RotatingView(Context context) {
        super(context);
        detector = new RotateGestureDetector(context, new SimpleRotateGestureListener() {
            @Override
            public boolean onRotate(RotateGestureDetector d) {
                // getRotation is the turn since the last accepted event; returning true makes this
                // event the next baseline.
                setRotation(getRotation() - d.getRotation());
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
