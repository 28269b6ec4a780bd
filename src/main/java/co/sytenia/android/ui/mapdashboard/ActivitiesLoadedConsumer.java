/*
 * Rx action that clears the presenter's activities-rendered flag through onActivitiesRendered. It
 * ignores the list it receives, which lets the following onActivitiesUpdated draw the new list.
 */
package co.sytenia.android.ui.mapdashboard;

import java.util.List;

import rx.functions.Action1;

final class ActivitiesLoadedConsumer implements Action1 {

    private final ActivityListPresenter presenter;

    private ActivitiesLoadedConsumer(ActivityListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ActivityListPresenter presenter) {
        return new ActivitiesLoadedConsumer(presenter);
    }

    @Override
    public void call(Object value) {
        // The value must be a List, or the cast throws before the flag is reset.
        presenter.onActivitiesRendered((List) value);
    }
}
