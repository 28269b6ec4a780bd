/*
 * Wraps ProfileFragment.openMainSettings as a VoidAction, so bindActions can attach it as the
 * touch-feedback callback of the main settings button.
 */
package co.sytenia.android.ui.profile;

import co.sytenia.android.rx.functions.VoidAction;

final class MainSettingsListener implements VoidAction {

    private final ProfileFragment view;

    private MainSettingsListener(ProfileFragment view) {
        this.view = view;
    }

    public static VoidAction create(ProfileFragment view) {
        return new MainSettingsListener(view);
    }

    @Override
    public void run() {
        view.openMainSettings();
    }
}
