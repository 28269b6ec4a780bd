/*
 * Forwards each animation frame to the updateHeight method of its HeightAnimator, which registers
 * this listener on itself in its constructor.
 */
package co.sytenia.android.util.animation;

import android.animation.ValueAnimator;

final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final HeightAnimator owner;

    private HeightUpdateListener(HeightAnimator owner) {
        this.owner = owner;
    }

    public static ValueAnimator.AnimatorUpdateListener create(HeightAnimator owner) {
        return new HeightUpdateListener(owner);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        owner.updateHeight(animator);
    }
}
