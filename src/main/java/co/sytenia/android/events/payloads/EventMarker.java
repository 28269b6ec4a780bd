/*
 * Declares an empty public class with no fields or methods.
 */
package co.sytenia.android.events.payloads;

public class EventMarker {
}
