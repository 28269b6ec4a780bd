/*
 * Shared, stateless predicate that keeps an Activity only when its hasLocations returns true. An
 * input that is not an Activity fails with ClassCastException.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.Activity;

import com.annimon.stream.function.Predicate;

final class ActivityLocationFilter implements Predicate {

    private static final ActivityLocationFilter INSTANCE = new ActivityLocationFilter();

    private ActivityLocationFilter() { }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object t) { return ((Activity)t).hasLocations(); }

}
