package co.sytenia.android.google.availability;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import logging.tree.a_2;
import co.sytenia.android.activity.BaseTrackerManager;
import co.sytenia.android.permissions.PermissionOptOut;
import co.sytenia.android.ui.core.BaseActivity;
import co.sytenia.android.ui.core.ViewMarker;

/**
 * Blocking screen shown while Play services need fixing. As a ViewMarker, LoginStateChecker never
 * prompts over it. ActivityAvailabilityChecker skips it too.
 */
public class GoogleServicesAvailabilityHandlerActivity  extends BaseActivity implements PermissionOptOut, ViewMarker {

    BaseTrackerManager dispatcher;
    boolean resolvingError;

    @Override
    protected void onStart() {
        a_2.c("onStart");
        super.onStart();
        AvailabilityChecker checker = AvailabilityChecker.forContext(getApplicationContext());
        final int errorCode = checker.getErrorCode();
        // Re-checked on every start, so coming back from the fix flow closes the screen once the
        // services are available.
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
        a_2.c("No more error, bye bye");
        // dispatcher is assigned only in the subclass initialize, so this class must not be
        // started directly.
        dispatcher.dispatch();
        finish();
    }

    protected void showErrorDialog(final int errorCode) {
        // The flag prevents stacked dialogs when onStart runs again while one is showing. It
        // survives recreation through the saved state.
        if (!resolvingError) {
            resolvingError = true;
            a_2.c("Creating dialog");

            ErrorDialogFragment errorDialog = new ErrorDialogFragment ();
            final Bundle args = new Bundle();
            args.putInt(ErrorDialogFragment.ARG_ERROR, errorCode);
            errorDialog.setArguments(args);
            errorDialog.a(f(), ErrorDialogFragment.TAG);
        }else{
            a_2.c("Already showing dialog");
        }
    }

    /**
     * Called from ErrorDialogFragment.onDismiss. The flag is cleared first so showErrorDialog can
     * open a fresh dialog.
     */
    final void onDialogDismissed() {
        resolvingError = false;
        a_2.c("Dialog dismissed");
        AvailabilityChecker checker = AvailabilityChecker.forContext(getApplicationContext());

        if(checker.isAvailable()) {
            onErrorResolved();

        }else{
            a_2.c("Not done yet, re-showing dialog");
            showErrorDialog(checker.getErrorCode());
        }
    }
}
