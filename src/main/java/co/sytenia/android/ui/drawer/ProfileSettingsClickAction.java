/*
 * First step of the avatar path, run by the avatar's touch feedback. It calls
 * onProfileSettingsClick, which closes the drawer and then runs ProfileSettingsAction.
 */
package co.sytenia.android.ui.drawer;

import co.sytenia.android.rx.functions.VoidAction;

final class ProfileSettingsClickAction implements VoidAction {

    private final DrawerView drawer;

    private ProfileSettingsClickAction(DrawerView drawer) {
        this.drawer = drawer;
    }

    public static VoidAction create(DrawerView on) {
        return new ProfileSettingsClickAction(on);
    }

    @Override
    public void run() {
        drawer.onProfileSettingsClick();
    }
}
