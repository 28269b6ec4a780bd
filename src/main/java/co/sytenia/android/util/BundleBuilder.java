/*
 * Fluent wrapper that fills one Bundle through chained putInt calls. getBundle returns that same
 * Bundle, not a copy.
 */
package co.sytenia.android.util;

import android.os.Bundle;

public class BundleBuilder {
    private final Bundle bundle = new Bundle();

    public BundleBuilder putInt(final String key, final int value) {
        bundle.putInt(key, value);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
