package co.sytenia.android.testing;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.data.preferences.UserAccountManager;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.settings.SettingsActivity_;
import co.sytenia.android.ui.settings.SettingsIntentBuilder;
import co.sytenia.android.ui.settings.SettingsTarget;
import co.sytenia.android.ui.settings.rows.SettingsBaseFragment;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opens the settings screens as the app's own intent builder does and works their rows as a user
 * taps them.
 */
public final class SettingsSupport {

    private SettingsSupport() {
    }

    /**
     * Starts SettingsActivity_ with the intent of its own builder (a null target as the drawer starts
     * it) and runs it until its content screen shows.
     */
    public static SettingsActivity_ open(SettingsTarget target) {
        SettingsIntentBuilder builder = SettingsActivity_.intent(RuntimeEnvironment.getApplication());
        if (target != null) {
            builder.withTarget(target);
        }
        SettingsActivity_ activity = Robolectric.buildActivity(SettingsActivity_.class, builder.get()).setup().get();
        TestApp.waitFor(() -> screen(activity) != null && screen(activity).isResumed());
        return activity;
    }

    /** The settings screen shown in the activity's content container. */
    public static SettingsBaseFragment screen(Activity activity) {
        return (SettingsBaseFragment) ((FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag("CONTENT_FRAGMENT");
    }

    /** The visible view under the activity's root that shows exactly this text. */
    public static TextView text(Activity activity, String label) {
        TextView found = find(activity.getWindow().getDecorView(), label);
        if (found == null) {
            throw new AssertionError("No visible \"" + label + "\" in\n" + TestApp.texts(activity));
        }
        return found;
    }

    /** The settings row (the clickable view or switch row holding the label) that shows this label. */
    public static View row(Activity activity, String label) {
        View view = text(activity, label);
        while (!view.isClickable() && view.findViewById(R.id.settings_switch_button) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the row with this label. */
    public static void tap(Activity activity, String label) {
        row(activity, label).performClick();
        TestApp.waitFor(() -> true);
    }

    /** Flips a row's switch with a finger, as the row only listens to switches touched by hand. */
    public static void flip(Activity activity, String label) {
        View view = row(activity, label).findViewById(R.id.settings_switch_button);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        TestApp.waitFor(() -> true);
    }

    /** The value a row shows beside its label (its switch for switch rows). */
    public static TextView valueOf(Activity activity, String label) {
        return (TextView) row(activity, label).findViewById(R.id.settings_switch_button);
    }

    /** Taps the row with this label and returns the dialog it opens. */
    public static AlertDialog dialogOf(Activity activity, String label) {
        tap(activity, label);
        return latestDialog(label);
    }

    private static AlertDialog latestDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("\"" + label + "\" opened no dialog");
        }
        return (AlertDialog) dialog;
    }

    /** Flips the switch of this row and returns the dialog that asks about it. */
    public static AlertDialog flipForDialog(Activity activity, String label) {
        flip(activity, label);
        return latestDialog(label);
    }

    /** Signs in as TestApp does, with the user an admin on the server and in the stored account. */
    public static User signInAdmin(String email, String firstName, String lastName) {
        User user = TestApp.signIn(email, firstName, lastName);
        TestApp.server().user(user.id).admin = true;
        user.admin = true;
        UserAccountManager.getInstance(RuntimeEnvironment.getApplication()).write(user);
        return user;
    }

    private static TextView find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
