/*
 * Builds intents that start or stop ActiveTrackingService_, the subclass that injects the
 * service's dependencies, through the ServiceIntentBuilder base.
 */
package co.sytenia.android.tracking.trackers;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public class ActiveTrackingServiceBuilder extends ServiceIntentBuilder<ActiveTrackingServiceBuilder> {

    public ActiveTrackingServiceBuilder(Context context) {
        super(context, ActiveTrackingService_.class);
    }

}
