/*
 * Stateless shared Action1 that casts each emitted value to a List and hands it to
 * ActivityRepository's cached-location count logging; a non-List value throws ClassCastException.
 */
package co.sytenia.android.activity;

import java.util.List;

/**
 * Passes each emitted list to {@link ActivityRepository} for logging
 */
final class ListDispatchAction implements rx.functions.Action1 {
	private static final ListDispatchAction INSTANCE = new ListDispatchAction();

	private ListDispatchAction() {
	}

	public static rx.functions.Action1 getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object locations) {
		ActivityRepository.logCachedLocationCount((List) locations);
	}
}
