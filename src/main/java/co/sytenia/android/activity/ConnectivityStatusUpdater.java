/*
 * Observable source for one connectivity check. Each subscription asks the monitor given to of to
 * send its current ONLINE or OFFLINE state to that subscriber.
 */
package co.sytenia.android.activity;

import rx.Subscriber;
import rx.Observable;

final class ConnectivityStatusUpdater implements Observable.OnSubscribe {

    private final ConnectivityMonitor monitor;

    private ConnectivityStatusUpdater(ConnectivityMonitor monitor) {
        this.monitor = monitor;
    }

    public static Observable.OnSubscribe of(ConnectivityMonitor monitor) {
        return new ConnectivityStatusUpdater(monitor);
    }

    @Override
    public void call(Object t) { monitor.publishCurrentState((Subscriber)t); }

}
