/*
 * Presenter that loads one activity from ActivityRepository, keeps it, and saves it again with a
 * new type. changeType mutates and sends the stored activity, so it requires that loadActivity has
 * delivered one first. Results are observed on the Android main thread and passed to the
 * ChangeModeView, with each subscription registered through addSubscription.
 */
package co.sytenia.android.ui.activity.mode;

import logging.tree.Logger;
import co.sytenia.android.activity.ActivityRepository;
import co.sytenia.android.analytics.AnalyticsTracker;
import co.sytenia.android.model.Activity;
import co.sytenia.android.ui.core.BasePresenter;

public class ChangeModePresenter extends BasePresenter<ChangeModeView> {

    ActivityRepository activityService;

    private co.sytenia.android.model.Activity activity;

    public void loadActivity(String activityId) {
        Logger.i("Loading activity: " + activityId);
        addSubscription(
            this.activityService
                .getActivity(activityId)
                .doOnNext(activity -> this.setActivity(activity))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view::showActivity, ChangeModePresenter::logLoadError));
    }

    private void setActivity(co.sytenia.android.model.Activity activity) {
        this.activity = activity;
    }

    static void logLoadError(Throwable error) {
        Logger.e(error,"Could not load activity");
    }

    public void changeType(int type) {
        // The type is written into the stored activity before the update is sent, so it stays
        // changed locally even if the update fails.
        this.activity.type = type;
        addSubscription(
            this.activityService
                .updateActivity(this.activity)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view::onActivityUpdated, view::showUpdateError));
        // The analytics event is sent as soon as the update is started, not when it succeeds.
        AnalyticsTracker.getInstance().sendEvent("activity", "edit", "mode");
    }
}
