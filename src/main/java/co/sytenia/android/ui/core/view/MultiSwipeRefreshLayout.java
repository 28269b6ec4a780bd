package co.sytenia.android.ui.core.view;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import logging.tree.Logger;

/**
 * SwipeRefreshLayout that only triggers swipe refresh when the swipeable children
 * are scrolled to the top of their view.
 */
public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Null until setSwipeableChildren runs or a refresh listener is attached. Entries can be null
     * when an ID had no matching view; canChildScrollUp() skips those.
     */
    private View[] swipeableChildren;

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set the listener to be notified when a refresh is triggered via the swipe gesture.
     */
    @Override
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        // Children set explicitly are kept. Only the direct children present right now are
        // captured, so children added later are not checked.
        if (swipeableChildren == null) {
            // if the swipeable children view IDs have not been set directly, just look at the
            // directly attached subviews
            Logger.i("Swipeable children not set. Finding direct child views and setting those");
            swipeableChildren = findDirectChildren();
        }
    }

    /**
     * Each ID is looked up once, at call time. A view not found yet stays null and is ignored. A
     * second call replaces the whole array.
     */
    public void setSwipeableChildren(int... viewIds) {
        assert viewIds != null;
        swipeableChildren = new View[viewIds.length];
        for (int i = 0; i < viewIds.length; i++) {
            swipeableChildren[i] = findViewById(viewIds[i]);
        }
    }

    /**
     * @return false as soon as a shown swipeable child cannot scroll up, true otherwise.
     */
    @Override
    public boolean canChildScrollUp() {
        // With no children configured, whether null or empty, this returns true.
        if (swipeableChildren != null && swipeableChildren.length > 0) {
            for (View v : swipeableChildren) {
                // Children that are missing or not shown do not affect the result.
                if (v != null && v.isShown()) {
                    if (!canChildScrollUp(v)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * @return Whether it is possible for the child view to scroll up
     */
    private static boolean canChildScrollUp(View v) {
        if (Build.VERSION.SDK_INT >= 14) {
            return ViewCompat.canScrollVertically(v, -1);
        } else {
            if (v instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) v;
                // An empty list counts as at the top. Otherwise it is scrolled if the first
                // visible item is not position 0 or the top child sits above the top padding.
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                // Other views on older platforms are judged only by their scroll offset.
                return v.getScrollY() > 0;
            }
        }
    }

    /**
     * Snapshot of the children at call time; later changes are not reflected.
     */
    private View[] findDirectChildren() {
        final View[] children = new View[getChildCount()];
        for (int i = 0; i < children.length; i++) {
            children[i] = getChildAt(i);
        }
        return children;
    }
}
