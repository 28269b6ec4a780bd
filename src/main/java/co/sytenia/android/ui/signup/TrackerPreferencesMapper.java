/*
 * Stateless Transformer shared as a single instance; apply casts its input to TrackerPreferences
 * and returns whatever the static SignupPresenter.enableTrackingMode produces for it.
 */
package co.sytenia.android.ui.signup;

import co.sytenia.android.rx.functions.Transformer;
import co.sytenia.android.model.TrackerPreferences;

final class TrackerPreferencesMapper implements Transformer {
    private static final TrackerPreferencesMapper INSTANCE = new TrackerPreferencesMapper();

    private TrackerPreferencesMapper() {
    }

    public static Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return SignupPresenter.enableTrackingMode((TrackerPreferences) o);
    }
}
