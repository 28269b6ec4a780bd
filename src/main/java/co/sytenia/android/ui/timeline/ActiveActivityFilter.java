/*
 * A single shared, stateless predicate that casts its Object argument to Activity and accepts it
 * only when that activity's isActive() returns true.
 */
package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

final class ActiveActivityFilter implements com.annimon.stream.function.Predicate {

    private static final ActiveActivityFilter INSTANCE = new ActiveActivityFilter();

    private ActiveActivityFilter() { }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override public boolean test(final Object activity) {
        return ((Activity)activity).isActive();
    }
}
