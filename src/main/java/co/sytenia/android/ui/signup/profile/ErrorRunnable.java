/*
 * Carries one error to the main thread, where run hands it to superShowError without repeating
 * showError's thread check.
 */
package co.sytenia.android.ui.signup.profile;

class ErrorRunnable
    implements Runnable
{

  final AnnotatedProfileSetupFragment fragment;
  final Throwable error;

  ErrorRunnable(AnnotatedProfileSetupFragment fragment, Throwable error) {
    this.fragment = fragment;
    this.error = error;
  }

  @Override
  public void run() {
    fragment.superShowError(error);
  }

}
