/*
 * Error for a suspended connection. Cause 2 gives "Network Lost", and any other cause gives "Api
 * Disconnected"; it is never recoverable.
 */
package co.sytenia.android.google;

public class ConnectionSuspendedException extends GoogleException {

  public final int reason;

  public ConnectionSuspendedException(int reason) {
    super(reason == 2 ? "Network Lost" : "Api Disconnected");
    this.reason = reason;
  }

  @Override
  public boolean isRecoverable() {
    return false;
  }
}
