/*
 * When a ProgressAnimation finishes, recolors the circle's stroke and the icon's tint by
 * percentage band. It then hands each registered callback to ScheduleCallbackConsumer. That class
 * posts each callback to the main thread with a short delay instead of running it inline in
 * onAnimationEnd.
 */
package co.sytenia.android.ui.progresscircle;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.animation.Animation;
import android.widget.ImageView;

import co.sytenia.android.R;
import co.sytenia.android.ui.core.animation.BaseAnimationListener;
import co.sytenia.android.rx.functions.ValueConsumer;

import com.annimon.stream.Stream;

class ProgressAnimationListener extends BaseAnimationListener {

    final ProgressAnimation outerAnimation;
    final int percent;
    final ProgressCircleView progressView;
    final ImageView iconView;

    ProgressAnimationListener(ProgressAnimation outerAnimation, int percent, ProgressCircleView progressView, ImageView iconView) {
        this.outerAnimation = outerAnimation;
        this.percent = percent;
        this.progressView = progressView;
        this.iconView = iconView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // set the color of the state
        int color;
        // Holds a color resource id, resolved below into the icon's tint.
        int icon;

        // Bands are checked from the highest down and the first match wins: 95 gives the excited
        // colors and 45 gives sick. Anything under 30, negatives included, gets a white stroke
        // with a dark gray icon.
        if(percent >= 90) {
            color = R.color.st_excited;
            icon = R.color.st_excited;
        } else if(percent >= 60) {
            color = R.color.st_energetic;
            icon = R.color.st_energetic;
        } else if(percent >= 30) {
            color = R.color.st_sick;
            icon = R.color.st_sick;
        } else {
            color = R.color.white;
            icon = R.color.dark_gray;
        }

        this.progressView.setStrokeColor(ContextCompat.getColor(progressView.getContext(), color));
        this.iconView.setColorFilter(ContextCompat.getColor(iconView.getContext(), icon));

        //dispatch callbacks
        Stream.of(outerAnimation.callbacks).forEach(ScheduleCallbackConsumer.getInstance());
    }

    /**
     * Each call builds its own main-looper Handler and posts with a 10 ms delay, so callbacks run
     * on the UI thread after onAnimationEnd has returned.
     */
    static void scheduleCallback(final ValueConsumer callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> runCallback(callback), 10);
    }

    static void runCallback(ValueConsumer callback) {
        // Callbacks get null, matching their Void value type.
        callback.accept(null);
    }
}
