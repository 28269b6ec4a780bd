/*
 * Holder for switch rows that reads and writes the checked state of the row's SwitchCompat.
 */
package co.sytenia.android.ui.settings.rows;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import co.sytenia.android.R;

public class SwitchRowHolder extends RowHolder<Boolean> {

    public SwitchRowHolder(View view) {

        super(view);
    }

    /**
     * A null value fails when unboxed for setChecked. The row listener is not called unless a
     * touch has just armed the switch's checked-change listener.
     */
    @Override
    public RowHolder<Boolean> setValue(final Boolean value) {
        SwitchCompat switchCompat = (SwitchCompat) this.findView();
        switchCompat.setChecked(value);

        return this;

    }

    public Boolean getValue() {
        SwitchCompat switchCompat = (SwitchCompat) this.findView();
        return switchCompat.isChecked();
    }

    @Override
    protected View findView() {
        return view.findViewById(R.id.settings_switch_button);
    }

}
