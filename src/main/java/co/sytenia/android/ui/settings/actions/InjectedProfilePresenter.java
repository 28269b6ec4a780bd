/*
 * ProfilePresenter subclass that fills in the presenter's collaborators from the Context given to
 * create: the profile repository, the general settings repository, the user account store and the
 * context itself. The fragment's injection step builds it with the hosting activity.
 */
package co.sytenia.android.ui.settings.actions;

import android.content.Context;

import co.sytenia.android.activity.AppServices;
import co.sytenia.android.activity.GeneralSettingsRepositoryImpl;
import co.sytenia.android.data.preferences.UserAccountManager;

public final class InjectedProfilePresenter extends ProfilePresenter {
    private Context context;

    private InjectedProfilePresenter(Context context) {
        this.context = context;
        // Runs in the constructor, so every repository is set before onCreate subscribes to them.
        this.initDependencies();
    }

    public static InjectedProfilePresenter create(Context context) {
        return new InjectedProfilePresenter(context);
    }

    private void initDependencies() {
        this.profileRepository = AppServices.redirectToSignup(this.context);
        this.settingsRepository = GeneralSettingsRepositoryImpl.getInstance(this.context);
        this.userRepository = UserAccountManager.getInstance(this.context);
        // The private field above hides the inherited one, so the context is copied explicitly
        // into the field that onCreate and updatePicture read.
        super.context = this.context;
    }
}
