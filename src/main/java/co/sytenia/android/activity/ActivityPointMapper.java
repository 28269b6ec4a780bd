package co.sytenia.android.activity;

import co.sytenia.android.model.Activity;

import com.b.a.a.d;

final class ActivityPointMapper implements d {

    private final ActivityRepository service;

    private ActivityPointMapper(ActivityRepository service) {
        this.service = service;
    }

    public static d of(ActivityRepository service) {
        return new ActivityPointMapper(service);
    }

    /**
     * Bound to the service given to of(); the input must be an Activity, or the cast throws.
     */
    @Override
    public Object apply(Object t) { return service.toLocationRecords((Activity)t); }
}
