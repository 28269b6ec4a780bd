/*
 * Success callback of the presenter's profile subscription. It casts each emitted item to Profile
 * and hands it to showProfile on the main thread, which observeOn has already chosen.
 */
package co.sytenia.android.ui.profile;

import co.sytenia.android.model.Profile;

import rx.functions.Action1;

final class ProfileConsumer implements Action1 {

    private final ProfileView view;

    private ProfileConsumer(ProfileView view) {
        this.view = view;
    }

    public static Action1 create(ProfileView view) {
        return new ProfileConsumer(view);
    }

    @Override
    public void call(Object profile) {
        view.showProfile((Profile) profile);
    }
}
