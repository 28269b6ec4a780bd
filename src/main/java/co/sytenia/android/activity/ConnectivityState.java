/*
 * Values that the connectivity monitor pushes to subscribers of its state stream.
 */
package co.sytenia.android.activity;

public enum ConnectivityState {
    ONLINE, OFFLINE, RECONNECTING;
}
