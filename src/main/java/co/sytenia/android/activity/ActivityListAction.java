package co.sytenia.android.activity;

import android.location.Location;

import co.sytenia.android.model.Activity;

import java.util.List;

import rx.b.b_2;

final class ActivityListAction implements b_2<List<Location>> {

    private final ActivityRepository manager;
    private final Activity activity;

    private ActivityListAction(ActivityRepository manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public static b_2<List<Location>> create(ActivityRepository manager, Activity activity) {
        return new ActivityListAction(manager, activity);
    }

    @Override
    public void call(List<Location> locations) {
        manager.saveLocationPoints(activity, locations);
    }

}
