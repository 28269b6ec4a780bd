package co.sytenia.android.activity;

import co.sytenia.android.model.Activity;
import co.sytenia.android.model.LocationPoint;

import com.b.a.a.d;

/**
 * Binds one Activity at creation, so every LocationPoint mapped through an instance is attributed
 * to that same activity.
 */
final class LocationPointProcessor implements d {

    private final ActivityRepository service;
    private final Activity activity;

    private LocationPointProcessor(ActivityRepository service, Activity activity) {
        this.service = service;
        this.activity = activity;
    }

    public static d of(ActivityRepository service, Activity activity) {
        return new LocationPointProcessor(service, activity);
    }

    @Override
    public Object apply(Object t) { return service.toLocationRecordFor(activity, (LocationPoint)t); }

}
