/*
 * Hosts the settings screens as a single content fragment tagged CONTENT_FRAGMENT and keeps the
 * title and the profile or privacy header in step with it. onCreate commits the starting screen,
 * chosen from the intent target, before any layout exists. setupViews later flushes that
 * transaction, and back stack changes call updateNavigation. Back first closes a screen's detail
 * view and only then falls to default handling. The view fields and target are filled by the
 * SettingsActivity_ subclass.
 */
package co.sytenia.android.ui.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import logging.tree.Logger;
import co.sytenia.android.R;
import co.sytenia.android.analytics.AnalyticsTracker;
import co.sytenia.android.ui.core.BaseActivity;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.drawer.DrawerView;
import co.sytenia.android.ui.settings.actions.ProfileSettingsFragmentGenerated;
import co.sytenia.android.ui.settings.endpoint.AnnotatedEndpointSettingsFragment;
import co.sytenia.android.ui.settings.main.MainSettingsFragmentImpl;
import co.sytenia.android.ui.settings.notifications.GeneratedNotificationSettingsFragment;
import co.sytenia.android.ui.settings.pulse.GeneratedPulseSettingsFragment;
import co.sytenia.android.ui.settings.rows.SettingsBaseFragment;
import co.sytenia.android.ui.settings.tracker.TrackingSettingsFragment;
import co.sytenia.android.util.animation.Animations;

public class SettingsActivity extends BaseActivity implements
    SettingsView {

  View profileSection;

  TextView titleView;

  View privacySection;

  View drawerContent;

  View navigationSection;

  /**
   * Screen requested by the intent, or null; any non-null value makes updateNavigation keep the
   * privacy layout.
   */
  SettingsTarget target;

  SettingsBasePresenter presenterHolder;

  /**
   * True until setupViews has run once; while it is true, the layout helpers pass false to
   * Animations.showButton.
   */
  boolean firstLaunch = true;

  public void setupViews() {
    // settings drawer
    DrawerView.bindDrawerToggle(this, profileSection, drawerContent);

    // main and sub screen navigation
    Animations.attachTouchFeedbackToViews(navigationSection, BackPressAction.create(this),
        new View[]{privacySection});

    // The screen committed in onCreate may still be pending; flushing it first lets
    // updateNavigation find the content fragment for the title.
    if (firstLaunch) {
      // on first launch, run pending fragment transactions and refresh the navigation
      getSupportFragmentManager().executePendingTransactions();
      updateNavigation();
      firstLaunch = false;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Logger.i("Settings target: %s, state %s", target, savedInstanceState);
    // An intent target applies only when there is no saved state. MAIN has no case of its own and
    // reaches the default.
    if (target != null && savedInstanceState == null) {
      switch (target) {
        case PROFILE:
          showProfileScreen();
          break;
        case PRIVACY:
          showPrivacyScreen();
          break;
        case TRACKING:
          showTrackingScreen();
          break;
        default:
          showMainScreen();
          break;
      }
    } else if (savedInstanceState == null) {
      showMainScreen();
    }
    // Registered on every onCreate, including after recreation, so that back stack pops refresh
    // the title and header.
    getSupportFragmentManager().addOnBackStackChangedListener(BackStackListener.create(this));
  }

  @Override
  public void onBackPressed() {
    SettingsBaseFragment settingsBaseFragment = currentContentFragment();

    // An open detail view inside the current screen is closed first; only otherwise does the
    // default handling pop the back stack or finish.
    if (settingsBaseFragment != null && settingsBaseFragment.isDetailShowing()) {
      settingsBaseFragment.hideDetailView();
    } else {
      super.onBackPressed();
    }
  }

  public SettingsBaseFragment showMainScreen() {
    return showContent(MainSettingsFragmentImpl.builder().build());
  }

  public SettingsBaseFragment showProfileScreen() {
    return showContent(
        ProfileSettingsFragmentGenerated.builder().build());
  }

  public SettingsBaseFragment showTrackingScreen() {
    return showContent(TrackingSettingsFragment.builder().build());
  }

  public SettingsBaseFragment showSubScreen() {
    return showContent(GeneratedNotificationSettingsFragment.newBuilder().build());
  }

  public SettingsBaseFragment showPreferencesScreen() {
    return showContent(AnnotatedEndpointSettingsFragment.builder().build());
  }

  public void showFeedbackForm() {
    new com.lorrovia.sdk.ubform.FeedbackForm(this).open(getString(R.string.lorrovia_feedback_key));
  }

  public SettingsBaseFragment showPrivacyScreen() {
    return showContent(GeneratedPulseSettingsFragment.builder()
        .build());
  }

  public void closeScreen() {
    finish();
  }

  protected SettingsBaseFragment showContent(SettingsBaseFragment screen) {
    // This local is separate from the field: it is true only while no contentContainer view
    // exists, that is before setContentView, as during onCreate.
    boolean firstLaunch = null == findViewById(R.id.contentContainer);
    FragmentTransaction t = getSupportFragmentManager().beginTransaction();
    if (firstLaunch) {
      // The first screen gets no back stack entry, so Back on it goes straight to the activity's
      // default handling.
      t.add(R.id.contentContainer, screen, "CONTENT_FRAGMENT");
    } else {
      // Later screens replace the current one and are pushed, so Back returns to the previous
      // screen.
      t.replace(R.id.contentContainer, screen, "CONTENT_FRAGMENT").addToBackStack("CONTENT_FRAGMENT");
    }
    t.commit();
    // Tracked under "settings" by class simple name, for example MainSettingsFragmentImpl.
    AnalyticsTracker.getInstance().trackView("settings", screen.getClass()
        .getSimpleName());
    return screen;
  }

  protected void setTitleText(String title) {
    titleView.setText(title);
  }

  protected void updateNavigation() {
    Logger.d("Updating navigation. Target %s, initial %s", target, firstLaunch);
    SettingsBaseFragment settingsBaseFragment = currentContentFragment();
    if (settingsBaseFragment != null) setTitleText(settingsBaseFragment.getScreenName());
    // Layout choice: any intent target gives the privacy layout; otherwise the main screen gives
    // the profile layout, and every other screen, or no fragment at all, gives privacy.
    if (null != target) {
      showPrivacyLayout();
    } else if (settingsBaseFragment != null && settingsBaseFragment
        instanceof MainSettingsFragmentImpl) {
      showProfileLayout();
    } else {
      showPrivacyLayout();
    }
  }

  @SuppressWarnings("unchecked cast")
  protected <T extends SettingsBaseFragment> T currentContentFragment() {
    T fragment = null;
    Fragment cf = getSupportFragmentManager().findFragmentByTag("CONTENT_FRAGMENT");
    Logger.v("Current content fragment: %s", cf);
    // The cast checks against the erased bound SettingsBaseFragment, so a fragment of another type
    // is logged and null is returned; the result is also null when no fragment carries the tag.
    try {
      fragment = (T) cf;
    } catch (ClassCastException cce) {
      Logger.e("Fragment %s is not an instance of %s", cf, SettingsBaseFragment.class);
    }
    return fragment;
  }

  @Override
  protected Presenter createPresenter() {
    // Set in SettingsActivity_.initialize, before super.onCreate runs.
    return presenterHolder;
  }

  /**
   * The privacy and profile headers are exclusive: one is shown, and the other is hidden with
   * false passed to hideButton.
   */
  protected void showPrivacyLayout() {
    Animations.showButton(privacySection, !firstLaunch);
    Animations.hideButton(profileSection, false);
  }

  protected void showProfileLayout() {
    Animations.showButton(profileSection, !firstLaunch);
    Animations.hideButton(privacySection, false);
  }
}
