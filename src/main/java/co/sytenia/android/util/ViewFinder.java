/*
 * Searches a view hierarchy with a ViewMatcher. findAllViews walks all descendants depth-first,
 * and findChildViews checks only direct children. findView and findViewsByTag build on these with
 * ClassMatcher and TagMatcher.
 */
package co.sytenia.android.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * Allows finding views using complex search strategies.
 */
public class ViewFinder {

    /**
     * Finds all descendant views accepted by the given matcher.
     */
    public static List<View> findAllViews(final ViewGroup rootView,
                                          final ViewMatcher viewMatcher) {
        // Children are checked in index order, and a matching group is added before its own
        // descendants, so the list is in pre-order. The root itself is never tested.
        final List<View> views = new LinkedList<>();
        final int childCount = rootView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = rootView.getChildAt(i);
            if (viewMatcher.matches(view)) {
                views.add(view);
            }
            // Groups are searched whether or not they matched themselves.
            if (view instanceof ViewGroup) {
                views.addAll(findAllViews((ViewGroup) view, viewMatcher));
            }
        }
        return views;
    }

    public static List<View> findChildViews(final ViewGroup rootView,
                                            final ViewMatcher viewMatcher) {
        final List<View> views = new LinkedList<>();
        // Unlike findAllViews, this does not recurse, so grandchildren are never returned.
        final int childCount = rootView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = rootView.getChildAt(i);
            if (viewMatcher.matches(view)) {
                views.add(view);
            }
        }
        return views;
    }

    public static <T extends View> T findView(final ViewGroup rootView,
                                              final Class<T> clazz) {
        final List<View> views = findAllViews(rootView, ClassMatcher.create(clazz));
        // Returns the earliest match in depth-first pre-order, or null when none matches.
        return views != null && views.size() > 0 ? (T) views.get(0) : null;
    }

    static boolean matchesClass(final Class clazz, final View view) {
        return clazz.isInstance(view);
    }

    public static List<View> findViewsByTag(final ViewGroup rootView,
                                            final Object itemId) {
        // Only direct children of the root are checked, not deeper descendants.
        return findChildViews(rootView, TagMatcher.create(itemId));
    }

    static boolean matchesTag(final Object tag,
                              final View view) {
        return hasTag(view, tag);
    }

    public static boolean hasTag(final View view,
                                 final Object itemId) {
        final Object tag = view.getTag();
        // A view without a tag never matches, even when itemId is null.
        return tag != null && tag.equals(itemId);
    }
}
