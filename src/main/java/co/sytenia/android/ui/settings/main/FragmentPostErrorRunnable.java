/*
 * Carries a fragment and a Throwable so a background thread can post showError to the main looper.
 */
package co.sytenia.android.ui.settings.main;

class FragmentPostErrorRunnable implements Runnable {
  private final MainSettingsFragmentImpl fragment;
  private final Throwable cause;

  FragmentPostErrorRunnable(MainSettingsFragmentImpl fragment, Throwable cause) {
    this.fragment = fragment;
    this.cause = cause;
  }

  public void run() {
    fragment.showError(cause);
  }
}
