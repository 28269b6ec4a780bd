/*
 * fromStatus wraps a Status as an ActionFailedException. isRecoverableError asks
 * ThrowableUtils.findCause for a GoogleException and reports its isRecoverable(), or false when
 * none is found.
 */
package co.sytenia.android.google;

import co.sytenia.android.util.ThrowableUtils;

import com.google.android.gms.common.api.Status;

public class GoogleErrors {

  public static GoogleException fromStatus(Status status) {
    return new ActionFailedException(status);
  }

  public static boolean isRecoverableError(Throwable error) {
    GoogleException googleError =
        (GoogleException) ThrowableUtils.findCause(error, GoogleException.class);
    return googleError != null && googleError.isRecoverable();
  }
}
