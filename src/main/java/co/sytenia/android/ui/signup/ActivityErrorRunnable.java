package co.sytenia.android.ui.signup;

class ActivityErrorRunnable implements Runnable {
  final SignupActivity_ activity;
  final Throwable error;

  ActivityErrorRunnable(SignupActivity_ activity, Throwable error) {
    this.activity = activity;
    this.error = error;
  }

  @Override
  public void run() {
    // Runs on the main thread, so showError takes its main-thread branch.
    activity.showError(error);
  }
}
