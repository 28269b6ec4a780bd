/*
 * Func1 used by flatMap in onStart. The availability Boolean goes to checkGooglePlay, which
 * ignores it and returns the last-location observable.
 */
package co.sytenia.android.ui.mapdashboard;

import rx.functions.Func1;

final class ActivityStartFunction implements Func1 {

    private final ActivityListPresenter presenter;

    private ActivityStartFunction(ActivityListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(ActivityListPresenter presenter) {
        return new ActivityStartFunction(presenter);
    }

    @Override
    public Object call(Object value) {
        return presenter.checkGooglePlay((Boolean) value);
    }
}
