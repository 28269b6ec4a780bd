/*
 * Rx callback that receives the loaded list and passes it, with the activity captured at creation,
 * to presenter.showActivityRoute.
 */
package co.sytenia.android.ui.activity.details;

import co.sytenia.android.model.Activity;

import java.util.List;

import rx.functions.Action1;

final class LocationsLoadAction implements Action1 {
    private final ActivityDetailsPresenter presenter;
    private final Activity activity;

    private LocationsLoadAction(ActivityDetailsPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    public static Action1 create(ActivityDetailsPresenter presenter, Activity activity) {
        return new LocationsLoadAction(presenter, activity);
    }

    @Override
    public void call(Object obj) {
        // The list is passed on as a raw List, so its element type is not checked here.
        presenter.showActivityRoute(activity, (List) obj);
    }
}
