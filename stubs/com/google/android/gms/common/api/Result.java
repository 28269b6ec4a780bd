/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.common.api;

/** The outcome of a Play services call. */
public interface Result {

    Status getStatus();
}
