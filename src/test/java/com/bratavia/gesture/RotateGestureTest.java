/*
 * Feeds synthetic two-finger MotionEvents to a rotating view and to a bare RotateGestureDetector.
 * fingers places both pointers 50 px either side of (x, 235) along a line turned by the given
 * angle, so a test moves the pair by changing x and twists it by changing degrees.
 */
package com.bratavia.gesture;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.bratavia.gesture.example.RotatingView;

import co.sytenia.android.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RotateGestureTest extends AppTest {

    /**
     * ACTION_POINTER_DOWN with pointer index 1 packed into the index bits: the second finger
     * landing.
     */
    private static final int POINTER_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    /** Two fingers 100 px apart around (x, 235), their line turned by the given degrees. */
    private static MotionEvent fingers(int action, float x, double degrees) {
        double a = Math.toRadians(degrees);
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            // i = 0 gives -1 and i = 1 gives +1; at 0 degrees and x 160 the fingers sit at (110,
            // 235) and (210, 235).
            at[i].x = (float) (x + (i * 2 - 1) * 50 * Math.cos(a));
            at[i].y = (float) (235 + (i * 2 - 1) * 50 * Math.sin(a));
            at[i].pressure = 1;
        }
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void twoFingersTurnedThirtyDegreesTurnTheViewThirtyDegrees() {
        RotatingView view = new RotatingView(RuntimeEnvironment.getApplication());
        view.onTouchEvent(fingers(POINTER_DOWN, 160, 0));
        // Turns the pair in 10-degree steps up to 30; the 0.5 tolerance below absorbs float error
        // across the steps.
        for (int degrees = 10; degrees <= 30; degrees += 10) {
            view.onTouchEvent(fingers(MotionEvent.ACTION_MOVE, 160, degrees));
        }
        view.onTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160, 30));

        assertEquals(30, view.getRotation(), 0.5);
    }

    @Test
    public void aFingerAtTheScreenEdgeDelaysTheBeginUntilBothAreClear() {
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals.
        int[] begins = {0};
        RotateGestureDetector detector = new RotateGestureDetector(RuntimeEnvironment.getApplication(), new SimpleRotateGestureListener() {
            @Override
            public boolean onRotateBegin(RotateGestureDetector d) {
                begins[0]++;
                return true;
            }
        });
        // At x 52 and 56 the left finger is at x 2 and 6, and no begin fires; the move to 160 puts
        // both fingers clear, and exactly one begin follows.
        detector.onTouchEvent(fingers(POINTER_DOWN, 52, 0));
        detector.onTouchEvent(fingers(MotionEvent.ACTION_MOVE, 56, 0));
        assertEquals(0, begins[0]);

        detector.onTouchEvent(fingers(MotionEvent.ACTION_MOVE, 160, 0));
        assertEquals(1, begins[0]);
    }
}
