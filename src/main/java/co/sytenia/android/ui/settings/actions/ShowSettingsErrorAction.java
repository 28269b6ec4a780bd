/*
 * Error callback for the settings load in onCreate: each failure goes to the presenter's
 * showError, which shows a message containing the throwable's text.
 */
package co.sytenia.android.ui.settings.actions;

import rx.functions.Action1;

final class ShowSettingsErrorAction implements Action1<Throwable> {
    private final ProfilePresenter presenter;

    private ShowSettingsErrorAction(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ProfilePresenter presenter) {
        return new ShowSettingsErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        this.presenter.showError(throwable);
    }
}
