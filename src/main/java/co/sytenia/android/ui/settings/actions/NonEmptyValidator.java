/*
 * Stateless singleton input validator that runs the same StringFormatter.isNotBlank check on the
 * dialog's Editable text as BlankCheckValidator; the fragment's last-name dialog adds it through
 * getInstance.
 */
package co.sytenia.android.ui.settings.actions;

import android.text.Editable;

import co.sytenia.android.ui.dialog.InputValidator;
import co.sytenia.android.util.StringFormatter;

final class NonEmptyValidator implements InputValidator {
    private static final NonEmptyValidator INSTANCE = new NonEmptyValidator();

    private NonEmptyValidator() {
    }

    public static InputValidator getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean validate(Editable charSequence) {
        return StringFormatter.isNotBlank((CharSequence) charSequence);
    }
}
