/*
 * Checked base for Google API errors; each subclass decides isRecoverable.
 */
package co.sytenia.android.google;

public abstract class GoogleException extends Exception {

  public GoogleException() {
    super();
  }
  public GoogleException(String msg) {
    super(msg);
  }

  public abstract boolean isRecoverable();
}
