package co.sytenia.android.ui.activity.mode;

import logging.tree.a_2;
import co.sytenia.android.activity.ActivityRepository;
import co.sytenia.android.analytics.AnalyticsTracker;
import co.sytenia.android.model.Activity;
import co.sytenia.android.ui.core.BasePresenter;

public class ChangeModePresenter extends BasePresenter<ChangeModeView> {

    ActivityRepository activityService;

    private co.sytenia.android.model.Activity activity;

    public void loadActivity(String activityId) {
        a_2.c("Loading activity: " + activityId);
        // The loaded activity is stored before results switch to the main thread, so changeType
        // has an object to modify.
        addSubscription(
            this.activityService
                .getActivity(activityId)
                .b(activity -> this.setActivity(activity))
                .a(rx.a.b.a_2.a())
                .a(view::showActivity, ChangeModePresenter::logLoadError));
    }

    private void setActivity(co.sytenia.android.model.Activity activity) {
        this.activity = activity;
    }

    static void logLoadError(Throwable error) {
        a_2.c(error,"Could not load activity");
    }

    public void changeType(int type) {
        // Requires a successful loadActivity first, or activity is null and this throws. The local
        // copy keeps the new type even if the update fails.
        this.activity.type = type;
        addSubscription(
            this.activityService
                .updateActivity(this.activity)
                .a(rx.a.b.a_2.a())
                .a(view::onActivityUpdated, view::showUpdateError));
        // Sent as soon as the update is requested, whether or not it succeeds.
        AnalyticsTracker.getInstance().sendEvent("activity", "edit", "mode");
    }
}
