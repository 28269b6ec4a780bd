package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.Status;

/**
 * Wraps a Google Fit subscription failure and keeps its Status so callers can inspect it.
 */
public class GoogleFitSubscriptionException extends Exception {
    public final Status status;

    public GoogleFitSubscriptionException(Status status) {
        super(status!=null ? status.toString() : "<none>");
        this.status = status;
    }
}
