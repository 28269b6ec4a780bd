/*
 * Tests the profile screen reached from the dashboard. Both tests sign in and call openProfile,
 * which waits until the dashboard shows the user's first name, taps its logo and follows to
 * ProfileActivity_. The first test seeds activities on three consecutive days and checks the
 * statistics text. The second checks that each settings button starts SettingsActivity_ with the
 * expected SettingsTarget, popping one started intent per tap.
 */
package co.sytenia.android.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import co.sytenia.android.R;
import co.sytenia.android.model.User;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.ui.settings.SettingsActivity_;
import co.sytenia.android.ui.settings.SettingsTarget;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ProfileTest extends AppTest {

    /** Taps the dashboard's avatar once it greets the user, and follows to the profile screen. */
    private static Activity openProfile(String firstName) throws Exception {
        Activity dashboard = TestApp.launch();
        // Waiting for the first name ensures the dashboard has loaded the user before the logo is
        // tapped.
        TestApp.waitFor(() -> TestApp.texts(dashboard).contains(firstName));
        TestApp.tap(dashboard.findViewById(R.id.logo));
        return TestApp.follow(ProfileActivity_.class);
    }

    @Test
    public void dashboardAvatarOpensMyStatistics() throws Exception {
        User user = TestApp.signIn("stats@example.com", "Stella", "Stat");
        LocalDate today = LocalDate.now();
        TestApp.server().addActivity(user.id, 4, today, 45);
        TestApp.server().addActivity(user.id, 3, today.minusDays(1), 40);
        // Activities on three consecutive days ending today should show a 3 day streak, and their
        // minutes add up to 45 + 40 + 35 = 120.
        TestApp.server().addActivity(user.id, 2, today.minusDays(2), 35);
        Activity profile = openProfile("Stella");

        TestApp.waitFor(() -> TestApp.texts(profile).contains("45 active minutes today"));
        String texts = TestApp.texts(profile);
        // Passing the whole screen text as the message shows what was rendered when a check fails.
        assertTrue(texts, texts.contains("Stella Stat"));
        assertTrue(texts, texts.contains("3 day streak"));
        assertTrue(texts, texts.contains("120 minutes"));
        assertTrue(texts, texts.contains("17 minutes"));
        assertTrue(texts, texts.contains("2 hours"));
        assertTrue(texts, texts.contains("Percentile"));
    }

    @Test
    public void avatarAndSettingsButtonsOpenSettingsAtTheirTargets() throws Exception {
        TestApp.signIn("buttons@example.com", "Bruno", "Button");
        Activity profile = openProfile("Bruno");
        Application app = RuntimeEnvironment.getApplication();

        TestApp.tap(profile.findViewById(R.id.profile_avatarImage));
        // Each getNextStartedActivity pops the intent from the preceding tap. Both the avatar and
        // the profile settings button must target PROFILE.
        assertEquals(SettingsTarget.PROFILE, shadowOf(app).getNextStartedActivity().getSerializableExtra("target"));
        TestApp.tap(profile.findViewById(R.id.profile_profileSettingsButton));
        assertEquals(SettingsTarget.PROFILE, shadowOf(app).getNextStartedActivity().getSerializableExtra("target"));
        TestApp.tap(profile.findViewById(R.id.profile_mainSettingsButton));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity_.class.getName(), main.getComponent().getClassName());
        assertEquals(SettingsTarget.MAIN, main.getSerializableExtra("target"));
    }
}
