package co.sytenia.android.util.animation;

import android.view.View;

import com.b.a.a.c;

final class TouchListenerConsumer implements c {

    private final View.OnTouchListener listener;

    private TouchListenerConsumer(View.OnTouchListener listener) {
        this.listener = listener;
    }

    public static c create(View.OnTouchListener listener) {
        return new TouchListenerConsumer(listener);
    }

    @Override
    public void a(Object target) {
        // Every target is cast to View, so any other type throws ClassCastException.
        Animations.setTouchListener(listener, (View)target);
    }
}
