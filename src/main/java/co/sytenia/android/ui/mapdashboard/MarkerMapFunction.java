/*
 * Func1 step in fetchUserLocations that turns the sorted user-location list into MarkerOptions
 * through toMarkerOptions, keeping the order.
 */
package co.sytenia.android.ui.mapdashboard;

import java.util.List;

import rx.functions.Func1;

final class MarkerMapFunction implements Func1 {

    private final ActivityListPresenter presenter;

    private MarkerMapFunction(ActivityListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(ActivityListPresenter presenter) {
        return new MarkerMapFunction(presenter);
    }

    @Override
    public Object call(Object value) {
        return presenter.toMarkerOptions((List) value);
    }
}
