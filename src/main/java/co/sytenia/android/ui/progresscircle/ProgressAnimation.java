/*
 * Animates a ProgressCircleView's sweep angle from the value it shows now to a target taken from a
 * percentage, easing in and out. End-of-run work goes to a ProgressAnimationListener built in the
 * constructor. addCallback and withDuration return the same instance, so calls can be chained
 * before starting. Callbacks must be added before the animation ends, because the listener reads
 * the list at that point.
 */
package co.sytenia.android.ui.progresscircle;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import co.sytenia.android.rx.functions.ValueConsumer;

import java.util.ArrayList;
import java.util.List;

public class ProgressAnimation extends Animation {

    /**
     * Package-visible so ProgressAnimationListener can dispatch these when the animation ends.
     */
    final List<ValueConsumer<Void>> callbacks = new ArrayList<>();
    private final ProgressCircleView progressView;
    private float startAngle;
    private float endAngle;

    public ProgressAnimation(ProgressCircleView progressView, ImageView icon, int percent, int newAngle) {

        this.progressView = progressView;
        // Starts from the angle the view shows now, so a new run continues from where an earlier
        // one stopped.
        startAngle = progressView.getAngle();

        // now calc the angle based on the percentage
        if(percent < 30) {
            // Below 30 percent the sweep scales with integer math: with the default 360, 15
            // percent gives (360 / 30) * 15 = 180, and zero or negative gives 0. At 30 and above
            // the full newAngle is kept.
            if(percent > 0) {
                //determine the angle
                newAngle = (newAngle / 30) * percent;
            } else {
                newAngle = 0;
            }
        }

        endAngle = newAngle;

        setInterpolator(new AccelerateDecelerateInterpolator());

        setAnimationListener(new ProgressAnimationListener(this, percent, progressView, icon));
    }

    public ProgressAnimation(ProgressCircleView progressView, ImageView icon, int percent) {
        this(progressView, icon, percent, 360);
    }

    public ProgressAnimation addCallback(ValueConsumer<Void> callback) {
        callbacks.add(callback);
        return this;
    }

    public ProgressAnimation withDuration(long duration) {
        setDuration(duration);
        return this;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // Linear blend on the eased time: from 90 to 360 at interpolatedTime 0.5 gives 90 + 135 =
        // 225.
        float fraction = (endAngle - startAngle) * interpolatedTime;
        final float resultingAngle = startAngle + fraction;
        progressView.setAngle(resultingAngle);
        // setAngle alone does not redraw, so the view is invalidated on every frame.
        progressView.invalidate();
    }
}
