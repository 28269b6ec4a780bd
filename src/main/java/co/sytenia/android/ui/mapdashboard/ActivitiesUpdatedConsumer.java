/*
 * Rx subscriber action that hands each loaded activity list to the presenter's
 * onActivitiesUpdated. That method stores the list and draws it only once show() has asked for
 * content.
 */
package co.sytenia.android.ui.mapdashboard;

import java.util.List;

import co.sytenia.android.model.Activity;

import rx.functions.Action1;

final class ActivitiesUpdatedConsumer implements Action1 {

    private final ActivityListPresenter presenter;

    private ActivitiesUpdatedConsumer(ActivityListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ActivityListPresenter presenter) {
        return new ActivitiesUpdatedConsumer(presenter);
    }

    @Override
    public void call(Object value) {
        // Unchecked cast: the element type is not verified here.
        presenter.onActivitiesUpdated((List<Activity>) value);
    }
}
