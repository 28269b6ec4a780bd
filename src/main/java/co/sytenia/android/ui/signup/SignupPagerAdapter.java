/*
 * Supplies the four signup pages, three static layouts followed by the signup form fragment, and
 * remembers which page fragment the pager made primary last. The activity reads that fragment to
 * route back presses and activity results and to decide whether back is possible.
 */
package co.sytenia.android.ui.signup;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import logging.tree.Logger;

import co.sytenia.android.R;
import co.sytenia.android.ui.core.view.LayoutFragment;

public class SignupPagerAdapter extends FragmentStatePagerAdapter {

  private Fragment currentFragment;

  public SignupPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
    // A non-Fragment object is logged and ignored, keeping the previous fragment; null clears it.
    if (object != null && !(object instanceof Fragment)) {
      Logger.e("Object should have been a Fragment: %s", object.getClass());
    } else {
      currentFragment = (Fragment) object;
    }
  }

  public Fragment getCurrentFragment() {
    return currentFragment;
  }

  @Override public Fragment getItem(int position) {
    Logger.i("Returning fragment for position: %s", position);
    switch (position) {
      case 0: return LayoutFragment.newInstance(R.layout.signup_splash);
      case 1: return LayoutFragment.newInstance(R.layout.signup_intro);
      case 2: return LayoutFragment.newInstance(R.layout.signup_how);
      case 3: return new SignupFragment_();
    }
    // Any position outside 0 to 3 throws here.
    throw new IllegalStateException("Invalid position: " + position);
  }

  @Override public int getCount() {
    // Must match the cases above. The activity treats getCount() - 1 as the form page.
    return 4;
  }
}
