/*
 * Runnable that holds a screen and an error fixed at construction. Running it reports exactly that
 * captured error through showError.
 */
package co.sytenia.android.ui.timeline;

class ErrorDisplayRunnable implements Runnable {
	final TimelineListActivity_ activity;
	final Throwable error;
	
	ErrorDisplayRunnable(TimelineListActivity_ activity, Throwable error) {
		this.activity = activity;
		this.error = error;
	}

	@Override
	public void run() {
		activity.showError(error);
	}
}
