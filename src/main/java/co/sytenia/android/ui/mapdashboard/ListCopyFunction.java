/*
 * Shared Func1 in the activity chain that replaces each list with a sorted copy from copyList
 * before the list moves to the main thread.
 */
package co.sytenia.android.ui.mapdashboard;

import java.util.List;

import rx.functions.Func1;

final class ListCopyFunction implements Func1 {

    private static final ListCopyFunction INSTANCE = new ListCopyFunction();

    private ListCopyFunction() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return ActivityListPresenter.copyList((List) value);
    }
}
