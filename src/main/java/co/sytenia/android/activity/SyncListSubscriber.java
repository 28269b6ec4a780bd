package co.sytenia.android.activity;

import java.util.List;

/**
 * Hands each subscriber over to {@link ActivityRepository} together with the given items
 */
final class SyncListSubscriber implements rx.Observable.OnSubscribe {
	private final ActivityRepository syncManager;
	private final List items;

	private SyncListSubscriber(ActivityRepository syncManager, List items) {
		this.syncManager = syncManager;
		this.items = items;
	}

	/**
	 * Binds the items now; each later call hands them, with the subscriber, to
	 * emitCachedLocations.
	 */
	public static rx.Observable.OnSubscribe create(ActivityRepository syncManager, List items) {
		return new SyncListSubscriber(syncManager, items);
	}

	@Override
	public void call(Object subscriber) {
		// A subscriber that is not an rx.Subscriber throws ClassCastException.
		syncManager.emitCachedLocations(items, (rx.Subscriber) subscriber);
	}
}
