package co.sytenia.android.ui.settings.main;

import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.events.AppEventBus;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.BasePresenter;
import co.sytenia.android.ui.settings.SettingsActivity;
import co.sytenia.android.util.Checks;

import rx.a.b.a_2;
import rx.c_2;

/**
 * Navigation methods dereference activity. It stays null when the presenter was created with a
 * context other than SettingsActivity.
 */
public class MainSettingsPresenter extends BasePresenter<MainSettingsView> {
  private static final String TAG = MainSettingsPresenter.class.getSimpleName();
  UserRepository userRepository;
  SettingsActivity activity;
  AppEventBus analytics;

  @Override public void onStart() {
    // Null users are dropped here, so view.showUser never receives null.
    c_2<User> user = userRepository.observeUser()
        .b(Checks::isNotNull)
        .a(a_2.a());
    addSubscription(user.c(view::showUser));
  }

  public void openAccount() {
    activity.showProfileScreen();
  }

  public void clearCache() {
    // The screen closes only after logout succeeds. A failure goes to view.showError and leaves
    // the screen open.
    c_2<Void> logout = userRepository.logout(activity).a(a_2.a());
    logout.a(this::onCacheCleared, view::showError);
  }

  public void openProfile() {
    activity.showTrackingScreen();
  }

  public void openPrivacy() {
    activity.showPreferencesScreen();
  }

  public void openTerms() {
    activity.showFeedback();
  }

  public void openHelp() {
    activity.showPrivacyScreen();
  }

  public void openFeedback() {
    activity.showSubScreen();
  }

  private void onCacheCleared(Void result) {
    activity.closeScreen();
  }
}
