package co.sytenia.android.ui.core;

/**
 * Lifecycle events used by the Presenter to determine the subscription clearing point.
 */
public enum LifecycleEvent {

	/**
	 * Each value keys its own subscription group, and onDestroy() clears every group.
	 */
	ON_STOP, ON_DESTROY
}
