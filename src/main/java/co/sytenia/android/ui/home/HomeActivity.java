/*
 * Home screen with three icon tabs over a swipeable pager. The presenter serves as the screen
 * component, and HomeActivity_ assigns it along with tabLayout and viewPager. initTabs needs both
 * views to be non-null, which holds once HomeActivity_.onViewChanged has looked them up.
 */
package co.sytenia.android.ui.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;

import co.sytenia.android.R;
import co.sytenia.android.ui.core.BaseActivity;
import co.sytenia.android.ui.core.ScreenComponent;

@Deprecated
public class HomeActivity extends BaseActivity implements HomeView {
    private static final String logTag = HomeActivity.class.getSimpleName();

    HomePresenter presenter;

    TabLayout tabLayout;

    ViewPager viewPager;

    @Override
    protected ScreenComponent getScreenComponent() {
        return presenter;
    }

    // Called once the views have been bound
    public void initTabs() {
        Log.i(logTag, "Adding content");

        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.dashboard_tabbar));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.timeline_tabbar));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.profile_tabbar));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Pages come from an adapter bound to the support fragment manager, so its fragments
        // follow the activity lifecycle.
        final HomePagerAdapter adapter = new HomePagerAdapter(this.getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // These two listeners link both directions: swiping a page selects the matching tab, and
        // tapping a tab moves the pager to that page.
        viewPager.addOnPageChangeListener(new android.support.design.widget.TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new android.support.design.widget.TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
