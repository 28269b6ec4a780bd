/*
 * Exception wrapping a Google API Status. The message is the status code and status message joined
 * by " - ", or "Unknown" for a null status.
 */
package co.sytenia.android.google;

import com.google.android.gms.common.api.Status;

public class ActionFailedException extends GoogleException {

  private final Status status;

  public ActionFailedException(Status status) {
    super(status != null ? String.format("%s - %s", status.getStatusCode(), status.getStatusMessage()) : "Unknown");
    this.status = status;
  }

  @Override
  public boolean isRecoverable() {
      // Recoverable only for a non-null status whose getStatusCode() equals 4.
      return status != null && status.getStatusCode() == 4;
  }
}
