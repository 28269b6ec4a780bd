/*
 * Rx callback that passes the value it receives to presenter.onDeleteComplete.
 */
package co.sytenia.android.ui.activity.details;

import rx.functions.Action1;

final class CompletionAction implements Action1 {
    private final ActivityDetailsPresenter presenter;

    private CompletionAction(ActivityDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ActivityDetailsPresenter presenter) {
        return new CompletionAction(presenter);
    }

    @Override
    public void call(Object obj) {
        // The only value that passes a cast to Void is null; any other value throws
        // ClassCastException.
        presenter.onDeleteComplete((Void) obj);
    }
}
