/*
 * View contract for DonePresenter, whose onResume calls onDone once all permissions are granted.
 */
package co.sytenia.android.ui.signup.done;

import co.sytenia.android.ui.core.PresenterView;

public interface DoneView extends PresenterView {

    void onDone();

}
