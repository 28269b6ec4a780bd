package co.sytenia.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;

import co.sytenia.android.data.preferences.UserAccountManager;
import co.sytenia.android.model.User;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.HumanServer;

/**
 * What the tests share: the stand-in server on the port the build reserved (started once per JVM
 * and pointed at by the endpoint system properties), a signed-in user stored as sign-in stores it,
 * waiting for the app's background work, and clearing the app's singletons between tests.
 */
public final class TestApp {

    private static HumanServer server;

    private TestApp() {
    }

    public static synchronized HumanServer server() {
        if (server == null) {
            try {
                server = new HumanServer(Integer.getInteger("human.server.port", 0)).start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * Creates the user on the server and stores it as the signed-in account, with the location
     * permission granted and the same Google account signed in, as after sign-up.
     */
    public static User signIn(String email, String firstName, String lastName) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("gms.account.email", email);
        System.setProperty("gms.account.name", firstName + " " + lastName);
        HumanServer.Account account = server().createUser(email, "secret", firstName, lastName);
        User user = new Gson().fromJson(server().userJson(account.id), User.class);
        UserAccountManager.getInstance(RuntimeEnvironment.getApplication()).write(user);
        return user;
    }

    /** Starts the manifest's launcher activity as Android would and runs it to the visible state. */
    public static android.app.Activity launch() throws ClassNotFoundException {
        android.content.Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends android.app.Activity> type = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(android.app.Activity.class);
        return org.robolectric.Robolectric.buildActivity(type, launcher).setup().get();
    }

    /** The activity the app started last, built and run to the visible state. */
    public static <T extends android.app.Activity> T follow(Class<T> type) {
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("Expected " + type.getName() + " to start, got " + next);
        }
        return org.robolectric.Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * A finger down and up on the view, then the clock run past the touch feedback, whose
     * animation runs the view's action when it ends.
     */
    public static void tap(android.view.View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** The visible texts of an activity's view tree, one per line. */
    public static String texts(android.app.Activity activity) {
        StringBuilder out = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectTexts(android.view.View view, StringBuilder out) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            CharSequence text = ((android.widget.TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Runs the main looper with the clock running, so that delayed messages of the app's handler
     * threads (Picasso batches its results 200 ms apart) come due as on a device, waiting for
     * background work until the condition holds. A condition that throws (a row not shown or a
     * value not stored yet) is not met yet. The limit is long: the first screen of a JVM loads and
     * instruments most of the app's classes, which takes a while on a busy machine.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            AssertionError notYet = new AssertionError("Condition not met in time");
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (AssertionError e) {
                notYet = e;
            } catch (Exception e) {
                notYet = new AssertionError(e);
            }
            if (System.currentTimeMillis() > end) {
                throw notYet;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets background work settle for a while, running the main looper meanwhile. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * AppCompat's TintResources builds its Resources without a class loader, so Android falls back
     * to the system class loader, where android-all sits uninstrumented: the framework's progress
     * drawable (AnimationScaleListDrawable, named by class in XML) then loads as a class that is not
     * the sandbox's Drawable. Seeding the inflater's constructor cache with the sandbox class
     * bypasses that lookup.
     */
    public static void allowFrameworkDrawables() {
        try {
            Class<?> type = Class.forName("com.android.internal.graphics.drawable.AnimationScaleListDrawable");
            Map<String, Constructor<? extends Drawable>> cache = ReflectionHelpers.getStaticField(
                    android.graphics.drawable.DrawableInflater.class, "CONSTRUCTOR_MAP");
            cache.put(type.getName(), type.asSubclass(Drawable.class).getConstructor());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops the app's singletons so that the next test's application builds its own. */
    public static void reset() {
        System.clearProperty("gms.account.email");
        System.clearProperty("gms.account.name");
        File root = new File("target/classes");
        clear(root, root);
    }

    private static void clear(File root, File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                clear(root, f);
                continue;
            }
            String path = root.toURI().relativize(f.toURI()).getPath();
            if (!path.endsWith(".class") || !(path.startsWith("co/sytenia/") || path.startsWith("com/lorrovia/"))) {
                continue;
            }
            try {
                Class<?> type = Class.forName(path.substring(0, path.length() - 6).replace('/', '.'), false,
                        TestApp.class.getClassLoader());
                for (Field field : type.getDeclaredFields()) {
                    int m = field.getModifiers();
                    boolean singleton = field.getType() == type || field.getName().toLowerCase().endsWith("instance");
                    if (Modifier.isStatic(m) && !Modifier.isFinal(m) && singleton && !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            } catch (Throwable ignored) {
                // classes that cannot load in this sandbox hold no state
            }
        }
    }
}
