/*
 * Injects dependencies, reads the date extra and binds views for TimelineListActivity. onCreate
 * injects fields and runs the parent onCreate with this instance's view-change notifier installed,
 * then sets the layout; each setContentView variant notifies listeners, which calls onViewChanged
 * to look up views and run setupViews. Intent extras are re-read whenever the intent is replaced,
 * and showError is moved onto the main thread when called from another thread.
 */
package co.sytenia.android.ui.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.activity.AppServices;
import co.sytenia.android.ui.weeklyoverview.WeeklyOverviewView;
import co.sytenia.android.util.MixpanelAnalytics;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.joda.time.LocalDate;

public final class TimelineListActivity_
    extends TimelineListActivity
    implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is swapped only while injecting and running the parent onCreate, so
    // registering this instance as a listener lands on its own notifier; the previous notifier is
    // restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    injectFields_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the parent onCreate has built the adapter, so the view callback this triggers
    // finds it ready for setupViews.
    setContentView(R.layout.activity_timeline);
  }

  /**
   * The presenter is created before the intent date is read and before initPresenter runs.
   */
  private void injectFields_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injector = MixpanelAnalytics.getInstance(this);
    userRepository = AppServices.redirectToSignup(this);
    presenter = InjectedTimelinePresenter.create(this);
    readIntentDate();
    initPresenter();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static TimelineIntentBuilder createIntentBuilder(Context context) {
    return new TimelineIntentBuilder(context);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only below SDK level 5 is a first, non-repeated back press routed to onBackPressed by hand;
    // the event reaches the superclass either way.
    if (SdkVersionHelper.getSdkInt() < 5) {
      if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
        onBackPressed();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A missing id leaves its field null, and setupViews then uses it.
    this.emptyView = ((View) hasViews.findViewById(R.id.timeline_empty));
    this.dateLabel = ((TextView) hasViews.findViewById(R.id.timeline_date_label));
    this.drawerHeader = ((View) hasViews.findViewById(R.id.drawer_header));
    this.weeklyOverview = ((WeeklyOverviewView) hasViews.findViewById(R.id.weekly_overview));
    this.listView = ((ListView) hasViews.findViewById(R.id.timeline_list));
    this.drawerFooter = ((View) hasViews.findViewById(R.id.drawer_footer));
    setupViews();
  }

  /**
   * The date field changes only when the extras hold a date key, yet onDateChanged runs whenever
   * any extras exist; an intent with no extras leaves date as it was.
   */
  private void readIntentDate() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey("date")) {
        this.date = ((LocalDate) extras_.getSerializable("date"));
      }
      onDateChanged();
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Re-reading here makes a replaced intent's date take effect, which onNewIntent relies on.
    super.setIntent(newIntent);
    readIntentDate();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Matches the request code used when a row tap opens activity details.
      case 1:
        handleResult(resultCode);
        break;
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
  }

  @Override
  public void showError(final Throwable paramThrowable) {
    // Showing the toast and clearing the flag must happen on the main thread, so calls from other
    // threads are posted to a handler on the main looper.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showError(paramThrowable);
    } else {
      this.mainHandler.post(new Runnable() {
        @Override
        public void run() {
          TimelineListActivity_.super.showError(paramThrowable);
        }
      });
    }
  }
}
