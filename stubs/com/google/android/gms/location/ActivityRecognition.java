/*
 * Stand-in for Google Play services (not available here), written for this project from the app's
 * callers. No activity detector runs here: the stand-in keeps each registration (callback intent
 * and interval, per app); the results reach the app as the intents it receives, which carry them
 * as described at ActivityRecognitionResult.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ActivityRecognition {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("ActivityRecognition.API");

    public static final ActivityRecognitionApi ActivityRecognitionApi = new Registrations();

    private ActivityRecognition() {
    }

    private static final class Registrations implements ActivityRecognitionApi {

        private final Map<Context, Map<PendingIntent, Long>> registered = new WeakHashMap<>();

        private Map<PendingIntent, Long> of(GoogleApiClient client) {
            Map<PendingIntent, Long> intents = registered.get(client.getContext());
            if (intents == null) {
                intents = new HashMap<>();
                registered.put(client.getContext(), intents);
            }
            return intents;
        }

        @Override
        public synchronized PendingResult<Status> requestActivityUpdates(GoogleApiClient client,
                long detectionIntervalMillis, PendingIntent callbackIntent) {
            of(client).put(callbackIntent, detectionIntervalMillis);
            return new PendingResult<>(new Status(0));
        }

        @Override
        public synchronized PendingResult<Status> removeActivityUpdates(GoogleApiClient client,
                PendingIntent callbackIntent) {
            of(client).remove(callbackIntent);
            return new PendingResult<>(new Status(0));
        }
    }
}
