/*
 * Wires SettingsActivity: it fills dependencies and the intent target before the parent onCreate
 * and sets the layout afterwards. When the layout is set, it binds the view fields, which in turn
 * runs setupViews. Errors reported off the main thread are posted to the main looper and shown
 * there.
 */
package co.sytenia.android.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.activity.AppServices;
import co.sytenia.android.util.MixpanelAnalytics;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsActivity_ extends SettingsActivity implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  static void superShowError(SettingsActivity_ activity, Throwable e) {
    activity.callSuperShowError(e);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Listeners registered in initialize go to this activity's viewHelper; the previous notifier
    // is restored after the parent onCreate.
    OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(viewHelper);
    // Must come before super.onCreate, which reads target to pick the first screen.
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousScope);
    // Set after super.onCreate, so the screen committed there gets no back stack entry; this call
    // then triggers onViewChanged and setupViews.
    setContentView(R.layout.settings_container_animated);
  }

  private void initialize(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    userRepository = AppServices.redirectToSignup(this);
    injector = MixpanelAnalytics.getInstance(this);
    presenterHolder = SettingsPresenterImpl.create(this);
    readIntentTarget();
    initPresenter();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewHelper.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewHelper.notifyViewChanged((HasViews) this);
  }

  public static SettingsIntentBuilder intent(Context context) {
    return new SettingsIntentBuilder(context);
  }

  public static SettingsIntentBuilder intent(Fragment fragment) {
    return new SettingsIntentBuilder(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Below API 5 the platform does not call onBackPressed, so a first back key press is routed to
    // it here; the event still goes on to super.
    if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) {
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        onBackPressed();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    navigationSection = hasViews.findViewById(R.id.navigationSection);
    privacySection = hasViews.findViewById(R.id.privacySection);
    titleView = (TextView) hasViews.findViewById(R.id.titleView);
    drawerContent = hasViews.findViewById(R.id.drawerContent);
    profileSection = hasViews.findViewById(R.id.profileSection);
    // Runs after every view field is bound, because setupViews uses them.
    setupViews();
  }

  private void readIntentTarget() {
    Bundle bundle_ = getIntent().getExtras();
    // With no extras, target stays as it was; it is replaced only when the "target" key is
    // present.
    if (bundle_ == null) {
      return;
    }
    if (bundle_.containsKey("target")) {
      target = (SettingsTarget) bundle_.getSerializable("target");
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Keeps target in step with a replacement intent; the screen choice made in onCreate is not
    // rerun.
    readIntentTarget();
  }

  @Override
  public void showError(final Throwable e) {
    // Off the main thread, the error is posted to mainHandler; the runnable reaches the parent's
    // showError through callSuperShowError, which skips this thread check.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showError(e);
    } else {
      mainHandler.post(new SettingsErrorRunnable(this, e));
    }
  }

  private void callSuperShowError(Throwable e) {
    super.showError(e);
  }
}
