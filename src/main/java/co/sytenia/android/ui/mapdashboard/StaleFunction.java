/*
 * Filter in loadForLocation that keeps a staleness Boolean when shouldReloadLocations agrees. That
 * also happens when nothing is cached or markers are not loaded.
 */
package co.sytenia.android.ui.mapdashboard;

import rx.functions.Func1;

final class StaleFunction implements Func1 {

    private final ActivityListPresenter presenter;

    private StaleFunction(ActivityListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(ActivityListPresenter presenter) {
        return new StaleFunction(presenter);
    }

    @Override
    public Object call(Object value) {
        return presenter.shouldReloadLocations((Boolean) value);
    }
}
