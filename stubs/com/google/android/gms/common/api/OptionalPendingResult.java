/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.common.api;

/** A {@link PendingResult} whose result may be read at once when it is done. */
public class OptionalPendingResult<R extends Result> extends PendingResult<R> {

    public OptionalPendingResult(R result) {
        super(result);
    }

    public boolean isDone() {
        return true;
    }

    public R get() {
        return result;
    }
}
