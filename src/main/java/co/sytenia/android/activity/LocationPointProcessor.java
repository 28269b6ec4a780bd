/*
 * Mapping step bound to one Activity. Each LocationPoint it receives is turned into whatever
 * ActivityRepository.toLocationRecordFor returns for that activity and point, so all points in a
 * stream share the same parent activity.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.Activity;
import co.sytenia.android.model.LocationPoint;

import com.annimon.stream.function.Function;

final class LocationPointProcessor implements Function {

    private final ActivityRepository service;
    private final Activity activity;

    private LocationPointProcessor(ActivityRepository service, Activity activity) {
        this.service = service;
        this.activity = activity;
    }

    public static Function of(ActivityRepository service, Activity activity) {
        return new LocationPointProcessor(service, activity);
    }

    @Override
    public Object apply(Object t) { return service.toLocationRecordFor(activity, (LocationPoint)t); }

}
