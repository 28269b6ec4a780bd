/*
 * Touch listener used by switch rows with a summary. Every touch event on the switch makes
 * SettingsBaseFragment attach a fresh SwitchCheckChangeListener carrying the row listener and row
 * view. The false result leaves the event to the switch, so it toggles as usual and that toggle is
 * then reported once.
 */
package co.sytenia.android.ui.settings.rows;

import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;

final class SwitchRowTouchListener implements View.OnTouchListener {

    private final SwitchCompat switchView;

    private final View rootView;

    private final View.OnClickListener listener;

    private SwitchRowTouchListener(
            SwitchCompat switchView,
            View.OnClickListener listener,
            View rootView) {

        this.switchView = switchView;
        this.listener = listener;
        this.rootView = rootView;
    }

    public static View.OnTouchListener create(
            SwitchCompat switchView,
            View.OnClickListener listener,
            View rootView) {

        return new SwitchRowTouchListener(switchView, listener, rootView);

    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return SettingsBaseFragment.onRowSwitchTouchAccess(switchView, listener, rootView, view,
                motionEvent);
    }
}
