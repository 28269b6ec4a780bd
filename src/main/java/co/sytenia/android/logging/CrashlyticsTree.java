/*
 * Logging tree that logs like DebugTree with the thread name added to the tag and skips messages
 * below a minimum priority. ERROR messages, and their throwables, are also sent to Crashlytics.
 */
package co.sytenia.android.logging;

import android.util.Log;

import logging.tree.DebugTree;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsTree extends DebugTree {

    public final int priority;

    public CrashlyticsTree(int priority) {
        this.priority = priority;
    }

    @Override protected String createStackElementTag(StackTraceElement element) {
        final String tag = super.createStackElementTag(element);
        // For example, on the main thread a tag "Foo" becomes "HUMAN [main] - Foo".
        return String.format("HUMAN [%s] - %s", Thread.currentThread().getName(), tag);
    }

    @Override protected boolean isLoggable(int logLevel) {
        // Inclusive threshold: with Log.WARN, WARN, ERROR and ASSERT pass.
        return logLevel >= priority;
    }

    @Override protected void log(final int priority, String tag, String message, Throwable t) {
        super.log(priority, tag, message, t);
        // This parameter shadows the field; only exactly ERROR is forwarded, so ASSERT messages
        // are not.
        if (priority == Log.ERROR) {
            Crashlytics.log(priority, tag, message);
            if (t != null)
                Crashlytics.logException(t);
        }
    }
}
