package co.sytenia.android.activity;

import co.sytenia.android.data.preferences.ProfileStore;
import co.sytenia.android.events.AppEventBus;
import co.sytenia.android.events.payloads.EventMarker;
import co.sytenia.android.model.Profile;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.rest.human.HumanApiClient;
import co.sytenia.android.util.Analytics;
import co.sytenia.android.util.Checks;
import co.sytenia.android.rx.functions.Transformer;

import logging.tree.a_2;

import rx.Observable;

/**
 * Every fetch result is pushed into profileSubject, so observers see updates however the refresh
 * was started.
 */
public class ProfileRepository {
	private static final org.joda.time.l maxAge =  org.joda.time.l.a(30L);
	private final rx.h.e<Profile, Profile> profileSubject = rx.h.c.j();

	HumanApiClient api;

	ProfileStore profileStore;

	BaseTrackerManager trackerStore;

	Analytics profileWriter;

	AppEventBus eventBus;

	/**
	 * Null until the first fetch returns; while null, isFresh returns true, so the first refresh
	 * always fetches.
	 */
	private Long lastFetchTime;
	/**
	 * Set in refresh and reset only by clearUpdating at the end of the refresh chain.
	 */
	private boolean updating;

	public void register() {
		eventBus.register(this);
	}

	/**
	 * Called through the event bus once register() has run; the reload it starts is forced.
	 */
	public void onEvent(EventMarker event) {
		a_2.c("Activity data processed: %s", event);
		if (profileSubject.k()) {
			reloadProfile();
		}
	}

	/**
	 * Starts a refresh only if the data is stale, then returns the stored profile together with
	 * the subject, with null profiles dropped.
	 */
	public synchronized Observable<Profile> observeProfile() {
		refresh(false);
		return Observable.b(loadCachedProfile(), profileSubject)
				.a(ProfileRepository::logGetProfileError)
				.b(ProfileRepository::logDelivery)
				.b(Checks::isNotNull);
	}

	private static void logGetProfileError(Throwable err) {
		a_2.c(err, "Could not get profile");
	}

	static void logDelivery(Profile profile) {
		a_2.c("Delivering profile");
	}

	public Observable<Profile> getCachedProfile() {
		refresh(true);
		return profileSubject.c();
	}

	public Observable<Boolean> reloadProfile() {
		a_2.c("Reload");
		refresh(true);
		return profileSubject.d(ProfileRepository::isValidProfile);
	}

	/**
	 * Always true, so reloadProfile maps each delivered profile to true.
	 */
	static Boolean isValidProfile(Profile profile) {
		return true;
	}

	private static Boolean isExpired(Long lastProcessed) {
		return new org.joda.time.r().b(new org.joda.time.r(lastProcessed));
	}

	public Observable<Boolean> observeStaleness() {
		final Transformer expiredCheck = o -> isExpired((Long) o);
		final Transformer isWithinWindow = o -> isWithinWindow((Long) o);
		return trackerStore.loadPreferences()
				.b(rx.g.i.e())
				.d(TrackerPreferences::lastRawDataProcessed)
				.d(instant -> isFresh(isWithinWindow, expiredCheck, instant))
				.b(ProfileRepository::logStale);
	}

	private static Boolean isWithinWindow(Long lastProcessed) {
		return new org.joda.time.l(new org.joda.time.b_2(lastProcessed), org.joda.time.b_2.a()).b(maxAge);
	}

	/**
	 * Both transformers are applied to lastFetchTime, not to the processed instant.
	 */
	final Boolean isFresh(Transformer isWithinWindow, Transformer expiredCheck, org.joda.time.b_2 processed) {
		// Nothing fetched yet, data processed after the last fetch, or one of the age checks holds
		return lastFetchTime == null ||
				processed != null && processed.b(lastFetchTime) ||
				(Boolean) isWithinWindow.apply(lastFetchTime) ||
				(Boolean) expiredCheck.apply(lastFetchTime);
	}

	private static void logStale(Boolean isStale) {
		a_2.c("Stale: %s", isStale);
	}

	/**
	 * A call made while updating is set is dropped, not queued, even when force is true.
	 */
	protected synchronized void refresh(boolean force) {
		if (this.updating) {
			a_2.c("Another update is already in progress");
		} else {
			this.updating = true;
			Observable<Profile> refresh = observeStaleness()
					.b(rx.g.i.e())
					.b((Boolean stale) -> orFlags(force, stale))
					.c(this::loadProfile)
					.b(profileWriter::trackProfile)
					.b(() -> clearUpdating());
			refresh.a(profileSubject::a,
					err -> logFetchError(err));
		}
	}

	/**
	 * orFlags(true, false) is true. With flag false, a null stale throws NullPointerException on
	 * unboxing.
	 */
	static Boolean orFlags(boolean flag, Boolean stale) {
		return flag || stale;
	}

	final Observable<Profile> loadProfile(Boolean stale) {
		return fetchProfile();
	}

	private void clearUpdating() {
		updating = false;
	}

	private static void logFetchError(Throwable cause) {
		a_2.c(cause, "Could not fetch profile");
	}

	protected Observable<Profile> loadCachedProfile() {
		return profileStore.loadAsync();
	}

	protected Observable<Profile> fetchProfile() {
		return api.getProfile()
				.b(this::saveProfile)
				.b(this::markFetched);
	}

	/**
	 * Runs after saveProfile has only started the store call, so the fetch time is recorded even
	 * if storing fails.
	 */
	private void markFetched(Profile profile) {
		lastFetchTime = System.currentTimeMillis();
	}

	/**
	 * Store errors are only logged here and never reach the fetch chain.
	 */
	protected void saveProfile(Profile profile) {
		profileStore
				.saveAsync(profile)
				.b(rx.g.i.e())
				.a(p -> logStored(p),
						ProfileRepository::logStoreError);
	}

	private static void logStoreError(Throwable cause) {
		a_2.c(cause, "Could not store profile");
	}

	private static void logStored(Profile profile) {
		a_2.b("Stored profile: %s", profile);
	}

}
