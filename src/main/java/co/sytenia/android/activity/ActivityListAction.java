/*
 * Saves each emitted list of location points against the one Activity fixed at creation, by
 * passing the list and that Activity to the repository's saveLocationPoints.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.LocationPoint;

import co.sytenia.android.model.Activity;

import java.util.List;

import rx.functions.Action1;

final class ActivityListAction implements Action1<List<LocationPoint>> {

    private final ActivityRepository manager;
    private final Activity activity;

    private ActivityListAction(ActivityRepository manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public static Action1<List<LocationPoint>> create(ActivityRepository manager, Activity activity) {
        return new ActivityListAction(manager, activity);
    }

    @Override
    public void call(List<LocationPoint> locations) {
        // The list goes on exactly as received, so an empty or null list reaches
        // saveLocationPoints unchanged.
        manager.saveLocationPoints(activity, locations);
    }

}
