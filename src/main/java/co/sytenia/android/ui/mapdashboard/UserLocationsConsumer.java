/*
 * Subscriber action for the user-locations chain in loadForLocation. Each list goes to
 * onUserLocationsUpdated, which caches it and builds markers once show() has been called.
 */
package co.sytenia.android.ui.mapdashboard;

import java.util.List;

import co.sytenia.android.rest.human.types.UserLocation;

import rx.functions.Action1;

final class UserLocationsConsumer implements Action1 {

    private final ActivityListPresenter presenter;

    private UserLocationsConsumer(ActivityListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ActivityListPresenter presenter) {
        return new UserLocationsConsumer(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.onUserLocationsUpdated((List<UserLocation>) value);
    }
}
