package co.sytenia.android.google;

/**
 * Options combine freely; only membership is checked, so duplicates add nothing.
 */
public enum ClientOption {

  /**
   * The client is not disconnected when the subscriber unsubscribes
   */
  MANUAL_CLOSE,

  /**
   * The client is built with Google sign-in
   */
  SIGN_IN,

  /**
   * The client is built without the location and fitness apis
   */
  NO_APIS

}
