package co.sytenia.android.activity;

import co.sytenia.android.model.Activity;

import com.annimon.stream.function.Function;

final class ActivityDataLoader implements Function {

    private final ActivityRepository service;

    private ActivityDataLoader(ActivityRepository service) {
        this.service = service;
    }

    public static Function of(ActivityRepository service) {
        return new ActivityDataLoader(service);
    }

    /**
     * Input must be an Activity; its points come from service.attachLocations for that
     * activity.
     */
    @Override
    public Object apply(Object t) { return service.attachLocations((Activity)t); }

}
