/*
 * Carries an error to the fragment's showError once the main-thread handler runs it.
 */
package co.sytenia.android.ui.signup;

class FragmentErrorRunnable implements Runnable {
  final SignupFragment_ fragment;
  final Throwable error;

  FragmentErrorRunnable(SignupFragment_ fragment, Throwable error) {
    this.fragment = fragment;
    this.error = error;
  }

  @Override
  public void run() {
    fragment.showError(error);
  }
}
