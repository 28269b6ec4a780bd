/*
 * Bound service that gives the sync framework the binder of one SyncAdapter. The adapter is static
 * and is created under LOCK in onCreate from the application context. Repeated or concurrent
 * service creations therefore share one adapter, and it outlives onDestroy.
 */
package co.sytenia.android.tracking.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SyncService extends Service {
    private static final Object LOCK = new Object();
    private static SyncAdapter syncAdapter = null;

    @Override
    public void onCreate() {
        super.onCreate();
        logging.tree.Logger.i("Service created");
        synchronized (LOCK) {
            if (syncAdapter == null) {
                // Create sync adapter (with autoInitialize)
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        logging.tree.Logger.i("Service destroyed");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // syncAdapter is set only in onCreate, which Android runs before onBind.
        return syncAdapter.getSyncAdapterBinder();
    }

}
