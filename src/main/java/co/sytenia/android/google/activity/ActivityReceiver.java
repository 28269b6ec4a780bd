package co.sytenia.android.google.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;

import rx.Observer;

/**
 * Forwards each activity recognition result carried by a broadcast to the observer.
 * ActivityUpdatesObservable.startUpdates registers it for its detection action, and terminate
 * unregisters it.
 */
class ActivityReceiver extends BroadcastReceiver {

    private final Observer<? super ActivityRecognitionResult> subscriber;

    public ActivityReceiver(final Observer<? super ActivityRecognitionResult> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Intents without a result are dropped silently; this receiver only calls onNext and never
        // completes or errors the observer.
        if (ActivityRecognitionResult.hasResult(intent)) {
            final ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            subscriber.onNext(result);
        }
    }
}
