/*
 * Checked-change listener that SettingsBaseFragment attaches to the switch of a summary switch row
 * whenever that switch is touched. On the next change it passes the row listener, root row and
 * switch to onRowSwitchChecked, which calls the listener with the row view and then removes this
 * listener from the switch.
 */
package co.sytenia.android.ui.settings.rows;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

final class SwitchCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final View.OnClickListener listener;

    private final View view;

    private final SwitchCompat switchView;

    private SwitchCheckChangeListener(View.OnClickListener listener, View view,
            SwitchCompat switchView) {
        this.listener = listener;
        this.view = view;
        this.switchView = switchView;
    }

    public static CompoundButton.OnCheckedChangeListener create(View.OnClickListener listener,
            View view, SwitchCompat switchView) {
        return new SwitchCheckChangeListener(listener, view, switchView);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        SettingsBaseFragment.onRowSwitchCheckedAccess(listener, view, switchView, compoundButton, b);

    }
}
