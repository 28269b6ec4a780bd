/*
 * Action in loadForLocation's doOnNext that logs each staleness Boolean through logStale before
 * the filter decides. It changes no state.
 */
package co.sytenia.android.ui.mapdashboard;

import rx.functions.Action1;

final class StaleConsumer implements Action1 {

    private final ActivityListPresenter presenter;

    private StaleConsumer(ActivityListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ActivityListPresenter presenter) {
        return new StaleConsumer(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.logStale((Boolean) value);
    }
}
