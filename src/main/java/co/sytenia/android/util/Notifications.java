/*
 * Static helpers around the system NotificationManager. createBuilder supplies the shared icon,
 * accent colour and bundled sound. buildNotification adds a title and text to that builder, and
 * showConfiguredNotification passes it to a caller's Transformer before building and posting.
 * Posting again with the same id replaces that notification, and cancelNotification removes it by
 * id.
 */
package co.sytenia.android.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import co.sytenia.android.R;
import co.sytenia.android.rx.functions.Transformer;

public class Notifications {

    public static void showNotification(Context context, int id, Notification notification) {
        getNotificationManager(context).notify(id, notification);
    }

    public static void showConfiguredNotification(Context context, int id, Transformer<NotificationCompat.Builder, NotificationCompat.Builder> configurator) {
        getNotificationManager(context).notify(id, configurator.apply(createBuilder(context)).build());
    }

    public static NotificationCompat.Builder buildNotification(Context context, String title, String text) {
        return createBuilder(context).setContentTitle(title).setContentText(text);
    }

    public static NotificationCompat.Builder createBuilder(Context context) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_stat_human)
                .setColor(ContextCompat.getColor(context, R.color.human_indigo))
                .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.wisp));
    }

    public static void cancelNotification(Context context, int id) {
        getNotificationManager(context).cancel(id);
    }

    protected static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
