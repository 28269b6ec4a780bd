/*
 * Tab listener that keeps the superclass's pager paging and adds panel behaviour for
 * MapDashboardTabFragment. Reselecting a tab toggles the panel, and selecting a tab expands the
 * panel if it is collapsed. Whenever the panel ends up expanded, the host activity is told which
 * scope the tab stands for.
 */
package co.sytenia.android.ui.mapdashboard;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import co.sytenia.android.activity.LocationScope;

class TabPagerListener extends TabLayout.ViewPagerOnTabSelectedListener {
  final MapDashboardTabFragment fragment;

  public TabPagerListener(final MapDashboardTabFragment outer, ViewPager viewPager) {
    super(viewPager);
    this.fragment = outer;
  }

  @Override public void onTabReselected(final TabLayout.Tab tab) {
    super.onTabReselected(tab);
    this.fragment.toggle();
    if (fragment.expanded) {
      this.fragment.dispatchToActivity(TabSelectedConsumer.create(tab));
    }
  }

  /*default*/ static void notifySelected(final TabLayout.Tab tab, final TabSelectionListener listener) {
    // Position 0 maps to CITY and any other position maps to NEARBY; with two tabs, position 1
    // gives NEARBY.
    listener.selectTab(tab.getPosition() == 0 ? LocationScope.CITY : LocationScope.NEARBY);
  }

  @Override public void onTabSelected(final TabLayout.Tab tab) {
    super.onTabSelected(tab);
    if (!fragment.expanded) {
      this.fragment.expand();
    }
    if (fragment.expanded) {
      this.fragment.dispatchToActivity(TabUnselectedConsumer.create(tab));
    }
  }

  /*default*/ static void notifyUnselected(final TabLayout.Tab tab, final TabSelectionListener listener) {
    listener.selectTab(tab.getPosition() == 0 ? LocationScope.CITY : LocationScope.NEARBY);
  }
}
