package co.sytenia.android.ui.core;

/**
 * Marker interface.
 */
public interface ViewMarker {
}
