package co.sytenia.android.ui.signup.done;

import co.sytenia.android.ui.core.BaseView;

/**
 * Implemented by DoneFragment. DonePresenter calls onDone once all permissions are granted.
 */
public interface DoneView extends BaseView {

    void onDone();

}
