/*
 * Wraps a Retrofit-generated HumanApi proxy built over an OkHttp-based client and rebuilds that
 * proxy whenever the endpoint changes. initialize first builds against the default production
 * endpoint, then subscribes to admin settings, whose endpoint replaces the field and triggers a
 * rebuild. Connectivity state is fed from two places: the Retrofit error handler reports network
 * failures, and an OkHttp interceptor reports successful responses. The public methods delegate to
 * humanApi, shaping request bodies or query values and attaching logging. The injected fields must
 * be set before initialize runs, and humanApi stays null until then.
 */
package co.sytenia.android.rest.human;

import android.location.Location;

import logging.tree.Logger;

import co.sytenia.android.activity.AdminSettingsRepository;
import co.sytenia.android.activity.ConnectivityMonitor;
import co.sytenia.android.data.preferences.UserAccountStore;
import co.sytenia.android.model.Activity;
import co.sytenia.android.model.ActivityUpdate;
import co.sytenia.android.model.LocationPoint;
import co.sytenia.android.model.NewUser;
import co.sytenia.android.model.PersistentSettingsUpdate;
import co.sytenia.android.model.Profile;
import co.sytenia.android.model.ProfileUpdate;
import co.sytenia.android.model.Reaction;
import co.sytenia.android.model.User;
import co.sytenia.android.rest.http.HttpClientBuilder;
import co.sytenia.android.rest.human.security.HumanTokenRequestInterceptor;
import co.sytenia.android.rest.human.types.GoogleCredentials;
import co.sytenia.android.rest.human.types.PublishData;
import co.sytenia.android.rest.human.types.PulseData;
import co.sytenia.android.rest.human.types.SimpleCredentials;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.CollectionUtils;
import co.sytenia.android.util.Tuple;

import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Client;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Client for the backend REST API.
 */
public class HumanApiClient {

    AdminSettingsRepository adminSettingsManager;

    ConnectivityMonitor connectivityManager;

    UserAccountStore userAccountStore;

    HumanApiConverter humanApiConverter;

    HumanTokenRequestInterceptor humanTokenRequestInterceptor;

    /**
     * Base URLs; each constant's url can be overridden by a JVM system property named
     * "human.endpoint." plus the constant name, for example human.endpoint.STAGING, otherwise the
     * literal default is used.
     */
    public enum Endpoint {
        PRODUCTION("https://api2.activity-tracker.example"),
        STAGING("http://staging2.activity-tracker.example");

        final String url;

        Endpoint(String url) {
            this.url = System.getProperty("human.endpoint." + name(), url);
        }
    }

    /**
     * Read only when a client is built, so a new value takes effect only through doInit.
     */
    private Endpoint endpoint = Endpoint.PRODUCTION;

    /**
     * Replaced as a whole on each doInit; every public method reads it per call, so calls made
     * before the settings arrive go to the default endpoint.
     */
    private HumanApi humanApi;

    /**
     * Building before the settings fetch gives a usable proxy immediately; the fetch may then
     * rebuild it against another endpoint.
     */
    void initialize() {
        doInit();
        reloadAdminSettings();
    }

    /**
     * Each settings emission replaces the endpoint and rebuilds the proxy, so this can also be
     * called later to switch endpoints at runtime.
     */
    public void reloadAdminSettings() {
        adminSettingsManager.fetchSettings().subscribe(adminSettings -> {
            endpoint = adminSettings.endpoint;
            doInit();
        });
    }

    private void doInit() {
        humanApi = createHumanClient();
    }

    /**
     * With log level NONE the Logger.i sink receives no request logs. The error handler notifies
     * the connectivity monitor only for NETWORK-kind errors and returns the original cause, so
     * subscribers still receive the same RetrofitError.
     */
    private HumanApi createHumanClient() {
        return new RestAdapter.Builder()
                .setEndpoint(endpoint.url)
                .setConverter(humanApiConverter)
                .setClient(client())
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setLog(msg -> Logger.i(msg))
                .setErrorHandler(cause -> {
                            if (RetrofitError.Kind.NETWORK.equals(cause.getKind())) {
                                connectivityManager.onError(cause);
                            }
                            return cause;
                        }
                )
                .build()
                .create(HumanApi.class);
    }

    /**
     * A fresh HTTP client is built per proxy, with a 30-second connect and 60-second read timeout.
     * The token interceptor is registered before the one that reports connectivity, which calls
     * onResolved only when the response code is in the 2xx range.
     */
    private Client client() {
        return HttpClientBuilder.builder()
                .withConnectTimeout(30, TimeUnit.SECONDS)
                .withReadTimeout(1, TimeUnit.MINUTES)
                .withGZip(true)
                .withInterceptor(humanTokenRequestInterceptor)
                .withInterceptor(chain -> {
                    Response result = chain.proceed(chain.request());
                    if (result.isSuccessful()) {
                        connectivityManager.onResolved();
                    }
                    return result;
                })
                .create();
    }

    public Observable<User> login(String username, String password) {
        return humanApi.login(SimpleCredentials.create(username, password));
    }

    public Observable<User> login(String googleIdToken) {
        return humanApi.login(new GoogleCredentials(googleIdToken));
    }

    public Observable<User> signup(NewUser user) {
        return humanApi.signup(user);
    }

    /**
     * The body is a one-entry map {"email": email}, and the request is subscribed on the io
     * scheduler so it runs off the caller's thread.
     */
    public Observable<Void> resetPassword(String email) {
        final Map<String, String> map = new HashMap<>();
        map.put("email", email);
        return humanApi.resetPassword(map)
                .subscribeOn(Schedulers.io());
    }

    public Observable<User> updateProfile(ProfileUpdate profileUpdate) {
        return humanApi.updateProfile(profileUpdate.getRaw());
    }

    /**
     * Settings travel through the same profile update call, nested under a single "settings" key.
     */
    public Observable<User> updateSettings(PersistentSettingsUpdate settingsUpdate) {
        return humanApi.updateProfile(CollectionUtils.toMap(Tuple.of("settings", settingsUpdate.getRaw())));
    }

    public Observable<Profile> getProfile() {
        return humanApi
                .getProfile()
                .subscribeOn(Schedulers.io())
                .doOnError(err -> Logger.e(err, "Could not get profile from API"));
    }

    public Observable<Profile> getProfile(int id) {
        return humanApi
                .getProfile(id)
                .subscribeOn(Schedulers.io())
                .doOnError(err -> Logger.e(err, "Could not get profile from API"));
    }

    /**
     * A null stored account is filtered out, so without a signed-in user no request is made and no
     * activity list is emitted.
     */
    public Observable<List<Activity>> getActivities(LocalDate start, LocalDate end, boolean includeDisabled) {
        return userAccountStore.loadAsync()
                .filter(Checks::isNotNull)
                .flatMap((User user) -> getActivities(user, start, end, includeDisabled))
                .doOnError(err -> Logger.e(err, "Could not get account: %s", err.getMessage()));
    }

    /**
     * The user's timezone is an hour offset; with none, UTC and an offset of 0.0 are used. Both
     * bounds are sent as epoch seconds, truncated by the division. For a single day in UTC, the
     * end bound minus the start bound is 86399.
     */
    public Observable<List<Activity>> getActivities(User user, LocalDate start, LocalDate end, boolean includeDisabled) {

        org.joda.time.DateTimeZone zone;
        if (user.timezone != null) {
            // Hours to milliseconds, for example 5.5 hours gives 5.5 × 3,600,000 = 19,800,000 ms.
            zone = org.joda.time.DateTimeZone.forOffsetMillis((int) (user.timezone.doubleValue() * 60 * 60 * 1000));
        } else {
            zone = org.joda.time.DateTimeZone.UTC;
        }

        // Days are taken in the user's fixed UTC offset; the range ends one millisecond before the day after end.
        return humanApi
                .getActivities(
                        user.id,
                        user.timezone != null ? user.timezone.doubleValue() : 0.0,
                        start.toDateTimeAtStartOfDay(zone).getMillis() / 1000,
                        end.toDateTimeAtStartOfDay(zone).plusDays(1).minusMillis(1).getMillis() / 1000,
                        includeDisabled ? 1 : 0
                )
                .doOnError(err -> Logger.e(err, "Could not get activities"))
                .doOnNext((List<Activity> result) -> Logger.i("Got: " + result.size()));
    }

    public Observable<List<LocationPoint>> getLocationPoints(Activity activity) {
        return humanApi
                .getLocationPoints(activity.id)
                .doOnError(err -> Logger.e(err, "Could not get location points"))
                .doOnNext((List<LocationPoint> result) -> Logger.i("Got: " + result.size()));
    }

    public Observable<Activity> updateActivity(Activity activity) {
        return humanApi
                .updateActivity(new ActivityUpdate().withActivity(activity).getRaw())
                .doOnError(err -> Logger.e(err, "Could not update activity"))
                .doOnNext((Activity result) -> Logger.i("Updated activity " + result));
    }

    public Observable<Void> deleteActivity(Activity activity) {
        return humanApi
                .deleteActivity(activity.id)
                .doOnError(err -> Logger.e(err, "Could not delete activity"))
                .doOnCompleted(() -> Logger.i("Activity %s deleted", activity.id));
    }

    /**
     * Only the latitude and longitude of the Location are sent.
     */
    public Observable<PulseData> getPulseData(Location location) {
        return humanApi.getPulseData(location.getLatitude(), location.getLongitude());
    }

    public Observable<String> publish(PublishData publishData) {
        Logger.i("Publishing: %s", publishData.getDataPointCount());
        return humanApi
                .publish(publishData)
                .doOnNext((String r) -> Logger.i("Publish completed with result: " + r));
    }

    /**
     * A null reaction emits false without any request; context is included only when it is
     * non-null and non-empty.
     */
    public Observable<Boolean> addReaction(Reaction reaction, Map<String, Object> context) {
        if (reaction != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", reaction.userId);
            map.put("type", reaction.type);
            if (context != null && context.size() > 0) {
                map.put("context", context);
            }
            return humanApi.addReaction(map);
        } else {
            return Observable.just(false);
        }
    }
}
