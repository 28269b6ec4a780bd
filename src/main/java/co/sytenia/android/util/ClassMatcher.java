/*
 * ViewMatcher that accepts a view only when it is an instance of the given class or a subclass,
 * checked through ViewFinder.matchesClass.
 */
package co.sytenia.android.util;

import android.view.View;

final class ClassMatcher implements ViewMatcher {
    private final Class clazz;

    private ClassMatcher(Class clazz) {
        this.clazz = clazz;
    }

    public static ViewMatcher create(Class clazz) {
        return new ClassMatcher(clazz);
    }

    @Override public boolean matches(final View view) {
        return ViewFinder.matchesClass(clazz, view);
    }
}
