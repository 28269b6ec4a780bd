/*
 * Drives app launch with Play services availability set through the gms.availability system
 * property and checks which screen results. One code opens
 * GoogleServicesAvailabilityHandlerActivity_. Its ErrorDialogFragment cannot be left with Back,
 * and the activity finishes once the property reports a new code and the dialog is dismissed.
 * Another code only shows a toast naming the code and starts no activity.
 */
package co.sytenia.android.google.availability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import co.sytenia.android.testing.SignupSupport;
import co.sytenia.android.testing.TestApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PlayServicesScreenTest extends SignupSupport {

    @Test
    public void outdatedPlayServicesBlockTheAppUntilFixed() throws Exception {
        TestApp.signIn("gus@example.com", "Gus", "Dale");
        // Set before launch so that the start-up check reads this code.
        System.setProperty("gms.availability", "2");
        TestApp.launch();
        TestApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GoogleServicesAvailabilityHandlerActivity_ screen = Robolectric
                .buildActivity(GoogleServicesAvailabilityHandlerActivity_.class, next).setup().get();
        // Lets the dialog fragment's transaction run before the fragment is looked up by tag.
        TestApp.settle(50);
        ErrorDialogFragment dialog = (ErrorDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(ErrorDialogFragment.TAG);
        assertTrue(dialog.getDialog().isShowing());
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        // Changed before dismissing, so that when the dialog closes the screen sees the new code
        // and finishes.
        System.setProperty("gms.availability", "0");
        dialog.dismiss();
        TestApp.settle(50);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anErrorTheUserCannotFixOnlyShowsItsCode() throws Exception {
        TestApp.signIn("gil@example.com", "Gil", "Dale");
        System.setProperty("gms.availability", "18");
        TestApp.launch();
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Google play services are not available, but cannot be updated automatically. Code: 18",
                ShadowToast.getTextOfLatestToast());
        // No activity was queued, so the toast alone reports this code.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
