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

/**
 * Each call looks up its MixpanelAPI again, and each public method returns this so calls can be
 * chained.
 */
public class Analytics {
    /**
     * Set by the first identify, so the GCM token is sent only once per Analytics object, even if
     * identify later runs for another user.
     */
    boolean tokenRegistered;

    /**
     * Null email, first name, last name and created date are skipped, but the remaining fields are
     * always sent, whatever their value. user must not be null.
     */
    public Analytics identify(final User user) {
        Logger.d("Updating identity");
        MixpanelAPI mixpanel = getMixpanel();
        mixpanel.a(String.valueOf(user.id));
        mixpanel.c().a(String.valueOf(user.id));

        registerGcmToken(user);

        if (user.email != null) {
            mixpanel.c().a("$email", user.email);
        }
        if (user.firstName != null) {
            mixpanel.c().a("$first_name", user.firstName);
        }
        if (user.lastName != null) {
            mixpanel.c().a("$last_name", user.lastName);
        }
        if (user.getCreatedDate() != null) {
            mixpanel.c().a("$created", user.getCreatedDate());
        }
        mixpanel.c().a("admin", user.admin);
        mixpanel.c().a("debug", user.debug);
        mixpanel.c().a("utc_offset", user.timezone);
        mixpanel.c().a("user_agent", user.userAgent);
        mixpanel.c().a("app_version", user.appVersion);
        mixpanel.c().a("pulse_leaderboard", user.pulseLeaderBoardOptedIn);
        mixpanel.c().a("pulse_avatar", user.pulseAvatarOptedIn);

        Logger.d("Identity updated");
        return this;
    }

    public Analytics trackProfile(final Profile profile) {
        // A null profile or null stats sends nothing.
        if (profile != null && profile.stats != null) {
            MixpanelAPI mixpanel = getMixpanel();
            mixpanel.c().a("current_streak", profile.stats.currentStreak);
            mixpanel.c().a("longest_streak", profile.stats.longestStreak);
        }
        return this;
    }

    public Analytics setProperty(String key, Object value) {
        // Keys that fail Checks.isNotEmpty are dropped and nothing is sent.
        if (Checks.isNotEmpty(key)) {
            getMixpanel().c().a(key, value);
        }
        return this;
    }

    private void registerGcmToken(User user) {
        if (!tokenRegistered) {
            getMixpanel().c().b(user.gcmToken);
            tokenRegistered = true;
        }
    }

    public Analytics setUserId(String id) {
        getMixpanel().b(id);
        return this;
    }

    public Analytics flush() {
        Logger.d("flushing");
        getMixpanel().a();
        return this;
    }

    public void trackScreen(Activity context) {
        getMixpanel().c().b(context);
    }
    
    /**
     * Synchronized so that concurrent callers resolve the instance one at a time. The token comes
     * from the mixpanel_token string resource.
     */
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
