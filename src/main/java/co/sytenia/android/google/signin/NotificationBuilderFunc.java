/*
 * Adapts LoginStateChecker.buildNotification to the Transformer interface, so Notifications can
 * pass in a builder and get the configured one back; the input is cast to
 * NotificationCompat.Builder.
 */
package co.sytenia.android.google.signin;

import android.support.v4.app.NotificationCompat;

import co.sytenia.android.rx.functions.Transformer;

final class NotificationBuilderFunc implements Transformer {
    private final LoginStateChecker checker;

    private NotificationBuilderFunc(LoginStateChecker checker) {
        this.checker = checker;
    }

    public static Transformer create(LoginStateChecker checker) {
        return new NotificationBuilderFunc(checker);
    }

    @Override
    public Object apply(Object v) {
        return checker.buildNotification((NotificationCompat.Builder) v);
    }
}
