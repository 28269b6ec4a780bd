/*
 * Runs the stored click handler when the animation it is attached to ends; onTouchFeedback
 * attaches it to the release animation, so the click follows the bounce back.
 */
package co.sytenia.android.util.animation;

import android.view.animation.Animation;

import logging.tree.Logger;

import co.sytenia.android.rx.functions.VoidAction;
import co.sytenia.android.ui.core.animation.BaseAnimationListener;

final class ClickAnimationListener extends BaseAnimationListener {

    final VoidAction clickHandler;

    ClickAnimationListener(VoidAction clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Logger.v("Invoking click handler");
        clickHandler.run();
    }

}
