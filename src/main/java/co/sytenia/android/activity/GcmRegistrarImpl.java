/*
 * Creates a GcmRegistrar with its context set. Unlike the singleton factories in this package,
 * each create call returns a new object.
 */
package co.sytenia.android.activity;

import android.content.Context;

public final class GcmRegistrarImpl extends GcmRegistrar {

    private Context context3;

    private GcmRegistrarImpl(Context context) {
        this.context3 = context;
        initialize();
    }

    public static GcmRegistrarImpl create(Context context) {
        return new GcmRegistrarImpl(context);
    }

    private void initialize() {
        this.context = context3;
    }
}
