package co.sytenia.android.ui.core.animation;

import android.view.animation.Animation;

/**
 * Animation listener with empty callbacks, so subclasses override only the ones they need.
 */
public abstract class BaseAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
