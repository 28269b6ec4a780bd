/*
 * Stateless shared test that returns Checks.isNotEmpty for each list of LocationPoint, using the
 * one INSTANCE from getInstance. ListMapFunc is the isNotNull counterpart for UserLocation lists.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.LocationPoint;
import co.sytenia.android.util.Checks;

import java.util.List;

import rx.functions.Func1;

final class ListTransformFunc implements Func1<List<LocationPoint>, Boolean> {

    private static final ListTransformFunc INSTANCE = new ListTransformFunc();

    private ListTransformFunc() {

    }

    public static Func1<List<LocationPoint>, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(List<LocationPoint> list) {
        return Checks.isNotEmpty(list);
    }

}
