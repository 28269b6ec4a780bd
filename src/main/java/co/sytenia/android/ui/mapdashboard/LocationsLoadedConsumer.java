/*
 * Action in the user-locations chain's doOnNext. It ignores the list and clears locationsLoaded,
 * so the following fetchUserLocations call is not skipped.
 */
package co.sytenia.android.ui.mapdashboard;

import java.util.List;

import rx.functions.Action1;

final class LocationsLoadedConsumer implements Action1 {

    private final ActivityListPresenter presenter;

    private LocationsLoadedConsumer(ActivityListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ActivityListPresenter presenter) {
        return new LocationsLoadedConsumer(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.onLocationsLoaded((List) value);
    }
}
