package co.sytenia.android.ui.core;

import android.os.Bundle;

import com.b.a.p;

import java.util.HashMap;
import java.util.Map;

import rx.y;

/**
 * Generic presenter that holds the attached view and its subscriptions.
 * <p/>
 * Subscriptions added with {@link #addSubscription(y)} are cleared in {@link #onStop()};
 * all subscriptions are cleared and the view is released in {@link #onDestroy()}.
 */
public class BasePresenter<T extends View2> implements Presenter<T> {

	public T view;
	protected final Map<LifecycleEvent, rx.i.c> subscriptions = new HashMap<>();

	public BasePresenter() {
		// Creates one group per LifecycleEvent up front, so every key has an entry until onDestroy
		// clears the map.
		p.a(LifecycleEvent.values()).a(this::renewSubscriptions);
	}

	private void renewSubscriptions(LifecycleEvent lifecycleEvent) {
		subscriptions.put(lifecycleEvent, new rx.i.c());
	}

	public void addSubscription(y subscription) {
		addSubscriptionFor(LifecycleEvent.ON_STOP, subscription);
	}


	protected void addSubscriptionFor(LifecycleEvent type, y subscription) {
		// Must not be called after onDestroy(), because the map is empty then.
		subscriptions.get(type).a(subscription);
	}

	protected Boolean isViewAttached() {
		// False when no view is attached, after onDestroy(), or when the view reports itself
		// inactive.
		return view != null && view.isActive();
	}

	public void attachView(T view) {
		this.view = view;
	}

	@Override public void onCreate(Bundle savedInstanceState) {

	}

	@Override public void onStart2() {

	}

	@Override public void onResume() {

	}

	@Override public void onPause() {

	}

	@Override public void onStop() {
		b.a.a_2.a("Clearing onStart() subscriptions for class: %s", getClass().getSimpleName());
		// Only the ON_STOP group is cleared here, and ON_DESTROY subscriptions survive until
		// onDestroy().
		subscriptions.get(LifecycleEvent.ON_STOP).a();
	}

	@Override public void onDestroy() {
		b.a.a_2.a("Clearing all subscriptions for class: %s", getClass().getSimpleName());
		p.a(LifecycleEvent.values()).a(this::clearSubscriptions);
		// After this, the map has no entries, so a later onStop() or addSubscription finds
		// nothing.
		subscriptions.clear();
		view = null;
	}

	private void clearSubscriptions(LifecycleEvent lifecycleEvent) {
		subscriptions.get(lifecycleEvent).a();
	}
}
