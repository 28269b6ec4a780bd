/*
 * Shared stateless input validator that accepts text only when StringFormatter.isNotBlank accepts
 * it. The bio editor registers it so that a blank bio fails validation.
 */
package co.sytenia.android.ui.public_profile;

import android.text.Editable;

import co.sytenia.android.ui.dialog.InputValidator;
import co.sytenia.android.util.StringFormatter;

final class NonBlankEditablePredicate implements InputValidator {

    private static final NonBlankEditablePredicate instance = new NonBlankEditablePredicate();

    private NonBlankEditablePredicate() {
    }

    public static InputValidator getInstance() {
        return instance;
    }

    @Override
    public boolean validate(Editable text) {
        return StringFormatter.isNotBlank(text);
    }
}
