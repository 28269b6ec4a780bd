/*
 * List row that implements Checkable by forwarding to its radio button, so the ListView's
 * single-choice state shows as a checked radio. ChangeModeAdapter fills in the public view fields;
 * radio must be set before any Checkable method is called.
 */
package co.sytenia.android.ui.activity.mode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public class ChangeModeListItem extends LinearLayout implements Checkable {

    public ImageView icon;

    public TextView title;

    public TextView subtitle;

    public RadioButton radio;

    public ChangeModeListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean b) {
        this.radio.setChecked(b);
    }

    @Override
    public boolean isChecked() {
        return this.radio.isChecked();
    }

    @Override
    public void toggle() {
        this.setChecked(!this.isChecked());
    }

}
