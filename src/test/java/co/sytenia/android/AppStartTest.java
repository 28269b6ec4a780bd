/*
 * Checks that launching the app with no signed-in user starts the signup screen as the next
 * activity.
 */
package co.sytenia.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.ui.signup.SignupActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTest {

    @Test
    public void withoutUserTheLauncherSendsToSignup() throws Exception {
        TestApp.launch();
        // Gives the launch time to start its next activity before the started-activity queue is
        // read. If nothing was started, next is null and getComponent throws.
        TestApp.settle(500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignupActivity_.class.getName(), next.getComponent().getClassName());
    }
}
