/*
 * Factory helpers for view animations, plus press feedback for views. attachTouchFeedbackToViews
 * builds one TouchFeedbackListener for the animated view and installs it on every given view
 * through TouchListenerConsumer. That listener calls onTouchFeedback, which shrinks and dims the
 * view on press. On release it restores the view and runs the click handler through
 * ClickAnimationListener once the release animation ends. showButton and hideButton switch
 * clickability, which onTouchFeedback checks, and fade the view in or out.
 */
package co.sytenia.android.util.animation;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import logging.tree.Logger;

import co.sytenia.android.rx.functions.VoidAction;

import com.annimon.stream.Stream;

public class Animations {

    /**
     * From API 21 a cubic path with control points (0.4, 0) and (0.2, 1) is used, and earlier
     * versions fall back to accelerate-decelerate. exitInterpolator uses (1, 1) as the second
     * point instead.
     */
    public static Interpolator enterInterpolator() {
        return Build.VERSION.SDK_INT < 21 ?
               new AccelerateDecelerateInterpolator() :
               new PathInterpolator(0.4f, 0, 0.2f, 1);
    }

    public static Interpolator exitInterpolator() {
        return Build.VERSION.SDK_INT < 21 ?
               new AccelerateDecelerateInterpolator() :
               new PathInterpolator(0.4f, 0, 1, 1);
    }

    public static Animation fadeAnimation(float startAlpha, float endAlpha, long duration) {
        AlphaAnimation alpha = createAlphaAnimation(startAlpha, endAlpha);
        alpha.setDuration(duration);
        alpha.setInterpolator(new AccelerateInterpolator());
        alpha.setFillAfter(true);
        return alpha;
    }

    public static AlphaAnimation createAlphaAnimation(float alpha, float endAlpha) {
        return new AlphaAnimation(alpha, endAlpha);
    }

    public static HeightAnimator createHeightAnimation(View view, int startHeight, int endHeight) {
        // Equal heights count as collapsing. Expanding 0→300 runs 400 ms on the enter curve, and
        // collapsing 300→0 runs 100 ms on the exit curve.
        boolean expanding = startHeight < endHeight;
        HeightAnimator animation = new HeightAnimator(view, startHeight, endHeight);
        animation.setDuration(expanding ? 400 : 100);
        animation.setInterpolator(expanding ? Animations.enterInterpolator() : Animations.exitInterpolator());
        return animation;
    }

    public static AnimationSet createAnimationSet(
            Interpolator interpolator,
            long durationMillis,
            Animation... animations) {
        // Passing true makes every child use the set's interpolator, and the set's duration is
        // applied to the children as well. Fill-after holds the final frame once the set ends.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(interpolator);
        set.setDuration(durationMillis);
        set.setFillAfter(true);
        for(Animation animation : animations) { set.addAnimation(animation); }
        return set;
    }

    public static Animation createSlideAnimation(int deltaY) {
        return new TranslateAnimation(0, 0, 0, deltaY);
    }

    /* ---- Click Action Feedback ---- */

    public static void attachTouchFeedback(View view, VoidAction clickHandler) {
        attachTouchFeedbackToViews(view, clickHandler, view);
    }

    public static void attachTouchFeedbackToViews(View view, VoidAction clickHandler, View... views) {
        // The view's alpha at attach time becomes its resting value; the listener never sees later
        // alpha changes.
        View.OnTouchListener listener =
            TouchFeedbackListener.create(view, view.getAlpha(), clickHandler);
        Stream.of(views).forEach(
            TouchListenerConsumer.create(listener)
        );
    }

    static boolean onTouchFeedback(View view, float alpha, VoidAction clickHandler, View touched, MotionEvent motion) {
        // Returning false for a non-clickable view leaves the touch unconsumed, which is how
        // hideButton turns the feedback off.
        if (!touched.isClickable()) {
            Logger.v("View is not clickable right now: %s", touched);
            return false;
        }

        if (motion.getAction() == MotionEvent.ACTION_DOWN) {
            // On press, over 200 ms, alpha goes from the resting value to 0.4 and scale from the
            // resting alpha to 0.8, pivoting on the centre. With a resting alpha of 1, the view
            // shrinks from 1 to 0.8.
            view.startAnimation(createAnimationSet(
                new BounceInterpolator(), 200,
                createAlphaAnimation(alpha, 0.4f),
                new ScaleAnimation(alpha, 0.8f,
                                   alpha, 0.8f,
                                   view.getWidth() / 2,
                                   view.getHeight() / 2)
            ));
            return true;
        }
        else if (MotionEvent.ACTION_UP == motion.getAction()) {
            // Release reverses the press over 175 ms. The listener attached below fires the click
            // handler only when this animation ends; other actions fall through and are not
            // consumed.
            AnimationSet animation = createAnimationSet(
                new BounceInterpolator(), 175,
                createAlphaAnimation(0.4f, alpha),
                new ScaleAnimation(0.8f, alpha,
                                   0.8f, alpha,
                                   view.getWidth() / 2,
                                   view.getHeight() / 2));

            view.startAnimation(animation);
            animation.setAnimationListener(new ClickAnimationListener(clickHandler));
            return true;
        }
        return false;
    }

    static void setTouchListener(View.OnTouchListener listener, View view) {
        view.setClickable(true);
        view.setOnTouchListener(listener);
    }

    /* ---- Show and Hide Buttons ---- */

    public static void showButton(View preloader, boolean animated) {
        // Restoring clickability turns the touch feedback back on after hideButton; an animated
        // fade takes 200 ms, otherwise 0.
        if(preloader != null) {
            Logger
                .v("Showing button %s - animated %s", preloader, animated);
            preloader.setClickable(true);
            preloader.startAnimation(
                Animations.fadeAnimation(preloader.getAlpha(), 1.0f, animated ? 200 : 0));
        }
        else { Logger.w("No button to show"); }
    }

    public static void showButton(View preloader) {
        showButton(preloader, true);
    }

    public static void hideButton(View preloader, boolean animated) {
        if(preloader != null) {
            Logger.v("Hiding button %s - animated %s", preloader, animated);
            // Hidden buttons stop responding at once, before the 50 ms fade finishes.
            preloader.setClickable(false);
            preloader.startAnimation(
                Animations.fadeAnimation(preloader.getAlpha(), 0.0f, animated ? 50 : 0));
        }
        else { Logger.w("No button to hide"); }
    }

    public static void hideButton(View preloader) {
        hideButton(preloader, true);
    }
}
