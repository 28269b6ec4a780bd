/*
 * Declares a view callback that receives a User together with a Profile when a profile is
 * selected.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.model.Profile;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.PresenterView;

public interface ProfileSelectionListener extends PresenterView {
    void onProfileSelected(User user, Profile profile);
}
