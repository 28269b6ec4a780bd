package co.sytenia.android.ui.signup.done;

import android.content.Context;

import logging.tree.Logger;
import co.sytenia.android.permissions.PermissionChecker;
import co.sytenia.android.ui.core.BasePresenter;

public class DonePresenter extends BasePresenter<DoneView> {

    Context context;

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("On Resume");
        // A resume ends the permission dialog (its result reaches no nested fragment here), so
        // the button may ask again.
        PermissionChecker.forContext(context).resetRequest();
        // Checked on every resume, so returning from the permission request finishes the step.
        // Resuming with everything already granted finishes it too.
        if (PermissionChecker.forContext(context).allPermissionsGranted()) {
            this.view.onDone();
        }
    }

}
