/*
 * Keeps other users' profiles in a cache current and streams them to observers. onEvent adds a
 * reaction from the event bus to the cached profile, saves it and publishes the saved copy on a
 * shared PublishSubject. observeProfile merges the cached copy, subject updates for that user id
 * and a network fetch that also writes the cache. postReaction sends a reaction to the API and
 * records an analytics event when a result arrives.
 */
package co.sytenia.android.activity;

import co.sytenia.android.analytics.AnalyticsTracker;
import co.sytenia.android.data.cache.ProfileCache;
import co.sytenia.android.events.AppEventBus;
import co.sytenia.android.events.payloads.ReactionEvent;
import co.sytenia.android.model.Profile;
import co.sytenia.android.model.Reaction;
import co.sytenia.android.rest.human.HumanApiClient;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.CollectionUtils;
import co.sytenia.android.util.Tuple;

import logging.tree.Logger;

import rx.Observable;

public class ReactionRepository {
	/**
	 * Shared by all users; observeProfile filters it by user id, and profiles published before a
	 * subscription are not replayed.
	 */
	private rx.subjects.PublishSubject<Profile> profileSubject = rx.subjects.PublishSubject.create();

	ProfileCache profileCache;

	HumanApiClient api;

	ReactionService reactionApi;

	AppEventBus eventBus;

	public void register() {
		eventBus.register(this);
	}

	/**
	 * Update the cached profile with a new reaction on the profile
	 *
	 * @param event The event carrying the user id and the reaction that was added
	 */
	public void onEvent(ReactionEvent event) {
		Logger.d("Reaction added event: %s", event.reaction);
		// Looks up by event.index; an error at any step ends in logReactionError, so this path
		// publishes only profiles the cache has saved.
		profileCache
				.getProfile(event.index)
				.map(profile -> addReaction(event, profile))
				.flatMap(profileCache::saveProfile)
				.doOnNext(ReactionRepository::logCacheUpdated)
				.subscribe(profileSubject::onNext,
						cause -> logReactionError(event, cause));
	}

	private static Profile addReaction(ReactionEvent event, Profile profile) {
		return profile.addReaction(event.reaction);
	}

	static void logCacheUpdated(Profile profile) {
		Logger.d("Updated profile %s in cache", profile.userId);
	}

	private static void logReactionError(ReactionEvent event, Throwable cause) {
		Logger.e(cause, "Could not update profile %s in cache", event.index);
	}

	/**
	 * Returns the cached profile followed by that user's later subject updates, and once the
	 * subject is subscribed starts a network fetch whose result goes into it.
	 */
	public Observable<Profile> observeProfile(int userId) {
		return Observable.merge(profileCache.getProfile(userId),
				profileSubject.filter((Profile profile) -> hasUserId(userId, profile)),
				Observable.defer(() -> {
					fetchProfile(userId)
							.subscribe(profileSubject::onNext,
									cause -> Logger.e(cause, "Could not fetch profile %s", userId));
					return Observable.<Profile>empty();
				}));
	}

	private static Boolean hasUserId(int userId, Profile profile) {
		return profile.userId == userId;
	}

	public Observable<Reaction> postReaction(int userId) {
		Logger.d("Adding reaction to user %s", userId);
		// The request body is a one-entry map with public_profile set to true; tracking runs for
		// each emitted Reaction.
		return reactionApi.addReaction(userId, CollectionUtils.toMap(Tuple.of("public_profile", true)))
				.doOnNext(ReactionRepository::trackReaction);
	}

	private static void trackReaction(Reaction reaction) {
		AnalyticsTracker.getInstance().sendEvent("public_profile", "add", "reaction");
	}

	protected Observable<Profile> fetchProfile(final int userId) {
		return api.getProfile(userId)
				.filter(Checks::isNotNull)
				.doOnNext(ReactionRepository::logApiResult)
				.doOnNext(this::cacheProfile);
	}

	static void logApiResult(Profile profile) {
		Logger.v("Got profile %s from api", profile.userId);
	}

	private static void logCacheError(Profile profile, Throwable cause) {
		Logger.e(cause, "Could not cache profile: %s", profile.userId);
	}

	final void cacheProfile(Profile profile) {
		// The save is subscribed but not awaited, and its errors are only logged, so the fetch
		// chain carries on whatever the outcome.
		profileCache.saveProfile(profile)
				.subscribe(p -> logCached(p),
						cause -> logCacheError(profile, cause));
	}

	static void logCached(Profile cached) {
		Logger.v("Cached profile %s", cached.userId);
	}
}
