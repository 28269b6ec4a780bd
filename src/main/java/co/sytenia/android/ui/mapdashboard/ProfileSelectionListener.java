package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.model.Profile;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.View2;

/**
 * Gets both the user and the profile that was picked.
 */
public interface ProfileSelectionListener extends View2 {
    void onProfileSelected(User user, Profile profile);
}
