package co.sytenia.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import co.sytenia.android.testing.TestApp;
import co.sytenia.android.ui.signup.SignupActivity_;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    @After
    public void reset() {
        TestApp.reset();
    }

    static Activity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    @Test
    public void withoutUserTheLauncherSendsToSignup() throws Exception {
        launch();
        TestApp.settle(500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignupActivity_.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withStoredUserTheDashboardGreetsTheUser() throws Exception {
        TestApp.signIn("ann@example.com", "Ann", "Lee");
        Activity activity = launch();
        TestApp.waitFor(() -> TestApp.texts(activity).contains("Ann"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
