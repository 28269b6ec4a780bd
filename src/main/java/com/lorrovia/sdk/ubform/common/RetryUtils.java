/*
 * Holds the shared Gson setup and helpers for the retry flow. addToRetryQueue stores a payload in
 * RetryQueue and sets an alarm so that the service's PendingIntent fires a few seconds later.
 * getGson is also used by DataHolder and RetryQueue so that Field JSON is read the same way
 * everywhere. getPathFromUri turns a content Uri into a file path through the content resolver.
 */
package com.lorrovia.sdk.ubform.common;

import android.app.AlarmManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;

import com.lorrovia.sdk.ubform.data.Field;
import com.lorrovia.sdk.ubform.net.FeedbackPayload;
import com.lorrovia.sdk.ubform.net.FeedbackSubmitService;

import io.gsonfire.GsonFireBuilder;
import com.google.gson.Gson;

public class RetryUtils {

    /**
     * Built lazily on the first getGson call and reused afterwards.
     */
    private static Gson gson;

    public static Gson getGson() {
        if (gson != null) {
            return gson;
        }

        // The type selector lets lists of the abstract Field type deserialize into concrete
        // subclasses. serializeNulls writes null fields as JSON null instead of leaving them out.
        gson = new GsonFireBuilder().registerTypeSelector(Field.class, Field.getFieldTypeSelector()).createGsonBuilder().serializeNulls().create();
        return gson;
    }

    public static void addToRetryQueue(Context context, FeedbackPayload payload) {
        System.out.println("Add to retry queue: " + payload.getId());

        RetryQueue.getInstance(context).enqueue(payload);

        // The first retry is scheduled 10 seconds after the payload is queued.
        scheduleRetry(context, 10);
    }

    /**
     * The alarm uses elapsed time since boot, so changes to the wall clock do not move it, and
     * WAKEUP wakes the device. For example, seconds = 10 schedules it 10,000 ms from now.
     */
    public static void scheduleRetry(Context context, int seconds) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + seconds * 1000, FeedbackSubmitService.createPendingIntent(context));
    }

    public static String getPathFromUri(Context context, Uri contentUri) {
        // Above API 19 it asks only for the DATA column; on API 19 and below it asks for every
        // column.
        if (Build.VERSION.SDK_INT > 19) {
            String[] projection = {MediaStore.Images.Media.DATA};

            Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
            if (cursor == null) {
                // If the resolver returns no cursor, the Uri's own path is used instead.
                return contentUri.getPath();
            }
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String imgPath = cursor.getString(column_index);
                return imgPath;
            } finally {
                cursor.close();
            }
        } else {
            Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
            if (cursor == null) {
                return contentUri.getPath();
            } else {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String imgPath = cursor.getString(idx);
                cursor.close();
                return imgPath;
            }
        }
    }
}
