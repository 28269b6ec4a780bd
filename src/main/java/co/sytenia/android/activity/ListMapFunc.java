/*
 * Stateless shared test that returns Checks.isNotNull for a List of UserLocation. Unlike
 * ListTransformFunc, it uses isNotNull rather than isNotEmpty.
 */
package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.UserLocation;
import co.sytenia.android.util.Checks;

import java.util.List;

import rx.functions.Func1;

final class ListMapFunc implements Func1<List<UserLocation>, Boolean> {

    private static final ListMapFunc INSTANCE = new ListMapFunc();

    private ListMapFunc() {

    }

    public static Func1<List<UserLocation>, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(List<UserLocation> list) {
        return Checks.isNotNull(list);
    }

}
