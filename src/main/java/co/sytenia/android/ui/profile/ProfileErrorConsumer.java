/*
 * Error callback of the presenter's profile subscription. It casts the item to Throwable and
 * passes it to showError, which ProfileView inherits from PresenterView.
 */
package co.sytenia.android.ui.profile;

import rx.functions.Action1;

final class ProfileErrorConsumer implements Action1 {

    private final ProfileView view;

    private ProfileErrorConsumer(ProfileView view) {
        this.view = view;
    }

    public static Action1 create(ProfileView view) {
        return new ProfileErrorConsumer(view);
    }

    @Override
    public void call(Object throwable) {
        view.showError((Throwable) throwable);
    }
}
