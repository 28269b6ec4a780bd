/*
 * Opens the navigation drawer on the launched dashboard and checks what it shows and what each
 * item starts. The test waits for the signed-in user's name, opens the drawer by tapping the
 * content overlay, and drives the slide animation by hand. It then checks that only the current
 * screen's item is bold. Finally it clicks each item through next, which pops the intent from the
 * application shadow; each started intent is consumed by exactly one check.
 */
package co.sytenia.android.ui.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.DashboardSupport;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.ui.mapdashboard.MapDashboardActivity_;
import co.sytenia.android.ui.profile.ProfileActivity_;
import co.sytenia.android.ui.settings.SettingsActivity_;
import co.sytenia.android.ui.settings.SettingsTarget;
import co.sytenia.android.ui.timeline.TimelineListActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DrawerTest extends AppTest {

    @Test
    public void drawerShowsTheUserAndEachItemOpensItsScreen() throws Exception {
        TestApp.signIn("drawer@example.com", "Dag", "Roos");
        Activity activity = TestApp.launch();
        // The drawer header fills in the name asynchronously, so the test waits for "Dag Roos"
        // before interacting.
        TestApp.waitFor(() -> "Dag Roos".equals(DashboardSupport.text(activity.findViewById(R.id.navigation_drawer), R.id.drawer_view_name)));
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.nav_drawer);
        // In this app a tap on the content overlay opens the drawer, as the assertion below
        // requires.
        TestApp.tap(activity.findViewById(R.id.content_overlay));
        for (int frame = 0; frame < 20; frame++) { // the slide runs from draw passes, which Robolectric doesn't make
            // Twenty frames of 50 ms each advance about one second of clock, with computeScroll
            // moving the slide a step each time.
            drawer.computeScroll();
            DashboardSupport.runClock(50);
        }
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        assertTrue(bold(activity, R.id.drawer_view_map)); // the current screen
        assertFalse(bold(activity, R.id.drawer_view_timeline));

        // Each call to next clicks one item and pops the intent that click started, so the checks
        // must stay one click per intent.
        assertEquals(MapDashboardActivity_.class.getName(), next(activity, R.id.drawer_view_map).getComponent().getClassName());
        assertEquals(TimelineListActivity_.class.getName(), next(activity, R.id.drawer_view_timeline).getComponent().getClassName());
        assertEquals(ProfileActivity_.class.getName(), next(activity, R.id.drawer_view_profile).getComponent().getClassName());
        assertEquals(SettingsActivity_.class.getName(), next(activity, R.id.drawer_view_settings).getComponent().getClassName());
        // The help item does not name a component. It must open the help URL string resource with
        // ACTION_VIEW.
        Intent help = next(activity, R.id.drawer_view_message);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(activity.getString(R.string.url_help), help.getDataString());

        // The avatar leads to settings rather than the profile screen, and the "target" extra must
        // be SettingsTarget.PROFILE.
        TestApp.tap(activity.findViewById(R.id.drawer_view_avatar));
        Intent profileSettings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity_.class.getName(), profileSettings.getComponent().getClassName());
        assertEquals(SettingsTarget.PROFILE, profileSettings.getSerializableExtra("target"));
    }

    /**
     * A null typeface counts as not bold. Only a style exactly equal to Typeface.BOLD passes, so
     * BOLD_ITALIC returns false.
     */
    private static boolean bold(Activity activity, int item) {
        Typeface typeface = ((TextView) activity.findViewById(item)).getTypeface();
        return typeface != null && typeface.getStyle() == Typeface.BOLD;
    }

    /**
     * getNextStartedActivity removes the intent it returns and gives null when nothing was
     * started. A click that starts nothing therefore makes the caller's getComponent throw.
     */
    private static Intent next(Activity activity, int item) {
        activity.findViewById(item).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
