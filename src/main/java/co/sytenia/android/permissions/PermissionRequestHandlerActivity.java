/*
 * Overlay activity that stays in front until every required permission is granted. It receives the
 * system's permission result and clears the shared pending flag. It finishes when nothing is
 * missing, and otherwise may ask again through ActivityPermissionHelper.
 */
package co.sytenia.android.permissions;

import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.annimon.stream.Stream;

import logging.tree.Logger;

import co.sytenia.android.R;
import co.sytenia.android.ui.core.BaseActivity;
import co.sytenia.android.ui.core.ViewMarker;

import java.util.Arrays;

public class PermissionRequestHandlerActivity extends BaseActivity implements ViewMarker {

    @Override
    public void onBackPressed() {
        Logger.i("Back pressed");
        Toast.makeText(this, R.string.string_permission_request_overlay_missing_permissions_toast_back_pressed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.i(String.format("On permission result: %s - %s - %s", requestCode,
                permissions != null ? Arrays.toString(permissions) : null,
                grantResults != null ? Arrays.toString(grantResults) : null));

        // The flag is cleared first so the inline re-request below can win tryStartRequest. Each
        // forActivity call builds a new helper, but the flag is static and so stays shared.
        PermissionChecker.forActivity(this).resetRequest();
        if (PermissionChecker.forActivity(this).allPermissionsGranted()) {
            Logger.i("All permissions granted");
            finish();
        } else {
            Logger.i("NOT all permissions granted");
            // With null or empty result arrays no toast is shown, but the condition below still
            // triggers a re-request.
            if(permissions != null && permissions.length > 0) {
                Toast.makeText(this, R.string.string_permission_request_overlay_missing_permissions_toast, Toast.LENGTH_SHORT).show();
            }
            // Inside this activity this re-requests inline instead of opening another overlay. After
            // "don't ask again" the system denies at once, so no inline request follows; the next
            // start of the overlay asks again.
            if (permissions == null || permissions.length == 0 || Stream.of(permissions)
                    .anyMatch(permission -> ActivityCompat.shouldShowRequestPermissionRationale(this, permission))) {
                PermissionChecker.forActivity(this).notifyMissingActivity();
            }
        }
    }
}
