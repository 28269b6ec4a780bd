/*
 * Forwards a click anywhere on a radio row to SettingsBaseFragment, which toggles the row's
 * RadioButton and then calls the row listener with that button, so tapping the row acts like
 * tapping the button.
 */
package co.sytenia.android.ui.settings.rows;

import android.view.View;
import android.widget.RadioButton;

final class RadioClickListener implements View.OnClickListener {

    private final RadioButton radioButton;

    private final View.OnClickListener listener;

    private RadioClickListener(RadioButton radioButton, View.OnClickListener listener) {
        this.radioButton = radioButton;
        this.listener = listener;
    }

    public static View.OnClickListener create(RadioButton radioButton,
            View.OnClickListener listener) {
        return new RadioClickListener(radioButton, listener);
    }



    @Override
    public void onClick(View view) {
        SettingsBaseFragment.onRadioToggleAccess(radioButton, listener, view);
    }
}
