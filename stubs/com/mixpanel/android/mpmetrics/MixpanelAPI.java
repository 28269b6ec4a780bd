// Stand-in written for this project: Mixpanel only sends to its own servers, which can't be
// reached from here. Written from the app's callers: one instance per project token takes the
// identity, events, flushes and people properties the app hands it and keeps none of them.
package com.mixpanel.android.mpmetrics;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MixpanelAPI {
    private static final Map<String, MixpanelAPI> instances = new HashMap<>();

    private final People people = new People();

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

    public void identify(String distinctId) {
    }

    public void track(String eventName) {
    }

    public void flush() {
    }

    public People getPeople() {
        return people;
    }

    public static class People {

        People() {
        }

        public void identify(String distinctId) {
        }

        public void set(String property, Object value) {
        }

        public void setPushRegistrationId(String registrationId) {
        }

        /** No notification can come from the server here, so none is shown. */
        public void showNotificationIfAvailable(Activity activity) {
        }
    }
}
