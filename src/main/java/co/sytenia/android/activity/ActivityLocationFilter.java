package co.sytenia.android.activity;

import co.sytenia.android.model.Activity;

import com.b.a.a.e;

final class ActivityLocationFilter implements e {

    private static final ActivityLocationFilter INSTANCE = new ActivityLocationFilter();

    private ActivityLocationFilter() { }

    public static e getInstance() {
        return INSTANCE;
    }

    /**
     * Accepts only Activity values; a null argument throws instead of being filtered out.
     */
    @Override
    public boolean test(Object t) { return ((Activity)t).hasLocations(); }

}
