/*
 * Hosts the signup pager. SignupActivity_ binds the views, then calls setupPager, which creates
 * the adapter once and applies the saved or chosen page. PageChangeListener keeps currentPage
 * equal to the selected position. A back press goes first to the current page fragment when it is
 * BackNavigable, and otherwise moves one page left. A loading signal from a child locks the pager,
 * and activity results go to the current page fragment.
 */
package co.sytenia.android.ui.signup;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.RelativeLayout;

import logging.tree.Logger;

import co.sytenia.android.permissions.PermissionOptOut;
import co.sytenia.android.ui.core.BaseActivity;
import co.sytenia.android.ui.core.ViewMarker;

import me.relex.circleindicator.CircleIndicator;

public class SignupActivity extends BaseActivity implements PermissionOptOut, ViewMarker, LoadingListener {

  ViewPager pager;

  CircleIndicator indicator;

  Button nextButton;

  RelativeLayout backButton;

  int currentPage;

  boolean pagerDisabled;

  boolean skipIntro;

  SignupPagerAdapter adapter;

  /**
   * Only the first call, when the pager has no adapter yet, wires the adapter, indicator and
   * listener; every call reapplies currentPage and the disabled flag.
   */
  public void setupPager() {
    if (pager.getAdapter() == null) {
      adapter = new SignupPagerAdapter(getSupportFragmentManager());
      pager.setAdapter(adapter);
      indicator.setViewPager(pager);
      pager.addOnPageChangeListener(new PageChangeListener(this));

      // skipIntro jumps straight to the form page, e.g. page 3 when there are four pages.
      if (skipIntro) {
        currentPage = adapter.getCount() - 1;
      }
    }
    pager.setCurrentItem(currentPage);
    pager.setEnabled(!pagerDisabled);
  }

  @Override protected boolean shouldAttachBus() {
    return false;
  }

  @Override protected void onResume() {
    super.onResume();
    Logger.i("Current page: %s, vp: %s", currentPage, pager.getCurrentItem());
    if (adapter != null && adapter.getCurrentFragment() != null) {
      Logger.i("Current fragment: %s", adapter.getCurrentFragment().getClass().getSimpleName());
    }
  }

  /**
   * A BackNavigable page decides for itself; any other page can go back unless it is the first.
   */
  protected boolean canGoBack() {
    Fragment currentFragment = adapter.getCurrentFragment();
    if (currentFragment != null && currentFragment instanceof BackNavigable) {
      return ((BackNavigable) currentFragment).canGoBack();
    } else {
      return currentPage != 0;
    }
  }

  protected void disablePager() {
    pagerDisabled = true;
    pager.setEnabled(false);
  }

  @Override public void onBackPressed() {
    Fragment currentFragment = adapter.getCurrentFragment();
    // The pager moves back only when there is no page fragment, it is not BackNavigable, or it
    // reports the press as unhandled.
    if (currentFragment == null || !(currentFragment instanceof BackNavigable) || !((BackNavigable) currentFragment).handleBackPress()) {
      if (canGoBack()) {
        pager.setCurrentItem(currentPage - 1);
      }
    }
  }

  public void goToNextPage() {
    pager.setCurrentItem(currentPage + 1);
  }

  @Override public void setLoading(boolean loading) {
    if (loading) {
      disablePager();
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (adapter != null && adapter.getCurrentFragment() != null) {
      Logger.i("Forwarding %s to: %s", requestCode, adapter.getCurrentFragment().getClass().getSimpleName());
      adapter.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    } else {
      Logger.i("No fragment found to forward: %s", requestCode);
    }
  }
}
