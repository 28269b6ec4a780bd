package co.sytenia.android.activity;

import android.net.ConnectivityManager;

import logging.tree.a_2;

import co.sytenia.android.util.Checks;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Subscriber;
import rx.g.i;
import rx.h.Subject;
import rx.h.c;

public class ConnectivityMonitor {

    ConnectivityManager connectivityManager;

    private final Subject<ConnectivityState, ConnectivityState> subject = c.j();

    public ConnectivityMonitor() { }

    /**
     * Starts a fresh state check before handing out the subject, so each observe() call triggers a
     * current reading.
     */
    public Observable<ConnectivityState> observe() {
        publishState();
        return subject;
    }

    public synchronized void onError(RetrofitError error) {
        // Only NETWORK errors mark the monitor OFFLINE; HTTP and other error kinds leave the state
        // unchanged.
        if (RetrofitError.Kind.NETWORK.equals(error.getKind())) {
            a_2.b("Network error");
            subject.a(ConnectivityState.OFFLINE);
        }
    }

    public synchronized void onReconnecting() {
        a_2.b("Reconnecting");
        subject.a(ConnectivityState.RECONNECTING);
    }

    /**
     * Does not assume ONLINE; the network is re-checked and may still report OFFLINE.
     */
    public synchronized void onResolved() {
        a_2.b("Connectivity error resolved");
        publishState();
    }

    private void publishState() {
        Observable.a(ConnectivityStatusUpdater.of(this)).b(i.d())
            .a(StatePublisher.of(subject), ConnectivityErrorLogger.getInstance());
    }

    void publishCurrentState(Subscriber subscriber) {
        // Never yields RECONNECTING; that state comes only from onReconnecting.
        subscriber.a(isOnline() ? ConnectivityState.ONLINE : ConnectivityState.OFFLINE);
    }

    static void logError(Object logThis) {
        Checks.ignore(logThis);
    }

    /**
     * Any exception, including a null active network or an unset connectivityManager, reports
     * offline.
     */
    protected boolean isOnline() {
        boolean state = false;
        try {
            state = connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception ignored) {}
        return state;
    }

}
