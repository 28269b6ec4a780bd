/*
 * Presenter for the profile settings screen. onCreate starts three loads: the stored user, the
 * Google sign-in account and the general settings. Each is observed on the main thread, handed to
 * the view through a small action object and registered through addSubscription. The update
 * methods send a single-field ProfileUpdate or a settings transform, route the result back to the
 * view the same way and log an analytics event. The collaborator fields must be set before
 * onCreate runs, as InjectedProfilePresenter does.
 */
package co.sytenia.android.ui.settings.actions;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import co.sytenia.android.HumanApplication;
import co.sytenia.android.activity.GeneralSettingsRepository;
import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.analytics.AnalyticsTracker;
import co.sytenia.android.data.preferences.UserAccountStore;
import co.sytenia.android.google.signin.SignInObservable;
import co.sytenia.android.model.GeneralSettings;
import co.sytenia.android.model.ProfileUpdate;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.BasePresenter;
import co.sytenia.android.util.image.ImageLoader;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import logging.tree.Logger;

public class ProfilePresenter extends BasePresenter<ProfileSettingsView> {
    /**
     * Read by the sign-in observable and by Picasso in updatePicture.
     */
    Context context;
    UserAccountStore userRepository;
    GeneralSettingsRepository settingsRepository;
    /**
     * Receives profile updates; PictureLoadCallback also reaches it through this field to upload
     * the picture.
     */
    UserRepository profileRepository;
    /** Picasso holds its targets weakly; this keeps the upload's target alive until it loads. */
    PictureLoadCallback pictureTarget;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // observeOn moves each emission to the main thread before the action touches the view.
        Observable<User> meObservable = this.userRepository.loadAsync().observeOn(AndroidSchedulers.mainThread());
        // The view is read once, after super.onCreate, and all three success actions share that
        // reference.
        ProfileSettingsView nonNullView = this.view;
        this.addSubscription(meObservable.subscribe(ShowUserAction.create(nonNullView), ShowUserErrorAction.create(this)));
        Observable<GoogleSignInAccount> accountObservable = SignInObservable.create(this.context).observeOn(AndroidSchedulers.mainThread());
        this.addSubscription(accountObservable.subscribe(GoogleSignInAction.create(nonNullView), ErrorDelegateAction.create(this)));
        Observable<GeneralSettings> settingsObservable = this.settingsRepository.loadSettings().observeOn(AndroidSchedulers.mainThread());
        this.addSubscription(settingsObservable.subscribe(ShowSettingsAction.create(nonNullView), ShowSettingsErrorAction.create(this)));
    }

    /**
     * Shows the account row as unknown, because showAccount(null) makes the fragment display its
     * unknown-account text.
     */
    void handleAccountError(Throwable throwable) {
        this.view.showAccount(null);
    }

    /**
     * Sends only the first name. On success the returned User is redrawn in full through showUser,
     * and on failure showError is called. The analytics event is sent once the request is
     * subscribed, not after it succeeds.
     */
    public void updateFirstName(String text) {
        Logger.i("New firstname: %s", text);
        ProfileUpdate profileUpdate = new ProfileUpdate().withFirstName(text);
        this.addSubscription(this.profileRepository.updateProfile(profileUpdate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowUpdatedFirstNameAction.create(this.view), FirstNameErrorAction.create(this)));
        AnalyticsTracker.getInstance().sendEvent("profile-settings", "edit", "firstname");
    }

    /**
     * Mirror of updateFirstName for the last name, with its own success and error actions and the
     * "lastname" analytics label.
     */
    public void updateLastName(String text) {
        Logger.i("New lastname: %s", text);
        ProfileUpdate profileUpdate = new ProfileUpdate().withLastName(text);
        this.addSubscription(this.profileRepository.updateProfile(profileUpdate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowUpdatedLastNameAction.create(this.view), LastNameErrorAction.create(this)));
        AnalyticsTracker.getInstance().sendEvent("profile-settings", "edit", "lastname");
    }

    /**
     * loadSettingsWith applies ToggleUnitsFunction to the stored settings. The result goes to
     * GeneralSettingsAction and any failure to ErrorAction.
     */
    public void toggleUnits() {
        this.addSubscription(this.settingsRepository.loadSettingsWith(ToggleUnitsFunction.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GeneralSettingsAction.create(this.view), ErrorAction.create(this)));
        AnalyticsTracker.getInstance().sendEvent("profile-settings", "edit", "units");
    }

    public void updatePicture(Uri uri) {
        Logger.i("Storing image %s: ", uri);
        // The new target is stored in pictureTarget before Picasso receives it, so a later call
        // replaces the reference to any earlier target.
        ImageLoader.getPicasso(this.context).load(uri).into(pictureTarget = new PictureLoadCallback(this));
        AnalyticsTracker.getInstance().sendEvent("profile-settings", "edit", "picture");
    }

    protected void showError(Throwable error) {
        this.view.showMessage("Something went wrong: " + error.getMessage());
    }

    /**
     * Uses the application context rather than the view's context to build the toast.
     */
    protected void showToast(String text) {
        Toast.makeText(HumanApplication.instance.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
