/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.fitness.data;

/** A recording subscription for one data type. */
public class Subscription {

    private final DataType dataType;

    public Subscription(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() {
        return dataType;
    }

    @Override
    public String toString() {
        return "Subscription{" + dataType + "}";
    }
}
