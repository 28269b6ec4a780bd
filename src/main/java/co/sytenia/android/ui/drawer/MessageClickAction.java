/*
 * Deferred step that opens the help URL. It goes through dispatchShowMessage because showMessage
 * is private, and it does nothing when no activity is recorded.
 */
package co.sytenia.android.ui.drawer;

import co.sytenia.android.rx.functions.VoidAction;

final class MessageClickAction implements VoidAction {

    private final DrawerView drawer;

    private MessageClickAction(DrawerView drawer) {
        this.drawer = drawer;
    }

    public static VoidAction create(DrawerView on) {
        return new MessageClickAction(on);
    }

    @Override
    public void run() {
        DrawerView.dispatchShowMessage(drawer);
    }
}
