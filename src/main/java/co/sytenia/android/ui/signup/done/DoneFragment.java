/*
 * Base of the sign-up done screen. It asks for permissions when the button is clicked. Once
 * DonePresenter finds all permissions granted, it tells the parent fragment through DoneListener.
 */
package co.sytenia.android.ui.signup.done;

import android.support.v4.app.Fragment;
import android.widget.Button;

import logging.tree.Logger;
import co.sytenia.android.permissions.PermissionChecker;
import co.sytenia.android.ui.core.BaseFragment;
import co.sytenia.android.ui.core.Presenter;

public class DoneFragment extends BaseFragment implements DoneView {

    /**
     * Set by DoneFragmentImpl during onCreate; createPresenter() returns this field.
     */
    DonePresenter presenter;

    Button button;

    @Override
    public Presenter createPresenter() {
        return getPresenter();
    }

    public DonePresenter getPresenter() {
        return presenter;
    }

    // DoneView

    @Override
    public void onDone() {
        Logger.i("Done");
        // Only a parent that implements DoneListener is told; otherwise the call is only logged.
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof DoneListener) {
            ((DoneListener) parent).onDone();
        }
    }

    // Implementation

    public void openPermissions() {
        PermissionChecker.forFragment(this).notifyMissingActivity();
    }

}
