/*
 * Subclass that wires HomeActivity at creation. During onCreate it installs its own view-change
 * notifier, so the registration in init_ lands on it. init_ then fetches the presenter from
 * HomePresenterFactory, requests the action-bar-overlay window feature and runs afterInject, all
 * before the base onCreate. Afterwards the previous notifier is restored and the layout is set.
 * Each setContentView overload notifies the listener, so onViewChanged looks up the tab layout and
 * pager and calls initTabs whenever content is set.
 */
package co.sytenia.android.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import co.sytenia.android.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("UnusedDeclaration") @Deprecated public final class HomeActivity_
    extends HomeActivity
    implements HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, which is restored below, so the swap
        // only lasts for this creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // This runs before super.onCreate so the presenter exists before base-class setup can call
        // getScreenComponent.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This comes after init_, as Android requires window features to be requested before
        // content is added.
        setContentView(R.layout.home_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = HomePresenterFactory.getInstance((Context) this);
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the base call means the views exist when onViewChanged calls
        // findViewById.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When SdkVersionHelper.getSdkInt() is below 5, a first (non-repeated) back key press calls
        // onBackPressed directly. The event is still passed to super either way.
        if (SdkVersionHelper.getSdkInt() < 5 &&
            keyCode == KeyEvent.KEYCODE_BACK &&
            event.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These IDs must exist in home_activity; initTabs below depends on both fields.
        tabLayout = ((TabLayout) hasViews.findViewById(R.id.home_tab_layout));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.home_view_pager));
        initTabs();
    }

}
