/*
 * Error callback of the presenter's user subscription; like the profile one, it casts the item to
 * Throwable and calls showError.
 */
package co.sytenia.android.ui.profile;

import rx.functions.Action1;

final class UserErrorConsumer implements Action1 {

    private final ProfileView view;

    private UserErrorConsumer(ProfileView view) {
        this.view = view;
    }

    public static Action1 create(ProfileView view) {
        return new UserErrorConsumer(view);
    }

    @Override
    public void call(Object throwable) {
        view.showError((Throwable) throwable);
    }
}
