package co.sytenia.android.google.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognitionResult;

import logging.tree.Logger;
import co.sytenia.android.google.ContextOnSubscribe;
import co.sytenia.android.google.GoogleClientSubscribe;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits activity recognition results, which Google Play Services delivers through a broadcast.
 */
public class ActivityUpdatesObservable extends ContextOnSubscribe {

    /**
     * The action comes from this class's package, so the sending PendingIntent and the receiver's
     * IntentFilter always use the same string.
     */
    private static final String ACTION_DETECTED =
            ActivityUpdatesObservable.class.getPackage().getName() + ".detected";
    private final long intervalMillis;

    /**
     * These hold the state of one subscription at a time. setClient and startUpdates overwrite
     * them, and terminate clears the receiver.
     */
    private GoogleApiClient client;
    private ActivityReceiver receiver;

    @Override
    public void call(final Object o) {
        // The argument must be an x; any other type fails this cast.
        subscribe((Subscriber) o);
    }

    /** Create an observable for activity detection using Google Play Services. */
    public static Observable<ActivityRecognitionResult> create(
            final Context context,
            final long intervalMillis) {

        return Observable
                .create(new ActivityUpdatesObservable(context, intervalMillis))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io());
    }

    protected ActivityUpdatesObservable(final Context context, final long intervalMillis) {
        super(context);
        this.intervalMillis = intervalMillis;
    }

    public void subscribe(final Subscriber<? super ActivityRecognitionResult> subscriber) {
        GoogleClientSubscribe.create(context)
                .doOnNext(SetClientAction.of(this))
                .flatMap(RequestUpdatesFunc.of(this))
                .doOnTerminate(TerminateAction.of(this))
                .subscribe(subscriber);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    final void setClient(final GoogleApiClient client) {
        this.client = client;
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    final void terminate() {
        Logger.i("Terminating");
        // Update removal runs first, and only while client.isConnected() holds, because it needs
        // the client. client.disconnect() is called last for the same reason.
        if (client != null && client.isConnected()) {
            Logger.i("Un-registering activity updates");
            com.google.android.gms.location.ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(client, createPendingIntent());
        } else {
            Logger.w("Could not unregister listener, client already gone");
        }
        if (receiver != null) {
            // Android throws if the receiver is not registered. That case is logged so the client
            // teardown below still runs.
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                Logger.e(e, "Could not unregister receiver");
            }
            // Cleared so that a repeated terminate skips the unregister.
            receiver = null;
        }
        if (client != null && client.isConnected()) {
            client.disconnect();
        }
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    protected Observable<ActivityRecognitionResult> createObservable(final GoogleApiClient client) {
        return Observable
                .create(SubscribeUpdatesAction.of(this, client));
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    void startUpdates(final GoogleApiClient client, final Subscriber<? super ActivityRecognitionResult> subscriber) {
        // register for broadcast
        receiver = new ActivityReceiver(subscriber);
        // The receiver is registered before updates are requested, so a broadcast sent right after
        // the request is not missed.
        context.registerReceiver(receiver, new IntentFilter(ACTION_DETECTED));
        // start listener, get notified via intent
        com.google.android.gms.location.ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(client, intervalMillis, createPendingIntent());
    }

    /**
     * Registration and removal both build the PendingIntent here with the same request code and
     * action, so Android treats them as the same token.
     */
    private PendingIntent createPendingIntent() {
        return PendingIntent.getBroadcast(context, 1234, new Intent(ACTION_DETECTED), 0);
    }
}
