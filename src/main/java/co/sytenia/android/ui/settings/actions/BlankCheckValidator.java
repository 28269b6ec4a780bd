/*
 * Stateless singleton input validator: validate passes the dialog's Editable text to
 * StringFormatter.isNotBlank and returns that result. The fragment's first-name dialog adds it
 * through getInstance.
 */
package co.sytenia.android.ui.settings.actions;

import android.text.Editable;

import co.sytenia.android.ui.dialog.InputValidator;
import co.sytenia.android.util.StringFormatter;

final class BlankCheckValidator implements InputValidator {
    private static final BlankCheckValidator INSTANCE = new BlankCheckValidator();

    private BlankCheckValidator() {
    }

    public static InputValidator getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean validate(Editable charSequence) {
        return StringFormatter.isNotBlank((CharSequence) charSequence);
    }
}
