/*
 * Dialog fragment that shows the Play services error dialog for the code in its arguments. When
 * dismissed, it tells its hosting handler activity so that activity can recheck availability.
 */
package co.sytenia.android.google.availability;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.DialogFragment;

import com.google.android.gms.common.GoogleApiAvailability;

import logging.tree.Logger;

public class ErrorDialogFragment extends DialogFragment {

    final static String ARG_ERROR = "dialog_error";
    final static String TAG = "error_dialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments must carry ARG_ERROR; showErrorDialog in the handler activity sets it
        // before calling show.
        int errorCode = this.getArguments().getInt(ARG_ERROR);
        Logger.i("Creating dialog for error %s", errorCode);
        return GoogleApiAvailability.getInstance().getErrorDialog(
                this.getActivity(),
                errorCode,
                1001);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Logger.i("Dialog#onDismiss");
        FragmentActivity activity = getActivity();
        if(activity != null) {
            // The cast assumes the fragment is only ever hosted by
            // GoogleServicesAvailabilityHandlerActivity; any other host throws ClassCastException.
            // A null activity means the fragment is already detached, so nothing is notified.
            GoogleServicesAvailabilityHandlerActivity handlerActivity =
                    (GoogleServicesAvailabilityHandlerActivity) activity;
            handlerActivity.onDialogDismissed();
        }
    }
}
