/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.fitness.request;

/** A request to read fitness history (the app only passes it on). */
public class DataReadRequest {
}
