/*
 * Interpolates integer heights. On each frame passed on by HeightUpdateListener, it writes the
 * value into the view's layout params and requests layout. The view is held weakly, so frames that
 * arrive after the view is collected change nothing.
 */
package co.sytenia.android.util.animation;

import android.animation.ValueAnimator;
import android.view.View;

import java.lang.ref.WeakReference;

public class HeightAnimator extends ValueAnimator {

    private WeakReference<View> viewRef;

    public HeightAnimator(View view, int startHeight, int endHeight) {
        viewRef = new WeakReference<>(view);
        setIntValues(startHeight, endHeight);
        addUpdateListener(HeightUpdateListener.create(this));
    }

    protected void updateHeight(ValueAnimator animator) {
        View view = viewRef.get();
        if (view != null) {
            view.getLayoutParams().height = (int) animator.getAnimatedValue();
            view.requestLayout();
        }
    }
}
