/*
 * Shared stateless mapping used in observeTracking. It turns each loaded TrackerPreferences into
 * its trackingEnabled flag through NotificationPresenter.isTrackingEnabled, so the subscriber sees
 * only a Boolean; a null preferences object would throw.
 */
package co.sytenia.android.ui.notification;

import co.sytenia.android.model.TrackerPreferences;

import rx.functions.Func1;

final class TrackerPreferencesMapper implements Func1<TrackerPreferences, Boolean> {
    private static final TrackerPreferencesMapper instance = new TrackerPreferencesMapper();

    private TrackerPreferencesMapper() {
    }

    public static Func1<TrackerPreferences, Boolean> instance() {
        return instance;
    }

    @Override
    public Boolean call(TrackerPreferences prefs) {
        return NotificationPresenter.isTrackingEnabled(prefs);
    }
}
