/*
 * Checks the overlay that asks for fine location when a signed-in user starts the app without it.
 * openOverlay signs in, revokes the permission and launches the app. It then confirms that the
 * next started activity is PermissionRequestHandlerActivity_, builds it from that intent and waits
 * until it has made a permission request. Tests answer requests with the inherited
 * answerPermissions and set the rationale flag to decide whether a denial leads to another
 * request.
 */
package co.sytenia.android.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import co.sytenia.android.R;
import co.sytenia.android.testing.SignupSupport;
import co.sytenia.android.testing.TestApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class PermissionOverlayTest extends SignupSupport {

    @Test
    public void missingLocationOpensTheOverlayWhichClosesOnceGranted() throws Exception {
        PermissionRequestHandlerActivity_ overlay = openOverlay("pia@example.com");
        ShadowActivity.PermissionsRequest request = shadowOf(overlay).getLastRequestedPermission();
        assertEquals(23, request.requestCode);
        // Granting the request must finish the overlay.
        answerPermissions(overlay, PackageManager.PERMISSION_GRANTED);

        assertTrue(overlay.isFinishing());
    }

    @Test
    public void backAndDenialKeepTheOverlayAndItAsksAgain() throws Exception {
        PermissionRequestHandlerActivity_ overlay = openOverlay("per@example.com");
        // Back only shows a toast, and the overlay is later confirmed still open.
        overlay.onBackPressed();
        assertEquals(overlay.getString(R.string.string_permission_request_overlay_missing_permissions_toast_back_pressed),
                ShadowToast.getTextOfLatestToast());

        // Kept to tell whether the denial below produces a new request object.
        ShadowActivity.PermissionsRequest first = shadowOf(overlay).getLastRequestedPermission();
        // With a rationale to show, a denial must be followed by a fresh request.
        shadowOf(overlay.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        answerPermissions(overlay, PackageManager.PERMISSION_DENIED);
        assertEquals(overlay.getString(R.string.string_permission_request_overlay_missing_permissions_toast),
                ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest second = shadowOf(overlay).getLastRequestedPermission();
        // A different request object shows that a new request was made after the denial.
        assertNotSame(first, second);
        assertFalse(overlay.isFinishing());

        // denied with "don't ask again": the system answers at once, so no inline request follows
        shadowOf(overlay.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        answerPermissions(overlay, PackageManager.PERMISSION_DENIED);
        // The same object as before means no further request was made, and the overlay still does
        // not finish.
        assertSame(second, shadowOf(overlay).getLastRequestedPermission());
        assertFalse(overlay.isFinishing());
    }

    /** A signed-in user whose location permission was revoked starts the app: the gate shows the overlay. */
    private PermissionRequestHandlerActivity_ openOverlay(String email) throws Exception {
        TestApp.signIn(email, "Pia", "Holm");
        // Revoked after sign-in and before launch, so that the start-up check finds the permission
        // missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestApp.launch();
        TestApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionRequestHandlerActivity_.class.getName(), next.getComponent().getClassName());
        PermissionRequestHandlerActivity_ overlay = Robolectric.buildActivity(PermissionRequestHandlerActivity_.class, next)
                .setup().get();
        // setup() alone need not have issued the request yet, so this waits for it before
        // returning.
        TestApp.waitFor(() -> shadowOf(overlay).getLastRequestedPermission() != null);
        return overlay;
    }
}
