/*
 * The view contract the presenter drives; showError, which the error consumers call, comes from
 * PresenterView.
 */
package co.sytenia.android.ui.profile;

import co.sytenia.android.model.Profile;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.PresenterView;

public interface ProfileView extends PresenterView {

    void showProfile(Profile profile);
    void showUser(User user);

}
