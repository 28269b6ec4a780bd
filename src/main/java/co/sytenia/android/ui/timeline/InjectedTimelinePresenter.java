/*
 * Presenter whose constructor fills the dependency fields inherited from TimelinePresenter. It
 * takes the activity store, settings store, sync manager, refresher and API client from
 * per-context getInstance factories, so building it through create needs only a Context.
 */
package co.sytenia.android.ui.timeline;

import android.content.Context;

import co.sytenia.android.activity.ActivityServiceImpl;
import co.sytenia.android.activity.ConnectivityMonitorImpl;
import co.sytenia.android.activity.GeneralSettingsRepositoryImpl;
import co.sytenia.android.activity.TrackerManager;
import co.sytenia.android.rest.human.HumanApiClient_;

public final class InjectedTimelinePresenter extends TimelinePresenter {
    private Context context;

    private InjectedTimelinePresenter(Context context) {
        this.context = context;
        // markLoaded reads this.context, so it has to run after the assignment above. Otherwise
        // every getInstance call would receive null.
        markLoaded();
    }

    public static InjectedTimelinePresenter create(Context context) {
        return new InjectedTimelinePresenter(context);
    }

    private void markLoaded() {
        this.activityStore = ActivityServiceImpl.getInstance(context);
        this.settingsStore = GeneralSettingsRepositoryImpl.getInstance(context);
        this.syncManager = TrackerManager.getInstance(context);
        this.refresher = ConnectivityMonitorImpl.getInstance(context);
        this.apiClient = HumanApiClient_.getInstance_(context);
    }
}
