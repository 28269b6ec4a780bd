/*
 * Pairs a fragment with an error as a Runnable, so the call to owner.showError can be handed on
 * and run later.
 */
package co.sytenia.android.ui.mapdashboard;

class ErrorReporter implements Runnable {

    final LeaderBoardFragment_ owner;

    final Throwable error;

    ErrorReporter(LeaderBoardFragment_ owner, Throwable error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        owner.showError(error);
    }
}
