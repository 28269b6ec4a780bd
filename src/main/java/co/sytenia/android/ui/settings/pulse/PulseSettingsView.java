package co.sytenia.android.ui.settings.pulse;

import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.View2;

public interface PulseSettingsView extends View2 {
    /**
     * onUserLoaded receives every user the presenter observes; onUserUpdated receives the result
     * of each toggle.
     */
    void onUserLoaded(User user);
    void onUserUpdated(User user);
}
