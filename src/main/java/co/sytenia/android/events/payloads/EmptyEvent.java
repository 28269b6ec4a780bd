/*
 * Payload-free event type that carries no data beyond its class.
 */
package co.sytenia.android.events.payloads;

public class EmptyEvent {
}
