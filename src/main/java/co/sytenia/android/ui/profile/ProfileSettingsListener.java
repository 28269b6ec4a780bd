/*
 * Wraps ProfileFragment.openProfileSettings as a VoidAction, so bindActions can give the avatar
 * and the account settings button one shared callback.
 */
package co.sytenia.android.ui.profile;

import co.sytenia.android.rx.functions.VoidAction;

final class ProfileSettingsListener implements VoidAction {

    private final ProfileFragment view;

    private ProfileSettingsListener(ProfileFragment view) {
        this.view = view;
    }

    public static VoidAction create(ProfileFragment view) {
        return new ProfileSettingsListener(view);
    }

    @Override
    public void run() {
        view.openProfileSettings();
    }
}
