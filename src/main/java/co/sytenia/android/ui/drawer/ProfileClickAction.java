/*
 * Deferred step that starts the profile screen. onProfileClick queues it behind closeDrawerThen,
 * so the drawer begins closing first.
 */
package co.sytenia.android.ui.drawer;

import co.sytenia.android.rx.functions.VoidAction;

final class ProfileClickAction implements VoidAction {

    private final DrawerView drawer;

    private ProfileClickAction(DrawerView drawer) {
        this.drawer = drawer;
    }

    public static VoidAction create(DrawerView on) {
        return new ProfileClickAction(on);
    }

    @Override
    public void run() {
        drawer.openProfile();
    }
}
