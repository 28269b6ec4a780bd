package co.sytenia.android.ui.timeline;

import com.b.a.a.d;

import co.sytenia.android.model.Activity;

/**
 * Maps each Activity straight to getCalories. A non-Activity item throws ClassCastException.
 */
final class ActivityCaloriesMapper implements d {
    private static final ActivityCaloriesMapper INSTANCE = new ActivityCaloriesMapper();

    private ActivityCaloriesMapper() {
    }

    public static d getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object raw) {
        Activity source = (Activity) raw;
        return source.getCalories();
    }
}
