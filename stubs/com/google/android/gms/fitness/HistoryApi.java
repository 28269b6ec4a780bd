/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

/** Fitness history; the stand-in behind it is described at {@link Fitness}. */
public interface HistoryApi {

    PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request);
}
