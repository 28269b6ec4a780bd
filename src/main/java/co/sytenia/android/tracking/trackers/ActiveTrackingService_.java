/*
 * Subclass of ActiveTrackingService that fills its fields from the getInstance calls before
 * creation and gives callers the intent builder.
 */
package co.sytenia.android.tracking.trackers;

import android.content.Context;

import co.sytenia.android.events.ContextEventBus;
import co.sytenia.android.nudge.SingletonNudgeScheduler;
import co.sytenia.android.tracking.trackers.activity.DefaultActivityTracker;
import co.sytenia.android.tracking.trackers.location.AndroidLocationTracker;
import co.sytenia.android.tracking.trackers.motion.AndroidMotionTracker;

public final class ActiveTrackingService_
    extends ActiveTrackingService {


    public static ActiveTrackingServiceBuilder builder(Context context) {
        return new ActiveTrackingServiceBuilder(context);
    }

    private void injectDependencies() {
        // The LocationTracker field is named fitTracker and the MotionTracker field is named
        // locationTracker.
        fitTracker = AndroidLocationTracker.getInstance(this);
        locationTracker = AndroidMotionTracker.getInstance(this);
        activityTracker = DefaultActivityTracker.getInstance(this);
        nudgeManager = SingletonNudgeScheduler.getInstance(this);
        eventBus = ContextEventBus.getInstance(this);
    }

    @Override
    public void onCreate() {
        // Injection must come before super.onCreate(), because the parent registers with eventBus
        // there and the field would still be null.
        injectDependencies();
        super.onCreate();
    }

}
