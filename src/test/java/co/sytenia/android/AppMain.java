package co.sytenia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import co.sytenia.android.testing.TestApp;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): Robolectric creates the application from the manifest and this
 * launches the manifest's launcher activity, with the stand-in server running and the app pointed
 * at it, following the activities the app itself starts, as Android would. It prints the visible
 * texts of the screen it ends on and writes target/screen.png.
 * Options: -Dstart.user=e-mail (a signed-in test user, stored as sign-in stores it),
 * -Dstart.screen=activity class name (another start screen instead of the launcher).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMain {

    @Test
    public void start() throws Exception {
        TestApp.server();
        TestApp.allowFrameworkDrawables();
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            String name = user.substring(0, user.indexOf('@') > 0 ? user.indexOf('@') : user.length());
            TestApp.signIn(user, Character.toUpperCase(name.charAt(0)) + name.substring(1), "Tester");
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String screen = System.getProperty("start.screen", "");
        if (!screen.isEmpty()) {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen);
        }
        Activity activity = null;
        for (int i = 0; intent != null && i < 5; i++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            TestApp.settle(3000);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        System.out.println("=== " + activity.getClass().getName() + " ===");
        System.out.print(TestApp.texts(activity));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + png.getAbsolutePath() + " ===");
    }
}
