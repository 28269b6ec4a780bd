/*
 * Success callback that casts each emitted value to TrackerPreferences and hands it to
 * SignupPresenter.onTrackingEnabled; the presenter is captured once through create, as the
 * constructor is private.
 */
package co.sytenia.android.ui.signup;

import co.sytenia.android.model.TrackerPreferences;

import rx.functions.Action1;

final class TrackerPreferencesAction implements Action1 {
    private final SignupPresenter presenter;

    private TrackerPreferencesAction(SignupPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SignupPresenter presenter) {
        return new TrackerPreferencesAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onTrackingEnabled((TrackerPreferences) o);
    }
}
