// Stand-in written for this project: Crashlytics only sends crash reports to its own servers,
// which can't be reached from here. Written from the app's callers: it takes the user id, the log
// lines and the exceptions the app hands it and keeps none of them.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void setUserIdentifier(String identifier) {
    }

    public static void log(int priority, String tag, String msg) {
    }

    public static void logException(Throwable throwable) {
    }
}
