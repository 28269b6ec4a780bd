package co.sytenia.android.ui.core;

import co.sytenia.android.events.AppEventBus;

/**
 * Base presenter class with bus support.
 * It registers itself on the event bus in onStart() and unregisters in onStop().
 */

public abstract class BusPresenter<T extends PresenterView> extends BasePresenter<T> {

	protected AppEventBus eventBus;

	@Override public void onStart() {
		super.onStart();
		// Register failures are logged rather than thrown, so onStart still completes.
		try {
			eventBus.register(this);
		} catch (Exception e) {
			logging.tree.Logger.w(e.getMessage());
		}
	}

	@Override public void onStop() {
		// Subscriptions are cleared before the presenter leaves the bus.
		super.onStop();
		try {
			eventBus.unregister(this);
		} catch (Exception e) {
			logging.tree.Logger.w(e.getMessage());
		}
	}
}
