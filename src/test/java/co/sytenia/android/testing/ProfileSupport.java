package co.sytenia.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

/** Taps on the app's touch-feedback views, for the profile tests. */
public final class ProfileSupport {

    private ProfileSupport() {
    }

    /** A finger down and up on the view; the app's feedback animation runs its handler at its end. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The activity the app started last, built and run to the visible state. */
    public static <T extends Activity> T follow(Class<T> type) {
        android.content.Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("Expected " + type.getName() + " to start, got " + next);
        }
        return org.robolectric.Robolectric.buildActivity(type, next).setup().get();
    }
}
