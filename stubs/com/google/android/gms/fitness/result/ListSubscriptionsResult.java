/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Subscription;

import java.util.List;

/** The active recording subscriptions. */
public class ListSubscriptionsResult implements Result {

    private final List<Subscription> subscriptions;
    private final Status status;

    public ListSubscriptionsResult(List<Subscription> subscriptions, Status status) {
        this.subscriptions = subscriptions;
        this.status = status;
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
