/*
 * Fragment showing a two-tab leaderboard strip, city and nearby, that expands and collapses in
 * height. setupTabs builds the tabs and pager once. onStart installs a TabPagerListener that
 * drives expand, collapse and tab notices, and onStop removes it. The expanded flag is the shared
 * state: toggle, expand and collapse read or change it. Each change is reported to the host
 * activity when that activity implements TabSelectionListener.
 */
package co.sytenia.android.ui.mapdashboard;

import android.animation.ValueAnimator;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import logging.tree.Logger;

import co.sytenia.android.R;
import co.sytenia.android.ui.core.BaseFragment;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.util.animation.Animations;
import co.sytenia.android.rx.functions.ValueConsumer;

public class MapDashboardTabFragment extends BaseFragment implements LeaderBoardTabsView {

  /**
   * Returned by createPresenter, so it must be assigned before createPresenter is called.
   */
  LeaderBoardPresenter leaderBoardPresenter;
  TabLayout tabLayout;
  ViewPager viewPager;
  /*default*/ boolean expanded;
  private LeaderBoardPagerAdapter tabAdapter;



  @Override
  protected Presenter createPresenter() {
    return leaderBoardPresenter;
  }

  void setupTabs() {
    // Prevents the city and nearby tabs from being added twice when setupTabs runs more than once;
    // the adapter and pager listener are only created on that first run.
    if (tabLayout.getTabCount() == 0) {
      tabAdapter = new LeaderBoardPagerAdapter(getChildFragmentManager());
      tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
      tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(R.string.city)));
      tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(R.string.nearby)));
      viewPager.setAdapter(tabAdapter);
      // Keeps the tab indicator in step with pager swipes; onStart adds the reverse link from tabs
      // to pager.
      viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    tabLayout.setOnTabSelectedListener(new TabPagerListener(this, viewPager));
  }

  @Override
  public void onStop() {
    super.onStop();
    // Clearing the listener stops tab taps from toggling the panel or notifying the activity while
    // the fragment is stopped.
    tabLayout.setOnTabSelectedListener(null);
  }

  @Override
  public void showCityRank(final int count) {
    // City rank badges tab 0; nearby rank, through showNearbyRank, badges tab 1.
    setBadgeCount(0, count);
  }

  @Override
  public void showNearbyRank(final int count) {
    setBadgeCount(1, count);
  }

  public boolean isExpanded() {
    return expanded;
  }

  protected void setBadgeCount(int tab, int count) {
    // The tab argument must be 0 or 1, and that tab needs the custom view from createTabView for
    // this lookup chain to reach the badge.
    final View v = tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.tv_tab_badge);
    final TextView badge = (TextView) v;
    // A count of 0 or less shows an empty badge, for example 0 when no self entry was found; a
    // count of 7 shows "7".
    badge.setText(count > 0 ? ("" + count) : "");
    badge.setVisibility(View.VISIBLE);
  }

  protected View createTabView(int tabName) {
    final ViewGroup v =
        (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tab_scope, null);
    v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    final TextView name = (TextView) v.findViewById(R.id.tv_tab_name);
    name.setText(getString(tabName));
    return v;
  }

  protected void dispatchToActivity(ValueConsumer<TabSelectionListener> consumer) {
    final FragmentActivity activity = getActivity();
    // A detached fragment or a host that does not implement TabSelectionListener gets no callback.
    if (activity != null && activity instanceof TabSelectionListener) {
      consumer.accept((TabSelectionListener) activity);
    }
  }

  void toggle() {
    if (expanded) {
      collapse();
    } else {
      expand();
    }
  }

  void expand() {
    Logger.i("open");
    // Without a view only the animation is skipped; the indicator colour, the flag and the
    // callback still update.
    if (getView() != null) {
      ValueAnimator heightAnimation =
          Animations.createHeightAnimation(getView(), (int) getDimension(R.dimen.collapsedHeight),
              (int) getDimension(R.dimen.expandedHeight));
      heightAnimation.start();
    }
    tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.accent));
    expanded = true;
    dispatchToActivity(ExpandedCallback.getInstance());
  }

  void collapse() {
    Logger.i("close");
    if (getView() != null) {
      final ValueAnimator heightAnimation =
          Animations.createHeightAnimation(getView(), (int) getDimension(R.dimen.expandedHeight),
              (int) getDimension(R.dimen.collapsedHeight));
      heightAnimation.start();
    }
    tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    expanded = false;
    dispatchToActivity(CollapsedCallback.getInstance());
  }

  protected float getDimension(int dimen) {
    return getContext().getResources().getDimension(dimen);
  }

}
