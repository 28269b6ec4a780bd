/*
 * Rx error action bound to one PublicProfileView that forwards each Throwable to that view's
 * showError.
 */
package co.sytenia.android.ui.public_profile;

import rx.functions.Action1;

final class ViewErrorConsumer implements Action1<Throwable> {

    private final PublicProfileView view;

    private ViewErrorConsumer(PublicProfileView view) {
        this.view = view;
    }

    public static Action1<Throwable> create(PublicProfileView view) {
        return new ViewErrorConsumer(view);
    }

    @Override
    public void call(Throwable throwable) {
        view.showError(throwable);
    }
}
