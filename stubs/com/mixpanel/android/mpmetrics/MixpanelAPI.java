// Stand-in written for this project: Mixpanel only sends to its own servers, which can't be
// reached from here. Written from the app's callers: one instance per project token records the
// identity, events, flushes and people properties the app hands it, for a test to read.
package com.mixpanel.android.mpmetrics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MixpanelAPI {
    private static final Map<String, MixpanelAPI> instances = new HashMap<>();

    private final People people = new People();
    private final List<String> events = new ArrayList<>();
    private String distinctId;
    private int flushedEventCount;

    private MixpanelAPI() {
    }

    public static MixpanelAPI getInstance(Context context, String token) {
        synchronized (instances) {
            MixpanelAPI instance = instances.get(token);
            if (instance == null) {
                instance = new MixpanelAPI();
                instances.put(token, instance);
            }
            return instance;
        }
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public synchronized String getDistinctId() {
        return distinctId;
    }

    public synchronized void track(String eventName) {
        events.add(eventName);
    }

    /** Every event tracked so far, in order. */
    public synchronized List<String> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    /** Marks every event tracked so far as sent. */
    public synchronized void flush() {
        flushedEventCount = events.size();
    }

    /** How many of the tracked events the last flush covered. */
    public synchronized int getFlushedEventCount() {
        return flushedEventCount;
    }

    public People getPeople() {
        return people;
    }

    public static class People {
        private final Map<String, Object> properties = new LinkedHashMap<>();
        private String distinctId;
        private String pushRegistrationId;
        private Activity notificationActivity;

        People() {
        }

        public synchronized void identify(String distinctId) {
            this.distinctId = distinctId;
        }

        public synchronized String getDistinctId() {
            return distinctId;
        }

        public synchronized void set(String property, Object value) {
            properties.put(property, value);
        }

        public synchronized Map<String, Object> getProperties() {
            return new LinkedHashMap<>(properties);
        }

        public synchronized void setPushRegistrationId(String registrationId) {
            pushRegistrationId = registrationId;
        }

        public synchronized String getPushRegistrationId() {
            return pushRegistrationId;
        }

        /** No notification can come from the server here, so this only records the activity. */
        public synchronized void showNotificationIfAvailable(Activity activity) {
            notificationActivity = activity;
        }

        public synchronized Activity getNotificationActivity() {
            return notificationActivity;
        }
    }
}
