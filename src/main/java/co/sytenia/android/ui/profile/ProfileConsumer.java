package co.sytenia.android.ui.profile;

import co.sytenia.android.model.Profile;

import rx.b.b_2;

/**
 * Forwards each mapped profile to view.showProfile. Input of any other type fails the cast.
 */
final class ProfileConsumer implements b_2 {

    private final ProfileView view;

    private ProfileConsumer(ProfileView view) {
        this.view = view;
    }

    public static b_2 create(ProfileView view) {
        return new ProfileConsumer(view);
    }

    @Override
    public void call(Object profile) {
        view.showProfile((Profile) profile);
    }
}
