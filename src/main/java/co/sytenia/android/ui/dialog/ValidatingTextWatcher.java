/*
 * TextWatcher that re-checks the dialog's input after each edit and sets the positive button to
 * match the validator's verdict.
 */
package co.sytenia.android.ui.dialog;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the positive button only while the validator accepts the input text.
 */
class ValidatingTextWatcher implements TextWatcher {

    final InputDialogBuilder dialog;

    final InputValidator validator;

    ValidatingTextWatcher(InputDialogBuilder builder, InputValidator validator) {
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
        // Runs after every change, deletions included, so the button turns off again once the text
        // stops validating.
        dialog.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(validator.validate(text));
    }
}
