/*
 * Touch listener for the switch of a plain switch row. On every touch event it asks
 * SettingsBaseFragment to install a new SwitchCheckChangeOnceListener for that switch and row. It
 * returns that call's false result, so the switch still receives the event and flips itself, and
 * the change is reported to the row listener.
 */
package co.sytenia.android.ui.settings.rows;

import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;

final class SwitchFlipTouchListener implements View.OnTouchListener {

    private final SwitchCompat switchView;

    private final View rootView;

    private final View.OnClickListener listener;

    private SwitchFlipTouchListener(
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

        return new SwitchFlipTouchListener(switchView, listener, rootView);

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return SettingsBaseFragment.onSwitchTouchAccess(switchView, listener, rootView, view,
                motionEvent);
    }
}
