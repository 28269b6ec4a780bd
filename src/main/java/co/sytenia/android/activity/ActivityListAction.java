package co.sytenia.android.activity;

import android.location.Location;

import co.sytenia.android.model.Activity;

import java.util.List;

import rx.functions.Action1;

final class ActivityListAction implements Action1<List<Location>> {

    private final ActivityRepository manager;
    private final Activity activity;

    private ActivityListAction(ActivityRepository manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public static Action1<List<Location>> create(ActivityRepository manager, Activity activity) {
        return new ActivityListAction(manager, activity);
    }

    @Override
    public void call(List<Location> locations) {
        manager.saveLocationPoints(activity, locations);
    }

}
