/*
 * Rx error action bound to one presenter: it forwards each Throwable it receives to that
 * presenter's showError. Instances are made only through create.
 */
package co.sytenia.android.ui.public_profile;

import rx.functions.Action1;

final class PresenterErrorConsumer implements Action1<Throwable> {

    private final PublicProfilePresenter presenter;

    private PresenterErrorConsumer(PublicProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(PublicProfilePresenter presenter) {
        return new PresenterErrorConsumer(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.showError(throwable);
    }
}
