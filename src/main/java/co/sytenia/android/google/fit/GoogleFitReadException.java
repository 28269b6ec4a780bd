/*
 * Checked exception carrying the Google Fit Status of a failed read; its message is "<unknown>"
 * when the status is null.
 */
package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.Status;

public class GoogleFitReadException extends Exception {
    public final Status status;

    public GoogleFitReadException(Status status) {
        super(status!=null ? status.toString() : "<unknown>");
        this.status = status;
    }
}
