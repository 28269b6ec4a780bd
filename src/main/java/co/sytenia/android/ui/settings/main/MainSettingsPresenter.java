/*
 * Connects the settings view to the user repository and the hosting settings activity. onStart
 * subscribes to user updates and passes each non-null user to the view on the main thread, sending
 * errors to showError. The open methods forward straight to activity screens, and clearCache logs
 * out and then closes the screen.
 */
package co.sytenia.android.ui.settings.main;

import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.events.AppEventBus;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.BasePresenter;
import co.sytenia.android.ui.settings.SettingsActivity;
import co.sytenia.android.util.Checks;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class MainSettingsPresenter extends BasePresenter<MainSettingsView> {
  private static final String TAG = MainSettingsPresenter.class.getSimpleName();
  UserRepository userRepository;
  SettingsActivity activity;
  AppEventBus analytics;

  @Override public void onStart() {
    Observable<User> user = userRepository.observeUser()
        .filter(Checks::isNotNull)
        .observeOn(AndroidSchedulers.mainThread());
    addSubscription(user.subscribe(view::showUser, view::showError));
  }

  public void openAccount() {
    activity.showTrackingScreen();
  }

  public void clearCache() {
    // defaultIfEmpty(null) makes a logout that completes without emitting still deliver one item,
    // so onCacheCleared closes the screen.
    Observable<Void> logout = userRepository.logout(activity).defaultIfEmpty(null).observeOn(AndroidSchedulers.mainThread());
    logout.subscribe(this::onCacheCleared, view::showError);
  }

  public void openProfile() {
    activity.showProfileScreen();
  }

  public void openPrivacy() {
    activity.showPreferencesScreen();
  }

  public void openTerms() {
    activity.showFeedbackForm();
  }

  public void openHelp() {
    activity.showPrivacyScreen();
  }

  public void openNotifications() {
    activity.showSubScreen();
  }

  private void onCacheCleared(Void result) {
    activity.closeScreen();
  }
}
