/*
 * Has the same shape as the other error actions: create wraps a ProfilePresenter, and call
 * forwards each Throwable to presenter.showError.
 */
package co.sytenia.android.ui.settings.actions;

import rx.functions.Action1;

final class ShowUserErrorAction implements Action1<Throwable> {
    private final ProfilePresenter presenter;

    private ShowUserErrorAction(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(ProfilePresenter presenter) {
        return new ShowUserErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.showError(throwable);
    }

}
