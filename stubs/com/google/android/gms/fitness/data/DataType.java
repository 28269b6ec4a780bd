/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.fitness.data;

/** A kind of fitness data, named as in Google Fit. */
public final class DataType {

    public static final DataType TYPE_ACTIVITY_SAMPLE = new DataType("com.google.activity.sample");
    public static final DataType TYPE_LOCATION_SAMPLE = new DataType("com.google.location.sample");

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataType && name.equals(((DataType) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
