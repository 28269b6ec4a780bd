/*
 * Last step of the avatar path. After closeDrawerThen has begun closing the drawer, it opens
 * settings aimed at the profile target.
 */
package co.sytenia.android.ui.drawer;

import co.sytenia.android.rx.functions.VoidAction;

final class ProfileSettingsAction implements VoidAction {

    private final DrawerView drawer;

    private ProfileSettingsAction(DrawerView drawer) {
        this.drawer = drawer;
    }

    public static VoidAction create(DrawerView on) {
        return new ProfileSettingsAction(on);
    }

    @Override
    public void run() {
        drawer.openProfileSettings();
    }
}
