/*
 * Sends user identity, profile stats, events and push registration to Mixpanel through methods
 * that return the same instance so calls can be chained. Each call looks up the Mixpanel client
 * again in getMixpanel, using the current activity when there is one and the application
 * otherwise. identify sets the distinct id and the people id, registers the push token once per
 * instance, then writes the profile properties. trackScreen and flush act on whichever client that
 * lookup returns.
 */
package co.sytenia.android.util;

import android.app.Activity;
import android.content.Context;

import logging.tree.Logger;

import co.sytenia.android.HumanApplication;
import co.sytenia.android.R;
import co.sytenia.android.model.Profile;
import co.sytenia.android.model.User;

import com.annimon.stream.Optional;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class Analytics {
    /**
     * The first registerGcmToken call sets this and nothing clears it, so only the token of the
     * first user passed to identify on this instance is sent.
     */
    boolean tokenRegistered;

    /**
     * A null user fails at the id lookup. Email, names and created date are written only when
     * present; the remaining properties are written whatever their values.
     */
    public Analytics identify(final User user) {
        Logger.d("Updating identity");
        MixpanelAPI mixpanel = getMixpanel();
        mixpanel.identify(String.valueOf(user.id));
        mixpanel.getPeople().identify(String.valueOf(user.id));

        registerGcmToken(user);

        if (user.email != null) {
            mixpanel.getPeople().set("$email", user.email);
        }
        if (user.firstName != null) {
            mixpanel.getPeople().set("$first_name", user.firstName);
        }
        if (user.lastName != null) {
            mixpanel.getPeople().set("$last_name", user.lastName);
        }
        if (user.getCreatedDate() != null) {
            mixpanel.getPeople().set("$created", user.getCreatedDate());
        }
        mixpanel.getPeople().set("admin", user.admin);
        mixpanel.getPeople().set("debug", user.debug);
        mixpanel.getPeople().set("utc_offset", user.timezone);
        mixpanel.getPeople().set("user_agent", user.userAgent);
        mixpanel.getPeople().set("app_version", user.appVersion);
        mixpanel.getPeople().set("pulse_leaderboard", user.pulseLeaderBoardOptedIn);
        mixpanel.getPeople().set("pulse_avatar", user.pulseAvatarOptedIn);

        Logger.d("Identity updated");
        return this;
    }

    public Analytics trackProfile(final Profile profile) {
        // A missing profile or missing stats leaves Mixpanel untouched.
        if (profile != null && profile.stats != null) {
            MixpanelAPI mixpanel = getMixpanel();
            mixpanel.getPeople().set("current_streak", profile.stats.currentStreak);
            mixpanel.getPeople().set("longest_streak", profile.stats.longestStreak);
        }
        return this;
    }

    /**
     * A key that Checks.isNotEmpty rejects is dropped without error, and the instance is still
     * returned for chaining.
     */
    public Analytics setProperty(String key, Object value) {
        if (Checks.isNotEmpty(key)) {
            getMixpanel().getPeople().set(key, value);
        }
        return this;
    }

    private void registerGcmToken(User user) {
        if (!tokenRegistered) {
            getMixpanel().getPeople().setPushRegistrationId(user.gcmToken);
            tokenRegistered = true;
        }
    }

    public Analytics trackEvent(String name) {
        getMixpanel().track(name);
        return this;
    }

    public Analytics flush() {
        Logger.d("flushing");
        getMixpanel().flush();
        return this;
    }

    public void trackScreen(Activity context) {
        getMixpanel().getPeople().showNotificationIfAvailable(context);
    }
    
    protected synchronized MixpanelAPI getMixpanel() {
        // Prefer the current activity, fall back to the application
        Context ctx = HumanApplication.instance.getCurrentActivity();
        Optional ob = Optional.ofNullable(ctx);
        Context actx = HumanApplication.instance;
        Object c = ob.orElse(actx);
        MixpanelAPI ins = MixpanelAPI.getInstance((Context) c, HumanApplication.resources.getString(R.string.mixpanel_token));
        return ins;
    }
}
