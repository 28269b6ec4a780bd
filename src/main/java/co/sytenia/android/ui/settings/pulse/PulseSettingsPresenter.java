package co.sytenia.android.ui.settings.pulse;

import logging.tree.a_2;
import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.model.ProfileUpdate;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.BasePresenter;

public class PulseSettingsPresenter extends BasePresenter<PulseSettingsView> {
    UserRepository profileService;

    /**
     * Each user the repository emits goes to onUserLoaded, so every emission resets both switch
     * values.
     */
    @Override public void onStart2() {
        super.onStart2();
        addSubscription(profileService.observeUser().a(rx.a.b.a_2.a()).c(LoadedUserAction.create(view)));
    }

    /**
     * Flips the opt-in of the given user: true yields an update setting false, and false yields
     * true.
     */
    static ProfileUpdate buildLeaderBoardUpdate(User user) {
        boolean isLeaderBoardOptedIn = !user.pulseLeaderBoardOptedIn;
        return new ProfileUpdate().withPulseLeaderBoardOptedIn(isLeaderBoardOptedIn);
    }

    public void toggleLeaderBoardOptIn() {
        // The new value comes from the user handed to the transformer, not from the switch state;
        // success only refreshes enabled state, failure is only logged.
        addSubscription(profileService.updateProfileWith(LeaderBoardUpdateFunc.getInstance())
                .a(rx.a.b.a_2.a())
                .a(LeaderBoardUpdatedAction.create(view), LeaderBoardErrorAction.getInstance()));
    }

    static void logLeaderBoardError(Throwable throwable) {
        a_2.c(throwable, "Error updating pulse leader board opt in");
    }

    static ProfileUpdate buildAvatarUpdate(User user) {
        boolean isPulseAvatarOptedIn = !user.pulseAvatarOptedIn;
        return new ProfileUpdate().withPulseAvatarOptedIn(isPulseAvatarOptedIn);
    }

    public void toggleAvatarOptIn() {
        addSubscription(profileService.updateProfileWith(AvatarUpdateFunc.getInstance())
                .a(rx.a.b.a_2.a())
                .a(AvatarUpdatedAction.create(view), AvatarErrorAction.getInstance()));
    }

    static void logAvatarError(Throwable throwable) {
        a_2.c(throwable, "Error updating pulse leader board opt in");
    }
}
