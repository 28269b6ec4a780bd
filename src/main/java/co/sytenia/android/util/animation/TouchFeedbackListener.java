/*
 * Passes each touch event to Animations.onTouchFeedback together with the view to animate, its
 * resting alpha and the click handler; several touched views may share one instance.
 */
package co.sytenia.android.util.animation;

import android.view.MotionEvent;
import android.view.View;

import co.sytenia.android.rx.functions.VoidAction;

final class TouchFeedbackListener implements View.OnTouchListener {
    private final View view;
    /**
     * Captured at attach time and used as the resting value for both alpha and scale.
     */
    private final float alpha;
    private final VoidAction clickHandler;

    private TouchFeedbackListener(View view, float alpha, VoidAction clickHandler) {
        this.view = view;
        this.alpha = alpha;
        this.clickHandler = clickHandler;
    }

    public static View.OnTouchListener create(View view, float alpha, VoidAction clickHandler) {
        return new TouchFeedbackListener(view, alpha, clickHandler);
    }

    @Override
    public boolean onTouch(View touched, MotionEvent motion) {
        return Animations.onTouchFeedback(view, alpha, clickHandler, touched, motion);
    }
}
