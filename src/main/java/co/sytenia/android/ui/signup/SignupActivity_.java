/*
 * Wires SignupActivity's fields, intent extras, saved state and views before the pager is set up.
 * The onCreate step lets initFields register this activity for view changes. Every setContentView
 * variant then notifies, which triggers onViewChanged to bind the buttons, indicator and pager and
 * call setupPager. currentPage and pagerDisabled survive recreation through the instance state
 * bundle, and showError is moved onto the main looper.
 */
package co.sytenia.android.ui.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import co.sytenia.android.R;
import co.sytenia.android.activity.AppServices;
import co.sytenia.android.util.MixpanelAnalytics;

import me.relex.circleindicator.CircleIndicator;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignupActivity_ extends SignupActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this activity's notifier so the static registration in initFields attaches to it,
    // then restores the previous notifier once super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    // Extras and saved state are read before super.onCreate and before the layout is set, so
    // skipIntro, currentPage and pagerDisabled are ready when setupPager runs.
    initFields(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout fires notifyViewChanged, which binds the views and runs setupPager with
    // the restored fields.
    setContentView(R.layout.signup_activity);
  }

  private void initFields(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    userRepository = AppServices.redirectToSignup(this);
    injector = MixpanelAnalytics.getInstance(this);
    readIntentExtras();
    restoreState(savedInstanceState);
    initPresenter();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    notifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    notifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    notifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }

  public static SignupActivityBuilder intentBuilder(Context context) {
    return new SignupActivityBuilder(context);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only on a first, non-repeated back key and when
    // org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5 is this routed to
    // onBackPressed. The event still reaches super.
    if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
        && event.getRepeatCount() == 0) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
    nextButton = ((Button) finder.findViewById(R.id.next));
    indicator = ((CircleIndicator) finder.findViewById(R.id.indicator));
    backButton = ((RelativeLayout) finder.findViewById(R.id.back));
    pager = ((ViewPager) finder.findViewById(R.id.pager));
    // Click listeners are attached only when the layout actually contains those views.
    if (nextButton != null) {
      nextButton.setOnClickListener(new NextClickListener(this));
    }
    if (backButton != null) {
      backButton.setOnClickListener(new BackClickListener(this));
    }
    // setupPager dereferences pager and indicator, so the layout must provide both ids.
    setupPager();
  }

  private void readIntentExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      // Without the key, skipIntro keeps its current value.
      if (extras_ .containsKey("skipIntro")) {
        skipIntro = extras_ .getBoolean("skipIntro");
      }
    }
  }

  /**
   * A new intent rereads skipIntro, but that only moves the page if setupPager later runs while
   * the pager still has no adapter.
   */
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    readIntentExtras();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // These keys are read back in restoreState on the next onCreate and must match there.
    outState.putInt("currentPage", currentPage);
    outState.putBoolean("pagerDisabled", pagerDisabled);
  }

  private void restoreState(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      currentPage = savedInstanceState.getInt("currentPage");
      pagerDisabled = savedInstanceState.getBoolean("pagerDisabled");
      // The restored page wins over the intent's skipIntro, which only picks the first page.
      skipIntro = false;
    }
  }

  @Override
  public void showError(Throwable e) {
    // Errors from background threads are posted to the main thread, so super.showError always
    // runs there.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showError(e);
    } else {
      handler.post(new ActivityErrorRunnable(this, e));
    }
  }
}
