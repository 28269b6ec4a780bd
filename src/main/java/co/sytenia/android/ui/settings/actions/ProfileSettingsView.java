/*
 * Display contract the presenter uses to push the loaded user, account and settings data, plus
 * text messages, into the profile settings screen; ProfileSettingsFragment implements it.
 */
package co.sytenia.android.ui.settings.actions;

import co.sytenia.android.model.GeneralSettings;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.PresenterView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface ProfileSettingsView extends PresenterView {
    void showUser(User user);
    void showAccount(GoogleSignInAccount account);
    void showSettings(GeneralSettings settings);
    void showMessage(String text);
}
