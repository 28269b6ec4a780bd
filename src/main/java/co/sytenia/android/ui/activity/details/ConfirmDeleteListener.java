/*
 * Positive-button handler of the delete dialog: a click forwards the dialog and button to
 * ActivityDetailsActivity.confirmDelete, which deletes the activity that showActivity stored.
 */
package co.sytenia.android.ui.activity.details;

import android.content.DialogInterface;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    private final ActivityDetailsActivity activity;

    private ConfirmDeleteListener(ActivityDetailsActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(ActivityDetailsActivity activity) {
        return new ConfirmDeleteListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.confirmDelete(dialog, which);
    }
}
