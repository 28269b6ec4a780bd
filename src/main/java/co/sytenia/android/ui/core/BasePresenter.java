/*
 * Presenter base that keeps the attached view and RxJava subscriptions grouped by the lifecycle
 * event that clears them. The constructor creates one CompositeSubscription per LifecycleEvent.
 * addSubscription puts a subscription into the ON_STOP group, which onStop unsubscribes. onDestroy
 * unsubscribes every group, empties the map and drops the view.
 */
package co.sytenia.android.ui.core;

import android.os.Bundle;

import com.annimon.stream.Stream;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * Generic presenter that holds the attached view and its subscriptions.
 * <p/>
 * Subscriptions added with {@link #addSubscription(y)} are cleared in {@link #onStop()};
 * all subscriptions are cleared and the view is released in {@link #onDestroy()}.
 */
public class BasePresenter<T extends PresenterView> implements Presenter<T> {

	public T view;
	protected final Map<LifecycleEvent, rx.subscriptions.CompositeSubscription> subscriptions = new HashMap<>();

	public BasePresenter() {
		// Fills every key up front so that subscriptions.get(...) never returns null before
		// onDestroy.
		Stream.of(LifecycleEvent.values()).forEach(this::renewSubscriptions);
	}

	private void renewSubscriptions(LifecycleEvent lifecycleEvent) {
		subscriptions.put(lifecycleEvent, new rx.subscriptions.CompositeSubscription());
	}

	public void addSubscription(Subscription subscription) {
		addSubscriptionFor(LifecycleEvent.ON_STOP, subscription);
	}


	protected void addSubscriptionFor(LifecycleEvent type, Subscription subscription) {
		// After onDestroy the map is empty, so this get returns null; subscriptions may only be
		// added before destruction.
		subscriptions.get(type).add(subscription);
	}

	protected Boolean isViewAttached() {
		// False when no view is attached, after onDestroy, and when the view reports itself
		// inactive.
		return view != null && view.isActive();
	}

	public void attachView(T view) {
		this.view = view;
	}

	@Override public void onCreate(Bundle savedInstanceState) {

	}

	@Override public void onStart() {

	}

	@Override public void onResume() {

	}

	@Override public void onPause() {

	}

	@Override public void onStop() {
		logging.tree.Logger.v("Clearing onStart() subscriptions for class: %s", getClass().getSimpleName());
		// clear() unsubscribes the group but keeps it usable, so subscriptions added on the next
		// onStart still work.
		subscriptions.get(LifecycleEvent.ON_STOP).clear();
	}

	@Override public void onDestroy() {
		logging.tree.Logger.v("Clearing all subscriptions for class: %s", getClass().getSimpleName());
		Stream.of(LifecycleEvent.values()).forEach(this::clearSubscriptions);
		subscriptions.clear();
		view = null;
	}

	private void clearSubscriptions(LifecycleEvent lifecycleEvent) {
		subscriptions.get(lifecycleEvent).clear();
	}
}
