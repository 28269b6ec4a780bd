// Stand-in written for this project: the app starts an SDK under this placeholder name, and no
// such SDK can be had. Written from the app's one caller: starting it does nothing.
package com.vendor.android.sdk.core.init;

import android.content.Context;

public final class Initializer {

    private Initializer() {
    }

    public static void init(Context context) {
    }
}
