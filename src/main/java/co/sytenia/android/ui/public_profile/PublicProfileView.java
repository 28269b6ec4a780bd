/*
 * Callbacks the public profile presenter uses to push the loaded profile, the reaction state and
 * the own-profile flag to the screen.
 */
package co.sytenia.android.ui.public_profile;

import co.sytenia.android.model.Profile;
import co.sytenia.android.ui.core.PresenterView;

public interface PublicProfileView extends PresenterView {

    void showProfile(Profile profile);

    void setReacted(boolean reacted);

    void setOwnProfile(boolean ownProfile);
}
