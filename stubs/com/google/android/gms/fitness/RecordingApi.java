/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

/** Recording subscriptions; the stand-in behind it is described at {@link Fitness}. */
public interface RecordingApi {

    PendingResult<ListSubscriptionsResult> listSubscriptions(GoogleApiClient client);

    PendingResult<Status> subscribe(GoogleApiClient client, DataType dataType);

    PendingResult<Status> unsubscribe(GoogleApiClient client, DataType dataType);
}
