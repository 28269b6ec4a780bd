/*
 * Holder for action rows that sets and reads the row's value text and controls a separate action
 * view, settings_button_action, whose visibility, click listener and text can each be changed on
 * their own.
 */
package co.sytenia.android.ui.settings.rows;

import android.view.View;
import android.widget.TextView;

import co.sytenia.android.R;

public class TextRowHolder extends RowHolder<String> {

    public TextRowHolder(final View view) {
        super(view);
    }

    @Override
    public RowHolder<String> setValue(final String value) {
        ((TextView) this.findView()).setText(value);
        return this;
    }

    /**
     * Converts the view's CharSequence to a String and returns null only when the TextView reports
     * no text.
     */
    public String getValue() {
        TextView textView = (TextView) this.findView();
        CharSequence charSequence = textView.getText();
        return charSequence != null ? charSequence.toString() : null;
    }

    @Override
    public View findView() {
        return view.findViewById(R.id.settings_switch_button);
    }

    public void setActionVisible(final boolean isVisible) {
        // GONE, unlike RowHolder.setVisible, so a hidden action frees its space in the row.
        this.getTextView().setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setActionClickListener(final View.OnClickListener listener) {
        this.getTextView().setOnClickListener(listener);
    }

    public void setActionText(final int id) {
        this.getTextView().setText(id);
    }

    public TextView getTextView() {
        return (TextView) view.findViewById(R.id.settings_button_action);
    }
}
