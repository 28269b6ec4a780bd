/*
 * First mapping step in fetchUserLocations. It passes the cached list to filterUserLocations,
 * which returns a new sorted list and drops no entries.
 */
package co.sytenia.android.ui.mapdashboard;

import java.util.List;

import rx.functions.Func1;

final class UserLocationsFilterFunction implements Func1 {

    private final ActivityListPresenter presenter;

    private UserLocationsFilterFunction(ActivityListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(ActivityListPresenter presenter) {
        return new UserLocationsFilterFunction(presenter);
    }

    @Override
    public Object call(Object value) {
        return presenter.filterUserLocations((List) value);
    }
}
