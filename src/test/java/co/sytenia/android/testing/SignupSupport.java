package co.sytenia.android.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import co.sytenia.android.R;
import co.sytenia.android.permissions.PermissionChecker;
import co.sytenia.android.ui.signup.SignupActivity_;
import co.sytenia.android.ui.signup.google.GoogleSignInFragmentImpl;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Base of the sign-up and permission tests: opening sign-up and walking its Google step. */
public abstract class SignupSupport extends AppTest {

    protected ActivityController<SignupActivity_> controller;

    /** The pending-request flag is static: a new process starts without a request. */
    @Before
    public void noPermissionRequestPending() {
        PermissionChecker.forContext(RuntimeEnvironment.getApplication()).resetRequest();
    }

    @After
    public void clearSettings() {
        System.clearProperty("gms.account.id");
        System.clearProperty("gms.availability");
    }

    protected static void googleAccount(String email, String name) {
        System.setProperty("gms.account.email", email);
        System.setProperty("gms.account.name", name);
    }

    /** Sign-up on its last page (skipIntro, as the "Sign in required" notification opens it), permission given. */
    protected SignupActivity_ openFormPage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        return open(SignupActivity_.intentBuilder(RuntimeEnvironment.getApplication()).withSkipIntro(true).get());
    }

    protected SignupActivity_ open(Intent intent) {
        controller = Robolectric.buildActivity(SignupActivity_.class, intent).setup();
        TestApp.settle(50);
        return controller.get();
    }

    /** Taps the Google button and answers the account chooser (a null answer: backed out). */
    protected static void signInWithGoogle(SignupActivity_ activity, Intent answer) {
        assertTrue(step(activity) instanceof GoogleSignInFragmentImpl);
        step(activity).getView().findViewById(R.id.sign_in_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, answer != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, answer);
    }

    /** Signs in with Google and waits for the step that follows. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T signInWithGoogle(SignupActivity_ activity, Class<T> next) {
        signInWithGoogle(activity, new Intent());
        TestApp.waitFor(() -> next.isInstance(step(activity)));
        return (T) step(activity);
    }

    /** Answers the last permission request as the system does: the request ends, then its result arrives. */
    protected static void answerPermissions(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        try {
            Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
            dispatch.setAccessible(true);
            dispatch.invoke(activity, request.requestCode, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The step the sign-up page shows. */
    protected static Fragment step(SignupActivity_ activity) {
        Fragment page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f != null && f.getView() != null && f.getView().findViewById(R.id.exchange) != null)
                .findFirst().get();
        return page.getChildFragmentManager().findFragmentById(R.id.exchange);
    }
}
