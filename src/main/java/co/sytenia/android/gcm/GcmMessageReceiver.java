package co.sytenia.android.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives the c2dm RECEIVE and REGISTRATION broadcasts and hands each one, with its action and
 * extras, to GcmProcessingService_ while holding a wake lock. The service releases the lock through
 * completeWakefulIntent once it has handled the intent.
 */
public class GcmMessageReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent)
                .setComponent(new ComponentName(context, GcmProcessingService_.class));
        startWakefulService(context, service);
    }
}
