/*
 * Blocking screen that holds the user until Play services are available. onStart checks the error
 * code and either shows ErrorDialogFragment or finishes. Each dismissal of that dialog returns to
 * onDialogDismissed, which rechecks and shows the dialog again until the check passes.
 * resolvingError keeps at most one dialog open at a time, and back presses are swallowed so the
 * loop cannot be left early.
 */
package co.sytenia.android.google.availability;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import logging.tree.Logger;
import co.sytenia.android.activity.BaseTrackerManager;
import co.sytenia.android.permissions.PermissionOptOut;
import co.sytenia.android.ui.core.BaseActivity;
import co.sytenia.android.ui.core.ViewMarker;

public class GoogleServicesAvailabilityHandlerActivity  extends BaseActivity implements PermissionOptOut, ViewMarker {

    /**
     * Assigned by GoogleServicesAvailabilityHandlerActivity_ during onCreate; onErrorResolved
     * starts it just before finishing.
     */
    BaseTrackerManager dispatcher;
    boolean resolvingError;

    @Override
    protected void onStart() {
        Logger.i("onStart");
        super.onStart();
        AvailabilityChecker checker = AvailabilityChecker.forContext(getApplicationContext());
        final int errorCode = checker.getErrorCode();
        if (errorCode != ConnectionResult.SUCCESS) {
            showErrorDialog(errorCode);
        } else {
            onErrorResolved();
        }
    }

    @Override public void onBackPressed() {
        // do nothing. the user can't go away without resolving the issue
    }

    protected void onErrorResolved() {
        Logger.i("No more error, bye bye");
        dispatcher.start();
        finish();
    }

    protected void showErrorDialog(final int errorCode) {
        // Prevents a second dialog when onStart runs again, after the activity was stopped and
        // restarted, while one is still showing. The flag is cleared only in onDialogDismissed.
        if (!resolvingError) {
            resolvingError = true;
            Logger.i("Creating dialog");

            ErrorDialogFragment errorDialog = new ErrorDialogFragment ();
            final Bundle args = new Bundle();
            args.putInt(ErrorDialogFragment.ARG_ERROR, errorCode);
            errorDialog.setArguments(args);
            errorDialog.show(getSupportFragmentManager(), ErrorDialogFragment.TAG);
        }else{
            Logger.i("Already showing dialog");
        }
    }

    final void onDialogDismissed() {
        // Cleared before the recheck so that showErrorDialog below can open a fresh dialog.
        resolvingError = false;
        Logger.i("Dialog dismissed");
        AvailabilityChecker checker = AvailabilityChecker.forContext(getApplicationContext());

        if(checker.isAvailable()) {
            onErrorResolved();

        }else{
            Logger.i("Not done yet, re-showing dialog");
            showErrorDialog(checker.getErrorCode());
        }
    }
}
