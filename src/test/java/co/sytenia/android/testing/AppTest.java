package co.sytenia.android.testing;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the Robolectric tests that run the app: the stand-in server is up before the
 * application makes its first request, and each test leaves no app singletons behind.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    @Before
    public void sandboxDrawableClasses() {
        TestApp.allowFrameworkDrawables();
    }

    @After
    public void resetApp() {
        TestApp.reset();
    }
}
