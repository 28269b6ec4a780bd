/*
 * Shared stateless mapper that turns each Activity into the value returned by its getCalories(). A
 * non-Activity input throws ClassCastException at the cast.
 */
package co.sytenia.android.ui.timeline;

import com.annimon.stream.function.Function;

import co.sytenia.android.model.Activity;

final class ActivityCaloriesMapper implements Function {
    private static final ActivityCaloriesMapper INSTANCE = new ActivityCaloriesMapper();

    private ActivityCaloriesMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object raw) {
        Activity source = (Activity) raw;
        return source.getCalories();
    }
}
