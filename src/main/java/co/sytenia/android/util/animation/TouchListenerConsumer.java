/*
 * Installs one shared touch listener on each view streamed in attachTouchFeedbackToViews. The
 * Consumer type is raw, so the target is cast to View.
 */
package co.sytenia.android.util.animation;

import android.view.View;

import com.annimon.stream.function.Consumer;

final class TouchListenerConsumer implements Consumer {

    private final View.OnTouchListener listener;

    private TouchListenerConsumer(View.OnTouchListener listener) {
        this.listener = listener;
    }

    public static Consumer create(View.OnTouchListener listener) {
        return new TouchListenerConsumer(listener);
    }

    @Override
    public void accept(Object target) {
        Animations.setTouchListener(listener, (View)target);
    }
}
