/*
 * Deferred action that keeps a toggle button and its activity. bindDrawerToggle hands it to the
 * touch-feedback helper, and when it runs it asks DrawerView.openDrawer to open the drawer.
 */
package co.sytenia.android.ui.drawer;

import android.app.Activity;
import android.view.View;

import co.sytenia.android.rx.functions.VoidAction;

final class DrawerOpenAction implements VoidAction {

    private final View view;
    private final Activity activity;

    private DrawerOpenAction(View view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public static VoidAction create(View forView, Activity forActivity) {
        return new DrawerOpenAction(forView, forActivity);
    }

    @Override
    public void run() {
        DrawerView.openDrawer(view, activity);
    }
}
