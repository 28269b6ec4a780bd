/*
 * One-shot checked-change listener armed by a touch on a plain switch row. Its single callback
 * hands the stored listener, row view and switch to onSwitchCheckedOnce, which reports a click on
 * the row and then clears the switch's checked-change listener, so later changes go unreported
 * until the next touch arms a new one.
 */
package co.sytenia.android.ui.settings.rows;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

final class SwitchCheckChangeOnceListener implements CompoundButton.OnCheckedChangeListener {

    private final View.OnClickListener listener;

    private final View view;

    private final SwitchCompat switchView;

    private SwitchCheckChangeOnceListener(View.OnClickListener listener, View view,
            SwitchCompat switchView) {
        this.listener = listener;
        this.view = view;
        this.switchView = switchView;
    }


    public static CompoundButton.OnCheckedChangeListener create(View.OnClickListener listener,
            View view, SwitchCompat switchView) {
        return new SwitchCheckChangeOnceListener(listener, view, switchView);
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        SettingsBaseFragment
                .onSwitchCheckedOnceAccess(listener, view, switchView, compoundButton, b);
    }
}
