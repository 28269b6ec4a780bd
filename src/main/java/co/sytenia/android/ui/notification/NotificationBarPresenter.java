/*
 * Builds a NotificationPresenter and fills its inherited syncManager, networkMonitor, loginManager
 * and context fields from lookups on the given context. The constructor is private, so create is
 * the only way to get one, and NotificationBarFragment_ passes it its activity.
 */
package co.sytenia.android.ui.notification;

import android.content.Context;

import co.sytenia.android.activity.AppServices;
import co.sytenia.android.activity.ConnectivityMonitorImpl;
import co.sytenia.android.activity.TrackerManager;

/**
 * Notification presenter with its dependencies looked up from a context.
 */
public final class NotificationBarPresenter extends NotificationPresenter {

    private Context context_;

    private NotificationBarPresenter(Context context) {
        this.context_ = context;
        init();
    }

    public static NotificationBarPresenter create(Context context) {
        return new NotificationBarPresenter(context);
    }

    private void init() {
        syncManager = TrackerManager.getInstance(context_);
        networkMonitor = ConnectivityMonitorImpl.getInstance(context_);
        loginManager = AppServices.redirectToSignup(context_);
        context = context_;
    }
}
