/*
 * ViewMatcher that accepts a view whose tag is non-null and equals the given object, checked
 * through ViewFinder.matchesTag.
 */
package co.sytenia.android.util;

import android.view.View;

final class TagMatcher implements ViewMatcher {
    private final Object itemId;

    private TagMatcher(final Object itemId) {
        this.itemId = itemId;
    }

    public static ViewMatcher create(final Object itemId) {
        return new TagMatcher(itemId);
    }

    @Override public boolean matches(final View view) {
        return ViewFinder.matchesTag(itemId, view);
    }
}
