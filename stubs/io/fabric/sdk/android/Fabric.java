// Stand-in written for this project: Fabric's real SDK only sends to its own servers, which can't
// be reached from here. Written from the app's callers: it is started once with the app's kits.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Fabric singleton;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        return singleton;
    }
}
