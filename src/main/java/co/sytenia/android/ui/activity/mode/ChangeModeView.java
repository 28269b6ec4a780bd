/*
 * Callbacks the presenter makes to the change-mode screen: showing the loaded activity, and
 * reporting success or failure of a type update.
 */
package co.sytenia.android.ui.activity.mode;

import co.sytenia.android.model.Activity;
import co.sytenia.android.ui.core.PresenterView;

public interface ChangeModeView extends PresenterView {

    void showActivity(co.sytenia.android.model.Activity activity);

    void onActivityUpdated(Activity activity);

    void showUpdateError(Throwable error);

}
