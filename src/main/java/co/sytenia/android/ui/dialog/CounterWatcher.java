/*
 * Runs after each edit of the input field. It refreshes the character counter and enables the
 * positive button only when the validator accepts the text and the length fits within maxLength.
 */
package co.sytenia.android.ui.dialog;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;

class CounterWatcher implements TextWatcher {

    final CounterInputDialogBuilder dialog;

    final InputValidator validator;

    CounterWatcher(CounterInputDialogBuilder builder, InputValidator validator) {
        this.dialog = builder;
        this.validator = validator;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }

    @Override
    public void afterTextChanged(Editable text) {
        int length = text != null ? text.length() : 0;
        // Both checks must pass: with maxLength 10, twelve characters keep the button disabled
        // even if the validator returns true.
        boolean validated = validator.validate(text) && length <= dialog.maxLength;
        dialog.getCounterView().setText(String.format("%s", dialog.maxLength - length));
        dialog.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(validated);
    }
}
