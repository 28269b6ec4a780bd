package co.sytenia.android.ui.signup;

import android.support.v4.app.Fragment;
import android.support.v4.app.af;
import android.support.v4.app.as;
import android.view.ViewGroup;

import logging.tree.a_2;

import co.sytenia.android.R;
import co.sytenia.android.ui.core.view.LayoutFragment;

/**
 * Fixed four pages: three layout-only intro screens, then the signup form.
 */
public class SignupPagerAdapter extends as {

  private Fragment currentFragment;

  public SignupPagerAdapter(af fm) {
    super(fm);
  }

  /**
   * Keeps the fragment most recently passed in. A null object clears it, and a non-fragment is
   * logged and ignored.
   */
  @Override public void b(ViewGroup container, int position, Object object) {
    if (object != null && !(object instanceof Fragment)) {
      a_2.e("Object should have been a Fragment: %s", object.getClass());
    } else {
      currentFragment = (Fragment) object;
    }
  }

  public Fragment getCurrentFragment() {
    return currentFragment;
  }

  @Override public Fragment a(int position) {
    a_2.c("Returning fragment for position: %s", position);
    switch (position) {
      case 0: return LayoutFragment.newInstance(R.layout.signup_splash);
      case 1: return LayoutFragment.newInstance(R.layout.signup_intro);
      case 2: return LayoutFragment.newInstance(R.layout.signup_how);
      case 3: return new SignupFragment_();
    }
    // Any position outside 0 to 3 throws.
    throw new IllegalStateException("Invalid position: " + position);
  }

  @Override public int b() {
    // Must match the cases above. The activity treats b() - 1 as the form page.
    return 4;
  }
}
