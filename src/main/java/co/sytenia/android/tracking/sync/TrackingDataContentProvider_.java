/*
 * Empty subclass; all behavior is inherited from TrackingDataContentProvider.
 */
package co.sytenia.android.tracking.sync;

public final class TrackingDataContentProvider_
    extends TrackingDataContentProvider
{
}
