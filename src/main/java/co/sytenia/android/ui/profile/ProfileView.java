package co.sytenia.android.ui.profile;

import co.sytenia.android.model.Profile;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.View2;

/**
 * Callbacks the presenter invokes with each profile and user it receives.
 */
public interface ProfileView extends View2 {

    void showProfile(Profile profile);
    void showUser(User user);

}
