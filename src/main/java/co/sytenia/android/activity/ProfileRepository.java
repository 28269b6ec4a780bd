/*
 * Keeps the user's profile current by merging the stored copy with updates pushed through a shared
 * PublishSubject. A refresh checks staleness against tracker preferences and the last fetch time,
 * then fetches from the API, stores the result synchronously, records the fetch time and publishes
 * the profile. The updating flag, touched only in synchronized methods, lets one refresh run at a
 * time; a call made meanwhile is dropped, even a forced one. The dependency fields must be
 * assigned before register() or any observe call.
 */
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

import logging.tree.Logger;

import rx.Observable;

public class ProfileRepository {
	/**
	 * Age limit for the last fetch; past 30 minutes isWithinWindow reports true and the profile
	 * counts as stale.
	 */
	private static final org.joda.time.Duration maxAge =  org.joda.time.Duration.standardMinutes(30L);
	/**
	 * Hot subject: subscribers see only profiles published after they subscribe, and fetch errors
	 * are logged instead of sent here, so it never terminates.
	 */
	private final rx.subjects.Subject<Profile, Profile> profileSubject = rx.subjects.PublishSubject.create();

	HumanApiClient api;

	ProfileStore profileStore;

	BaseTrackerManager trackerStore;

	Analytics profileWriter;

	AppEventBus eventBus;

	/**
	 * Epoch millis of the last successful fetch; it stays null until then, which makes isFresh
	 * return true.
	 */
	private Long lastFetchTime;
	private boolean updating;

	public void register() {
		eventBus.register(this);
	}

	/**
	 * Reloads only while someone listens on the subject, since a published profile would otherwise
	 * reach nobody.
	 */
	public void onEvent(EventMarker event) {
		Logger.i("Activity data processed: %s", event);
		if (profileSubject.hasObservers()) {
			reloadProfile();
		}
	}

	/**
	 * refresh(false) fetches only when stale; null values still pass logDelivery before the filter
	 * drops them.
	 */
	public synchronized Observable<Profile> observeProfile() {
		refresh(false);
		return Observable.merge(loadCachedProfile(), profileSubject)
				.doOnError(ProfileRepository::logGetProfileError)
				.doOnNext(ProfileRepository::logDelivery)
				.filter(Checks::isNotNull);
	}

	private static void logGetProfileError(Throwable err) {
		Logger.e(err, "Could not get profile");
	}

	static void logDelivery(Profile profile) {
		Logger.i("Delivering profile");
	}

	/**
	 * The refresh starts once the subject is subscribed, so its profile can't go by unseen.
	 */
	public Observable<Profile> getCachedProfile() {
		return profileSubject.mergeWith(Observable.defer(() -> {
			refresh(true);
			return Observable.<Profile>empty();
		}));
	}

	public Observable<Boolean> reloadProfile() {
		Logger.i("Reload");
		refresh(true);
		// Every profile maps to true, so the Boolean only signals that a reload delivered a
		// profile.
		return profileSubject.map(ProfileRepository::isValidProfile);
	}

	static Boolean isValidProfile(Profile profile) {
		return true;
	}

	private static Boolean isExpired(Long lastProcessed) {
		// True when the last fetch fell on an earlier local calendar day, e.g. fetched 23:50
		// yesterday and checked 00:10 today.
		return new org.joda.time.LocalDate().isAfter(new org.joda.time.LocalDate(lastProcessed));
	}

	public Observable<Boolean> observeStaleness() {
		final Transformer expiredCheck = o -> isExpired((Long) o);
		final Transformer isWithinWindow = o -> isWithinWindow((Long) o);
		return trackerStore.loadPreferences()
				.subscribeOn(rx.schedulers.Schedulers.io())
				.map(TrackerPreferences::lastRawDataProcessed)
				.map(instant -> isFresh(isWithinWindow, expiredCheck, instant))
				.doOnNext(ProfileRepository::logStale);
	}

	private static Boolean isWithinWindow(Long lastProcessed) {
		// True when more than maxAge has passed since the given time: 31 minutes ago gives true,
		// 29 minutes gives false.
		return new org.joda.time.Duration(new org.joda.time.DateTime(lastProcessed), org.joda.time.DateTime.now()).isLongerThan(maxAge);
	}

	final Boolean isFresh(Transformer isWithinWindow, Transformer expiredCheck, org.joda.time.DateTime processed) {
		// Nothing fetched yet, data processed after the last fetch, or one of the age checks holds
		return lastFetchTime == null ||
				processed != null && processed.isAfter(lastFetchTime) ||
				(Boolean) isWithinWindow.apply(lastFetchTime) ||
				(Boolean) expiredCheck.apply(lastFetchTime);
	}

	private static void logStale(Boolean isStale) {
		Logger.i("Stale: %s", isStale);
	}

	protected synchronized void refresh(boolean force) {
		if (this.updating) {
			Logger.i("Another update is already in progress");
		} else {
			this.updating = true;
			// With force the staleness result is ignored; without it and not stale, the chain
			// completes without fetching and doOnTerminate still clears the flag.
			Observable<Profile> refresh = observeStaleness()
					.subscribeOn(rx.schedulers.Schedulers.io())
					.filter((Boolean stale) -> orFlags(force, stale))
					.flatMap(this::loadProfile)
					.doOnNext(profileWriter::trackProfile)
					.doOnTerminate(() -> clearUpdating());
			// Errors go only to the log, which keeps profileSubject open for later refreshes.
			refresh.subscribe(profileSubject::onNext,
					err -> logFetchError(err));
		}
	}

	static Boolean orFlags(boolean flag, Boolean stale) {
		return flag || stale;
	}

	final Observable<Profile> loadProfile(Boolean stale) {
		// The stale flag is unused here, as the filter in refresh has already decided.
		return fetchProfile();
	}

	private synchronized void clearUpdating() {
		updating = false;
	}

	private static void logFetchError(Throwable cause) {
		Logger.e(cause, "Could not fetch profile");
	}

	protected Observable<Profile> loadCachedProfile() {
		return profileStore.loadAsync();
	}

	protected Observable<Profile> fetchProfile() {
		return api.getProfile()
				.doOnNext(this::saveProfile)
				.doOnNext(this::markFetched);
	}

	/**
	 * Runs after saveProfile, so the fetch time is recorded even if storing fails.
	 */
	private void markFetched(Profile profile) {
		lastFetchTime = System.currentTimeMillis();
	}

	/**
	 * Store errors are only logged here and never reach the fetch chain. The fetch waits for the
	 * store, so whoever the profile reaches next finds it stored.
	 */
	protected void saveProfile(Profile profile) {
		profileStore
				.saveAsync(profile)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.toBlocking()
				.subscribe(p -> logStored(p),
						ProfileRepository::logStoreError);
	}

	private static void logStoreError(Throwable cause) {
		Logger.e(cause, "Could not store profile");
	}

	private static void logStored(Profile profile) {
		Logger.d("Stored profile: %s", profile);
	}

}
