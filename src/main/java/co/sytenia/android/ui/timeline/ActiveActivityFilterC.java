/*
 * Stateless singleton predicate that keeps an activity only when isActive() reports true. Passing
 * anything other than an Activity throws ClassCastException at the cast.
 */
package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

import com.annimon.stream.function.Predicate;

final class ActiveActivityFilterC implements Predicate {
    private static final ActiveActivityFilterC INSTANCE = new ActiveActivityFilterC();

    private ActiveActivityFilterC() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override 
    public boolean test(Object item) {
        Activity typed = (Activity) item;
        return typed.isActive();
    }
}
