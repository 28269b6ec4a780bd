package co.sytenia.android.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import co.sytenia.android.R;

public class CounterInputDialogBuilder extends InputDialogBuilder {

    protected CounterInputDialogBuilder(Context context, int maxLength, int themeResId) {
        super(context, themeResId);
        // Assigned after the super constructor has inflated the layout, so it is still zero during
        // inflateContent.
        this.maxLength = maxLength;
    }

    @Override
    public InputDialogBuilder addValidator(InputValidator validator) {
        // Every validator is wrapped in a CounterWatcher, so the length limit and counter apply to
        // each one.
        return addLengthValidator(validator);
    }

    public CounterInputDialogBuilder addLengthValidator(InputValidator validator) {
        getInputField().addTextChangedListener(new CounterWatcher(this, validator));
        return this;
    }

    @Override
    protected View inflateContent(Context context) {
        // counter input dialog layout
        return LayoutInflater.from(context).inflate(R.layout.dialog_input_counter, null);
    }

    @Override
    public AlertDialog show() {
        // The counter is set after super.show() so it reflects any initial text. A limit of 20 with 5
        // characters shows 15, and text past the limit gives a negative count.
        AlertDialog dialog = super.show();
        Editable inputText = getInputField().getText();
        int length = inputText != null ? inputText.length() : 0;
        getCounterView().setText(String.format("%s", maxLength - length));
        return dialog;
    }

    protected TextView getCounterView() {
        return (TextView) getContentView().findViewById(R.id.counter_view);
    }

    final int maxLength;

    /**
     * Creates a builder for a dialog with an input field and a character counter.
     *
     * @param context the context to create a dialog with.
     * @param maxLength the maximum input length in characters.
     * @return the builder, never null.
     */
    public static CounterInputDialogBuilder create(Context context, int maxLength) {
        // dialog theme
        return new CounterInputDialogBuilder(context, maxLength, R.style.AppCompatAlertDialogStyle);
    }
}
