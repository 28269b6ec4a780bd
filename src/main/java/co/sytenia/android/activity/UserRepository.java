/*
 * Manages the signed-in user. Login, token login and signup call the REST client, drop null
 * responses, then push the user to userSubject, save it to the local store, post a UserEvent and
 * record analytics. observeUser merges the stored user with later pushes to userSubject, so
 * refreshUser and updateProfileWith run once for the stored user and again for each user pushed by
 * a login or signup. Logout clears the store, then signs out of Google, opens signup and posts an
 * empty event. syncUser builds a ProfileUpdate step by step from device fields that differ from
 * the user, and calls the server only when a field was added.
 */
package co.sytenia.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import co.sytenia.android.analytics.AnalyticsTracker;
import co.sytenia.android.data.preferences.UserAccountStore;
import co.sytenia.android.events.AppEventBus;
import co.sytenia.android.events.payloads.EmptyEvent;
import co.sytenia.android.events.payloads.UserEvent;
import co.sytenia.android.google.signin.SignOutObservable;
import co.sytenia.android.model.NewUser;
import co.sytenia.android.model.PersistentSettingsUpdate;
import co.sytenia.android.model.ProfileUpdate;
import co.sytenia.android.model.User;
import co.sytenia.android.rest.human.HumanApiClient;
import co.sytenia.android.ui.signup.SignupActivity_;
import co.sytenia.android.util.Analytics;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.DateUtils;
import co.sytenia.android.rx.functions.Transformer;
import co.sytenia.android.rx.bridge.RxHelper;

import java.util.Locale;
import java.util.Map;

import rx.Observable;

public class UserRepository {

    HumanApiClient api;

    UserAccountStore userStore;
    GcmRegistrar profileService;

    AppEventBus eventBus;
    Analytics analytics;

    /**
     * A PublishSubject only delivers to subscribers already present when onNext is called, so
     * users pushed before a subscription are seen only through the stored copy in observeUser.
     */
    public rx.subjects.PublishSubject<User> userSubject = rx.subjects.PublishSubject.create();

    /**
     * This class never completes userSubject, so the merged stream does not complete and
     * subscribers keep receiving users after the stored one.
     */
    public Observable<User> observeUser() {
        return Observable.merge(userStore.loadAsync(), userSubject);
    }

    public User getCurrentUser() {
        return userStore.read();
    }

    /**
     * Null users are filtered before any side effect, so a null response completes empty without
     * saving, posting or tracking anything. The user reaches userSubject before the save is
     * started.
     */
    public Observable<User> login(String product, String password) {
        return api.login(product, password)
                .filter((User user1) -> Checks.isNotNull(user1))
                .doOnNext((User user) -> userSubject.onNext(user))
                .doOnNext((User user) -> persistLogin(user))
                .doOnNext((User user) -> publishLogin(user))
                .doOnNext((User user) -> clearSessionLogin(user));
    }

    /**
     * The save is subscribed here instead of chained, so the login stream emits without waiting on
     * it and the save's outcome goes only to the empty subscriber.
     */
    void persistLogin(User user) {
        userStore.saveAsync(user)
                .subscribe(RxHelper.emptySubscriber());
    }

    void publishLogin(User user) {
        eventBus.post(new UserEvent(user));
    }

    static void clearSessionLogin(User user) {
        AnalyticsTracker.getInstance()
                .trackLogin();
    }

    /**
     * Same as login except the save is started before the user is pushed to userSubject.
     */
    public Observable<User> loginWithToken(String token) {
        return api.login(token)
                .filter((User user1) -> Checks.isNotNull(user1))
                .doOnNext((User user) -> persistTokenLogin(user))
                .doOnNext((User user) -> userSubject.onNext(user))
                .doOnNext((User user) -> publishTokenLogin(user))
                .doOnNext((User user) -> clearSessionTokenLogin(user));
    }

    void persistTokenLogin(User user) {
        userStore.saveAsync(user)
                .subscribe(RxHelper.emptySubscriber());
    }

    void publishTokenLogin(User user) {
        eventBus.post(new UserEvent(user));
    }

    static void clearSessionTokenLogin(User user) {
        AnalyticsTracker.getInstance()
                .trackLogin();
    }

    /**
     * A missing timezone is filled in on the caller's NewUser object itself, with the current raw
     * offset in hours, before the request is sent.
     */
    public Observable<User> signup(NewUser newUser) {
        if (newUser.timezone == null) {
            newUser.timezone = DateUtils.getRawOffsetHours();
        }
        return api.signup(newUser)
                .filter((User signup1) -> Checks.isNotNull(signup1))
                .doOnNext((User signup) -> userSubject.onNext(signup))
                .doOnNext((User signup) -> persistSignup(signup))
                .doOnNext((User signup) -> publishSignup(signup))
                .doOnNext((User signup) -> trackSignup(signup))
                .doOnNext((User signup) -> resetSessionSignup(signup));
    }

    void persistSignup(User user) {
        userStore.saveAsync(user)
                .subscribe(RxHelper.emptySubscriber());
    }

    void publishSignup(User user) {
        eventBus.post(new UserEvent(user));
    }

    /**
     * identify runs before trackEvent so the SIGNUP event is tied to the new user, and flush
     * follows the event.
     */
    void trackSignup(User user) {
        analytics
                .identify(user)
                .trackEvent("SIGNUP")
                .flush();
    }

    static void resetSessionSignup(User user) {
        AnalyticsTracker.getInstance()
                .trackSignup();
    }

    /**
     * The internal subscribe starts the clear at once even if the caller never subscribes, and
     * cache makes later subscribers replay that result instead of clearing again. The three
     * actions run in order only on completion, so a failing clear skips sign-out, redirect and the
     * event.
     */
    public Observable<Void> logout(final Context context) {
        Observable logout = userStore.clearAsync()
                .doOnCompleted(() -> UserRepository.signOutGoogle(context))
                .doOnCompleted(() -> UserRepository.redirectToSignup(context))
                .doOnCompleted(() -> publishLogout())
                .cache();
        logout
                .subscribe(RxHelper.emptySubscriber());
        return logout;
    }

    static void signOutGoogle(Context context) {
        SignOutObservable.create(context)
                .subscribe(RxHelper.emptySubscriber());
    }

    private static void redirectToSignup(Context context) {
        logging.tree.Logger.i("Redirecting to sign-up");
        // From an Activity the signup screen starts in the current task, and CLEAR_TOP removes
        // activities above an existing instance.
        if (context instanceof Activity) {
            SignupActivity_.intentBuilder(context)
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .start();
        } else {
            // Without an activity there is no task to reuse, so a new one is required
            logging.tree.Logger.d("Outside of activity context, starting new");
            SignupActivity_.intentBuilder(context)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .start();
        }
    }

    private void publishLogout() {
        eventBus.post(new EmptyEvent());
    }

    /**
     * The request is subscribed on the io scheduler, so callers need not move it off the main
     * thread.
     */
    public Observable<Void> resetPassword(String product) {
        return api.resetPassword(product)
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * The returned user is saved but not pushed to userSubject, so observeUser subscribers see it
     * only on a later load.
     */
    public Observable<User> updateProfile(ProfileUpdate profile) {
        return api.updateProfile(profile)
                .doOnNext((User user) -> persistUser(user));
    }

    /**
     * Because observeUser keeps emitting, each user it emits is mapped through updates and sent as
     * its own profile update.
     */
    public Observable<User> updateProfileWith(Transformer<User, ProfileUpdate> updates) {
        return observeUser()
                .map(user -> updates.apply(user))
                .flatMap(profileUpdate -> updateProfile(profileUpdate));
    }

    /**
     * Each entry of the returned settings map is recorded as an analytics property before the user
     * is saved.
     */
    public Observable<User> updateSettings(PersistentSettingsUpdate settings) {
        return api.updateSettings(settings)
                .doOnNext((User user) -> syncSettings(user))
                .doOnNext((User user) -> persistUser(user));
    }

    /**
     * The key is cast to String, so a settings map with non-string keys fails here.
     */
    private void trackSettingChange(Map.Entry change) {
        this.analytics
                .setProperty((String) change.getKey(), change.getValue());
    }

    void syncSettings(User user) {
        com.annimon.stream.Stream
                .of(user.settings)
                .forEach(entry -> trackSettingChange(entry));
    }

    /**
     * Runs syncUser for the stored user and again for every user pushed later, all subscribed on
     * io.
     */
    public Observable<User> refreshUser() {
        return observeUser()
                .flatMap(user -> syncUser(user))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // Sends only the device-specific profile fields that differ from what the server holds
    public Observable<User> syncUser(User user) {
        // Example: if the stored push token matches and is correct, and only the locale differs,
        // the update carries just the locale and updateProfile is called; if nothing differs, the
        // given user is emitted with no request.
        return prepareProfileUpdate(user, new ProfileUpdate())
                .flatMap(profileUpdate -> applyAppVersionStep(user, profileUpdate))
                .flatMap(profileUpdate -> applyTimezoneStep(user, profileUpdate))
                .flatMap(profileUpdate -> applyUserAgentStep(user, profileUpdate))
                .flatMap(profileUpdate -> applyLocaleStep(user, profileUpdate))
                .flatMap(profileUpdate -> updateIfHasContent(user, profileUpdate))
                .doOnNext((User userResult) -> trackUserAsync(user, userResult))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    Observable<ProfileUpdate> applyAppVersionStep(User user, ProfileUpdate profileUpdate) {
        return applyAppVersion(user, profileUpdate);
    }

    Observable<ProfileUpdate> applyTimezoneStep(User user, ProfileUpdate profileUpdate) {
        return applyTimezone(user, profileUpdate);
    }

    Observable<ProfileUpdate> applyUserAgentStep(User user, ProfileUpdate profileUpdate) {
        return applyUserAgent(user, profileUpdate);
    }

    Observable<ProfileUpdate> applyLocaleStep(User user, ProfileUpdate profileUpdate) {
        return applyLocale(user, profileUpdate);
    }

    /**
     * An empty update emits the input user unchanged, with no network call and no save.
     */
    Observable<User> updateIfHasContent(User user, ProfileUpdate profileUpdate) {
        return profileUpdate.hasContent()
                ? updateProfile(profileUpdate)
                : Observable.just(user);
    }

    private void trackUserAsync(final User previousUser, User user) {
        // Identifies the synced user in analytics on the io scheduler, detached from the sync
        // stream so it does not delay or fail it.
        RxHelper.createObservable(() -> getAnalytics(user))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(RxHelper.emptySubscriber());
    }

    Analytics getAnalytics(User user) {
        return analytics
                .identify(user);
    }

    protected Observable<ProfileUpdate> prepareProfileUpdate(User user, ProfileUpdate profileUpdate) {
        // The token is obtained by register, and each emitted token produces one ProfileUpdate.
        return profileService.register()
                .map(gcmToken -> withDeviceToken(user, profileUpdate, gcmToken));
    }

    // Only sends the push token when the stored one is missing or outdated
    static ProfileUpdate withDeviceToken(User userReclaimed, ProfileUpdate profileUpdate, String gcmToken) {
        // Example: stored token "a" and registered token "b" add "b"; matching tokens with
        // hasCorrectGcmToken true leave the update as it was.
        if (!userReclaimed.hasCorrectGcmToken() || !gcmToken.equals(userReclaimed.gcmToken)) {
            return profileUpdate.withDeviceToken(gcmToken);
        }
        return profileUpdate;
    }

    protected Observable<ProfileUpdate> applyAppVersion(User user, ProfileUpdate profileUpdate) {
        return Observable.just(!user.hasCorrectAppVersion()
                ? profileUpdate.withAppVersion("1.0.11")
                : profileUpdate);
    }

    protected Observable<ProfileUpdate> applyTimezone(User user, ProfileUpdate profileUpdate) {
        // Uses the same raw hour offset that signup fills in for a missing timezone.
        return Observable.just(!user.hasCorrectTimezone()
                ? profileUpdate.withTimezone(DateUtils.getRawOffsetHours())
                : profileUpdate);
    }

    protected Observable<ProfileUpdate> applyUserAgent(User user, ProfileUpdate profileUpdate) {
        return Observable.just(!user.hasCorrectUserAgent()
                ? profileUpdate.withUserAgent("android")
                : profileUpdate);
    }

    protected Observable<ProfileUpdate> applyLocale(User user, ProfileUpdate profileUpdate) {
        return Observable.just(!user.hasCorrectLocale()
                ? profileUpdate.withLocale(Locale.getDefault())
                : profileUpdate);
    }

    /**
     * Used by updateProfile and updateSettings; the save is not awaited and its outcome goes only
     * to the empty subscriber.
     */
    protected void persistUser(User user) {
        userStore.saveAsync(user)
                .subscribe(RxHelper.emptySubscriber());
    }

}
