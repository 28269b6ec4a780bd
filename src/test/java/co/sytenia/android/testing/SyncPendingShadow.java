package co.sytenia.android.testing;

import android.accounts.Account;
import android.content.ContentResolver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Gives the host the one sync call Robolectric's ContentResolver shadow lacks: a sync is pending
 * while a request for it is recorded and not cancelled (Robolectric runs no sync adapter).
 * Registered for the whole run in robolectric.properties.
 */
@Implements(ContentResolver.class)
public class SyncPendingShadow extends ShadowContentResolver {

    @Implementation
    protected static boolean isSyncPending(Account account, String authority) {
        Status status = getStatus(account, authority);
        return status != null && status.syncRequests > 0;
    }
}
