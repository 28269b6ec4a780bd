/*
 * Shared stream mapper that casts each view to RadioButton; the cast holds because
 * RadioButtonPredicate has already limited the collected views to radio buttons.
 */
package co.sytenia.android.ui.settings.endpoint;

import android.view.View;

import com.annimon.stream.function.Function;

final class RadioButtonCaster implements Function {
    private static final RadioButtonCaster instance = new RadioButtonCaster();

    private RadioButtonCaster() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object p0) {
        return EndpointSettingsFragment.asRadioButton((View) p0);
    }
}
