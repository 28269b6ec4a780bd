/*
 * Empty subclass; all behavior is inherited from SyncService.
 */
package co.sytenia.android.tracking.sync;

public final class SyncService_
    extends SyncService
{
}
