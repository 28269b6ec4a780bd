package co.sytenia.android.ui.profile;

import rx.b.b_2;

/**
 * Sends user stream failures to view.showError, the same place profile stream failures go.
 */
final class UserErrorConsumer implements b_2 {

    private final ProfileView view;

    private UserErrorConsumer(ProfileView view) {
        this.view = view;
    }

    public static b_2 create(ProfileView view) {
        return new UserErrorConsumer(view);
    }

    @Override
    public void call(Object throwable) {
        view.showError((Throwable) throwable);
    }
}
