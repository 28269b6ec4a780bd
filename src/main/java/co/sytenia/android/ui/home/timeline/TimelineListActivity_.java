/*
 * A concrete subclass that wires TimelineListActivity up: it injects the presenter, reads intent
 * extras, binds the layout's views and back button, and routes activity results and re-delivered
 * intents. onCreate runs its setup inside a scoped view-change notifier. Setting the content view
 * then notifies that notifier, which calls onViewChanged to assign the view fields and finally
 * setupViews.
 */
package co.sytenia.android.ui.home.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.ui.home.dashboard.overview.WeeklyOverviewView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimelineListActivity_ extends TimelineListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the listener registration inside initialize
        // attach to viewHelper. The previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // This runs before super.onCreate so the presenter and the date extra are in place; the
        // parent's onCreate then creates the adapter before any view callback.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // The layout is inflated last, which triggers onViewChanged at a point where the adapter
        // already exists for setupViews to attach.
        setContentView(R.layout.timeline_fragment);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = TimelinePresenter_.getInstance(this);
        loadIntentExtras();
        afterInject();
    }

    @Override
    public void setContentView(int resID) {
        super.setContentView(resID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    public static TimelineListIntentBuilder newIntentBuilder(Context context) {
        return new TimelineListIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platform versions below 5 the back key is turned into onBackPressed here; checking
        // for a repeat count of 0 means a held key fires it only once.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        timelineList = (ListView) hasViews.findViewById(R.id.timeline_list);
        emptyView = hasViews.findViewById(R.id.empty_container);
        dateText = (TextView) hasViews.findViewById(R.id.text_view_title);
        weeklyOverview = (WeeklyOverviewView) hasViews.findViewById(R.id.weekly_overview);
        {
            View view = hasViews.findViewById(R.id.back_button);
            if (view != null) {
                // The back button is optional in the layout and gets a listener only when it is
                // present.
                view.setOnClickListener(new BackButtonListener(this));
            }
        }
        // This is called after the view fields above are assigned, because setupViews uses them.
        setupViews();
    }

    private void loadIntentExtras() {
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("date")) {
                // The date extra is read as a serialized LocalDate.
                date = ((org.joda.time.LocalDate) extras_.getSerializable("date"));
            }
            onNoDateExtra();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Rereading the extras keeps the date field in step with the newest intent, such as one
        // delivered through onNewIntent.
        loadIntentExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Code 1 is the request code used when opening activity details, so a return from
                // that screen triggers a reload.
                refreshAfterResult(resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

}
