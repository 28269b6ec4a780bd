package co.sytenia.android.ui.core;

import android.os.Bundle;

import rx.Subscription;

/**
 * Presenter following the lifecycle of its view.
 */
public interface Presenter<T> {

	void onCreate(Bundle savedInstanceState);

	/**
	 * Attaches the given view.
	 * @param view as Generic Type
	 */
	void attachView(T view);

	/**
	 * Adds a subscription tied to the view's lifecycle
	 */
	void addSubscription(Subscription subscription);

	/**
	 * Called from the view's onStart(), and BusPresenter registers on the event bus here.
	 */
	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();
}
