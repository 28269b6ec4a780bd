/*
 * Carries an error to the main thread, where run() calls the fragment's showError again so it
 * takes the main-thread branch.
 */
package co.sytenia.android.ui.signup.done;

class ShowErrorRunnable implements Runnable {

  final DoneFragmentImpl fragment;
  final Throwable error;

  ShowErrorRunnable(DoneFragmentImpl fragment, Throwable error) {
    this.fragment = fragment;
    this.error = error;
  }

  @Override
  public void run() {
    fragment.showError(error);
  }

}
