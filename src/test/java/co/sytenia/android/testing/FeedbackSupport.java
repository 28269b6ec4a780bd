package co.sytenia.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the feedback SDK's form screen and the screens that open it. AppCompat 23.2.1 wraps an
 * activity's resources in TintResources, built with Resources' deprecated constructor, which
 * inflates framework drawables with the system class loader; inside Robolectric's sandbox that
 * loader holds other copies of the framework classes, so a ProgressBar spinner (the form's
 * ProgressDialog, the settings frame) fails to inflate. On a device the system loader is the
 * framework's own, so only the test points the activity's resources at the sandbox's loader.
 */
public final class FeedbackSupport {

    private FeedbackSupport() {
    }

    /** The next activity the app started, built from its intent and run to the visible state. */
    public static <T extends Activity> T next(Class<T> type) {
        return open(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Builds the activity from the intent with its framework drawables inflatable, and shows it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        Resources resources = controller.get().getResources();
        ReflectionHelpers.setField(Resources.class, resources, "mClassLoader", Resources.class.getClassLoader());
        return controller.setup().get();
    }

    /** A finger down and up on the view, as the app's touch-feedback buttons expect. */
    public static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The first view of the type in the tree, shown or not. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text view showing the text, shown or not. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
