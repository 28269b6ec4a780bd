package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

import com.b.a.a.e;

/**
 * Stateless shared predicate that keeps items whose isActive is true. A non-Activity item throws
 * ClassCastException.
 */
final class ActiveActivityFilterB implements e {
    private static final ActiveActivityFilterB INSTANCE = new ActiveActivityFilterB();

    private ActiveActivityFilterB() {
    }

    public static e getInstance() {
        return INSTANCE;
    }

    @Override 
    public boolean test(Object item) {
        Activity typed = (Activity) item;
        return typed.isActive();
    }
}
