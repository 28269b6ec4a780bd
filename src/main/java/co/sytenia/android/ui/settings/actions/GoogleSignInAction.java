/*
 * Turns a ProfileSettingsView into an Rx Action1 for Google sign-in results: create wraps the
 * view, and call hands each GoogleSignInAccount to showAccount for display.
 */
package co.sytenia.android.ui.settings.actions;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import rx.functions.Action1;

final class GoogleSignInAction implements Action1<GoogleSignInAccount> {
    private final ProfileSettingsView presenter;

    private GoogleSignInAction(ProfileSettingsView presenter) {
        this.presenter = presenter;
    }

    public static Action1<GoogleSignInAccount> create(ProfileSettingsView presenter) {
        return new GoogleSignInAction(presenter);
    }

    @Override
    public void call(GoogleSignInAccount account) {
        presenter.showAccount(account);
    }

}
