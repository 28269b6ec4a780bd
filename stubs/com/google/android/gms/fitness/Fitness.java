/*
 * Stand-in for Google Play services (not available here), written for this project from the app's
 * callers. Google Fit is not rebuilt: the recording subscriptions are kept per app process (per
 * Application instance), and a history read answers with the data held here, which is none.
 */
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class Fitness {

    public static final Api<Api.ApiOptions.NoOptions> RECORDING_API = new Api<>("Fitness.RECORDING_API");
    public static final RecordingApi RecordingApi = new Recording();
    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = new Api<>("Fitness.HISTORY_API");
    public static final HistoryApi HistoryApi =
            (client, request) -> new PendingResult<>(new DataReadResult(new Status(0)));
    public static final Api<Api.ApiOptions.NoOptions> CONFIG_API = new Api<>("Fitness.CONFIG_API");

    private Fitness() {
    }

    private static final class Recording implements RecordingApi {

        private final Map<Context, Set<DataType>> subscribed = new WeakHashMap<>();

        private synchronized Set<DataType> of(GoogleApiClient client) {
            Set<DataType> types = subscribed.get(client.getContext());
            if (types == null) {
                types = new LinkedHashSet<>();
                subscribed.put(client.getContext(), types);
            }
            return types;
        }

        @Override
        public PendingResult<ListSubscriptionsResult> listSubscriptions(GoogleApiClient client) {
            List<Subscription> subscriptions = new ArrayList<>();
            synchronized (this) {
                for (DataType type : of(client)) {
                    subscriptions.add(new Subscription(type));
                }
            }
            return new PendingResult<>(new ListSubscriptionsResult(subscriptions, new Status(0)));
        }

        @Override
        public synchronized PendingResult<Status> subscribe(GoogleApiClient client, DataType dataType) {
            // Subscribing twice to the same type adds nothing and still answers plain success
            // (code 0), unlike Google Fit, which answers with an already-subscribed status.
            of(client).add(dataType);
            return new PendingResult<>(new Status(0));
        }

        @Override
        public synchronized PendingResult<Status> unsubscribe(GoogleApiClient client, DataType dataType) {
            of(client).remove(dataType);
            return new PendingResult<>(new Status(0));
        }
    }
}
