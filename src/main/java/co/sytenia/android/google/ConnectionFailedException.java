/*
 * Carries the ConnectionResult of a failed connection; it is recoverable only when that result's
 * error code is 4.
 */
package co.sytenia.android.google;

import com.google.android.gms.common.ConnectionResult;

public class ConnectionFailedException extends GoogleException {

  public final ConnectionResult result;

  public ConnectionFailedException(ConnectionResult result) {
    this.result = result;
  }

  @Override
  public boolean isRecoverable() {
    return result != null && result.getErrorCode() == 4;
  }
}
