/*
 * Stream filter that keeps the radio buttons other than the clicked view, using isOtherButton.
 * onEndpointSelected uses it both to detect an earlier selection and to pick the buttons to
 * uncheck.
 */
package co.sytenia.android.ui.settings.endpoint;

import android.view.View;
import android.widget.RadioButton;

import com.annimon.stream.function.Predicate;

final class OtherViewRadioPredicate implements Predicate {
    private final View view;

    private OtherViewRadioPredicate(View view) {
        this.view = view;
    }

    public static Predicate create(View checkedView) {
        return new OtherViewRadioPredicate(checkedView);
    }

    @Override
    public boolean test(Object p0) {
        return EndpointSettingsFragment.isOtherButton(view, (RadioButton) p0);
    }
}
