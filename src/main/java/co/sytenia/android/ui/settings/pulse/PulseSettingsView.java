/*
 * Callbacks through which the presenter hands the screen a user, once on load and again after each
 * opt-in update.
 */
package co.sytenia.android.ui.settings.pulse;

import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.PresenterView;

public interface PulseSettingsView extends PresenterView {
    void onUserLoaded(User user);
    void onUserUpdated(User user);
}
