/*
 * Shared ViewMatcher that accepts only RadioButton instances; it is used with
 * ViewFinder.findAllViews to collect the endpoint radio buttons inside a layout.
 */
package co.sytenia.android.ui.settings.endpoint;

import android.view.View;

import co.sytenia.android.util.ViewMatcher;

final class RadioButtonPredicate implements ViewMatcher {
    private static final RadioButtonPredicate instance = new RadioButtonPredicate();

    private RadioButtonPredicate() {
    }

    public static ViewMatcher getInstance() {
        return instance;
    }

    @Override
    public boolean matches(View p0) {
        return EndpointSettingsFragment.isRadioButton(p0);
    }
}
