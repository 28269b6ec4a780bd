/*
 * Publishes connectivity changes as a stream of ConnectivityState values through one shared
 * subject. Retrofit network errors push OFFLINE and onReconnecting pushes RECONNECTING. Either
 * onResolved or a new subscription to observe triggers a fresh check, which reads the Android
 * ConnectivityManager on the computation scheduler and pushes ONLINE or OFFLINE. A subclass sets
 * the manager.
 */
package co.sytenia.android.activity;

import android.net.ConnectivityManager;

import logging.tree.Logger;

import co.sytenia.android.util.Checks;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subjects.Subject;
import rx.subjects.PublishSubject;

public class ConnectivityMonitor {

    ConnectivityManager connectivityManager;

    // Serialized: states arrive from request, main and computation threads at once, and the
    // debounce downstream loses a state when two overlap.
    private final Subject<ConnectivityState, ConnectivityState> subject =
            PublishSubject.<ConnectivityState>create().toSerialized();

    public ConnectivityMonitor() { }

    /**
     * Starts a fresh state check once a subscriber is attached to the subject, so each subscription
     * receives a current reading.
     */
    public Observable<ConnectivityState> observe() {
        return Observable.create(subscriber -> {
            subject.unsafeSubscribe(subscriber);
            publishState();
        });
    }

    public synchronized void onError(RetrofitError error) {
        // Only NETWORK-kind errors change the state; HTTP, conversion and unexpected errors are
        // ignored here.
        if (RetrofitError.Kind.NETWORK.equals(error.getKind())) {
            Logger.d("Network error");
            subject.onNext(ConnectivityState.OFFLINE);
        }
    }

    public synchronized void onReconnecting() {
        Logger.d("Reconnecting");
        subject.onNext(ConnectivityState.RECONNECTING);
    }

    public synchronized void onResolved() {
        Logger.d("Connectivity error resolved");
        publishState();
    }

    private void publishState() {
        // Runs the check off the caller's thread. The result goes into the subject and any error
        // goes to ConnectivityErrorLogger.
        Observable.create(ConnectivityStatusUpdater.of(this)).subscribeOn(Schedulers.computation())
            .subscribe(StatePublisher.of(subject), ConnectivityErrorLogger.getInstance());
    }

    void publishCurrentState(Subscriber subscriber) {
        subscriber.onNext(isOnline() ? ConnectivityState.ONLINE : ConnectivityState.OFFLINE);
    }

    static void logError(Object logThis) {
        Checks.ignore(logThis);
    }

    protected boolean isOnline() {
        boolean state = false;
        try {
            // A missing manager or no active network throws NullPointerException here. It is
            // caught, so the state stays false and OFFLINE is reported.
            state = connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception ignored) {}
        return state;
    }

}
