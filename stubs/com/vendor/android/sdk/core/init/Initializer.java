// Stand-in written for this project: the app starts an SDK under this placeholder name, and no
// such SDK can be had. Written from the app's one caller: it records that it ran.
package com.vendor.android.sdk.core.init;

import android.content.Context;

public final class Initializer {
    private static int initCount;

    private Initializer() {
    }

    public static synchronized void init(Context context) {
        initCount++;
    }

    /** How many times init ran. */
    public static synchronized int getInitCount() {
        return initCount;
    }
}
