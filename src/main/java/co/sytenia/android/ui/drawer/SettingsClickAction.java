/*
 * Deferred step that starts the settings screen with no target set. onSettingsClick runs it
 * through closeDrawerThen after the drawer begins closing.
 */
package co.sytenia.android.ui.drawer;

import co.sytenia.android.rx.functions.VoidAction;

final class SettingsClickAction implements VoidAction {

    private final DrawerView drawer;

    private SettingsClickAction(DrawerView drawer) {
        this.drawer = drawer;
    }

    public static VoidAction create(DrawerView on) {
        return new SettingsClickAction(on);
    }

    @Override
    public void run() {
        drawer.openSettings();
    }
}
