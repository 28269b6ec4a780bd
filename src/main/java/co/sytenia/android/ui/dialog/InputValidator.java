package co.sytenia.android.ui.dialog;

import android.text.Editable;

/**
 * Validates the input text.
 */
public interface InputValidator {

    /**
     * Validate the input.
     * @param text the text to validate.
     * @return whether valid or not.
     */
    boolean validate(Editable text);
}
