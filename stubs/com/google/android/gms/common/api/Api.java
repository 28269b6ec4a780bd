/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.common.api;

/** A Play services API that a {@link GoogleApiClient} is built with. */
public final class Api<O extends Api.ApiOptions> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Options an API is added with. */
    public interface ApiOptions {

        interface HasOptions extends ApiOptions {
        }

        interface NotRequiredOptions extends ApiOptions {
        }

        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }
}
