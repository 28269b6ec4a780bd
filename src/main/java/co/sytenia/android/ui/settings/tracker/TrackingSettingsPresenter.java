package co.sytenia.android.ui.settings.tracker;

import android.content.Context;

import co.sytenia.android.activity.TrackerManager;
import co.sytenia.android.data.preferences.UserAccountManager;
import co.sytenia.android.nudge.SingletonNudgeScheduler;

/**
 * Presenter for the tracking settings, wired with its dependencies from the given context.
 */
public final class TrackingSettingsPresenter extends TrackerSettingsPresenter {
    private Context appContext;

    private TrackingSettingsPresenter(Context appContext) {
        this.appContext = appContext;
        // Runs in the constructor, so the inherited dependencies are set before create returns.
        showFitErrorMessage();
    }

    /**
     * Factory method.
     * @param appContext The context the dependencies are looked up with.
     * @return The TrackingSettingsPresenter.
     */
    public static TrackingSettingsPresenter create(Context appContext) {
        return new TrackingSettingsPresenter(appContext);
    }


    /**
     * Looks up the nudge scheduler, tracker manager and account manager singletons from the stored
     * context and assigns them, along with the context, to the inherited fields.
     */
    private void showFitErrorMessage() {
        nudgeManager = SingletonNudgeScheduler.getInstance(appContext);
        fitService = TrackerManager.getInstance(appContext);
        userRepository = UserAccountManager.getInstance(appContext);
        context = appContext;
    }
}
