/*
 * Keeps the pulse settings view in step with the user's profile. onStart subscribes to the
 * repository's user stream, sending each user to the view's onUserLoaded and any error to
 * showError. Each toggle method asks the repository to apply an update that a Transformer builds
 * from a User by flipping one opt-in flag, and passes the result to onUserUpdated while only
 * logging failures. All results are delivered on the Android main thread, and each subscription
 * goes through addSubscription.
 */
package co.sytenia.android.ui.settings.pulse;

import logging.tree.Logger;
import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.model.ProfileUpdate;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.BasePresenter;

public class PulseSettingsPresenter extends BasePresenter<PulseSettingsView> {
    UserRepository profileService;

    @Override public void onStart() {
        super.onStart();
        addSubscription(profileService.observeUser().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(LoadedUserAction.create(view), view::showError));
    }

    static ProfileUpdate buildLeaderBoardUpdate(User user) {
        // Inverts the flag read from the given user, so a user whose leaderboard opt-in is true
        // yields an update that sets it to false.
        boolean isLeaderBoardOptedIn = !user.pulseLeaderBoardOptedIn;
        return new ProfileUpdate().withPulseLeaderBoardOptedIn(isLeaderBoardOptedIn);
    }

    public void toggleLeaderBoardOptIn() {
        addSubscription(profileService.updateProfileWith(LeaderBoardUpdateFunc.getInstance())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(LeaderBoardUpdatedAction.create(view), LeaderBoardErrorAction.getInstance()));
    }

    static void logLeaderBoardError(Throwable throwable) {
        Logger.e(throwable, "Error updating pulse leader board opt in");
    }

    static ProfileUpdate buildAvatarUpdate(User user) {
        // Inverts the user's avatar flag in the same way; only the avatar field is set on the
        // update.
        boolean isPulseAvatarOptedIn = !user.pulseAvatarOptedIn;
        return new ProfileUpdate().withPulseAvatarOptedIn(isPulseAvatarOptedIn);
    }

    public void toggleAvatarOptIn() {
        addSubscription(profileService.updateProfileWith(AvatarUpdateFunc.getInstance())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(AvatarUpdatedAction.create(view), AvatarErrorAction.getInstance()));
    }

    static void logAvatarError(Throwable throwable) {
        Logger.e(throwable, "Error updating pulse leader board opt in");
    }
}
