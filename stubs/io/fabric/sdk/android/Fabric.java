// Stand-in written for this project: Fabric's real SDK only sends to its own servers, which can't
// be reached from here. Written from the app's callers: it records the kits the app starts.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static Fabric singleton;

    private final List<Kit> kits;

    private Fabric(Kit[] kits) {
        this.kits = new ArrayList<>(Arrays.asList(kits));
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(kits);
        }
        return singleton;
    }

    public static synchronized boolean isInitialized() {
        return singleton != null;
    }

    /** The started kit of the given type, or null. */
    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        if (singleton != null) {
            for (Kit kit : singleton.kits) {
                if (type.isInstance(kit)) {
                    return type.cast(kit);
                }
            }
        }
        return null;
    }
}
