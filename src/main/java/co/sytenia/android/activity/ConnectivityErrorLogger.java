/*
 * Shared error handler for the connectivity state check. Each Throwable is passed to
 * ConnectivityMonitor.logError, so a failed check ends without an unhandled error.
 */
package co.sytenia.android.activity;

import rx.functions.Action1;

final class ConnectivityErrorLogger implements Action1 {

    private static final ConnectivityErrorLogger INSTANCE = new ConnectivityErrorLogger();

    private ConnectivityErrorLogger() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object t) { ConnectivityMonitor.logError((Throwable)t); }

}
