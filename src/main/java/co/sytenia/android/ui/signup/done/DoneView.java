package co.sytenia.android.ui.signup.done;

import co.sytenia.android.ui.core.View2;

/**
 * Implemented by DoneFragment. DonePresenter calls onDone once all permissions are granted.
 */
public interface DoneView extends View2 {

    void onDone();

}
