/*
 * Carries a fragment and a string resource id so showToast(int) can be replayed later on the main
 * thread.
 */
package co.sytenia.android.ui.settings.main;

class FragmentPostIntRunnable implements Runnable {
  private final MainSettingsFragmentImpl fragment;
  private final int resId;

  FragmentPostIntRunnable(MainSettingsFragmentImpl fragment, int resId) {
    this.fragment = fragment;
    this.resId = resId;
  }

  public void run() {
    fragment.showToast(resId);
  }
}
