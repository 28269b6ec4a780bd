/*
 * Func1 step in fetchUserLocations that splits the marker list, via splitMarkers, into the first
 * ten and the rest before the main-thread hop.
 */
package co.sytenia.android.ui.mapdashboard;

import java.util.List;

import rx.functions.Func1;

final class MarkerSplitFunction implements Func1 {

    private final ActivityListPresenter presenter;

    private MarkerSplitFunction(ActivityListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(ActivityListPresenter presenter) {
        return new MarkerSplitFunction(presenter);
    }

    @Override
    public Object call(Object value) {
        return presenter.splitMarkers((List) value);
    }
}
