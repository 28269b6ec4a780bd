/*
 * Concrete presenter that, on creation, fills the inherited fields of ActivityDetailsPresenter
 * with shared service instances obtained from the given context.
 */
package co.sytenia.android.ui.activity.details;

import android.content.Context;

import co.sytenia.android.activity.ActivityServiceImpl;
import co.sytenia.android.activity.GeneralSettingsRepositoryImpl;
import co.sytenia.android.activity.TrackerManager;
import co.sytenia.android.data.preferences.UserAccountManager;

public final class ActivityDetailsPresenterImpl extends ActivityDetailsPresenter {
    private Context context9;

    private ActivityDetailsPresenterImpl(Context context) {
        // Must be assigned before initDependencies, which passes context9 to every getInstance
        // call.
        this.context9 = context;
        initDependencies();
    }

    public static ActivityDetailsPresenterImpl create(Context context) {
        return new ActivityDetailsPresenterImpl(context);
    }

    private void initDependencies() {
        this.activityRepository = ActivityServiceImpl.getInstance(this.context9);
        this.userStore = UserAccountManager.getInstance(this.context9);
        this.trackerManager = TrackerManager.getInstance(this.context9);
        this.settingsRepository = GeneralSettingsRepositoryImpl.getInstance(this.context9);
        // context ends up the same object as context9.
        this.context = this.context9;
    }
}
