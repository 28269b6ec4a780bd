/*
 * Carries a fragment and message text so showToast(String) can be posted and run on the main
 * thread.
 */
package co.sytenia.android.ui.settings.main;

class FragmentPostRunnable implements Runnable {
  private final MainSettingsFragmentImpl fragment;
  private final String msg;

  FragmentPostRunnable(MainSettingsFragmentImpl fragment, String msg) {
    this.fragment = fragment;
    this.msg = msg;
  }

  public void run() {
    fragment.showToast(msg);
  }
}
