/*
 * Runnable holding a fragment and an error; each run calls showError on that fragment with that
 * same error.
 */
package co.sytenia.android.ui.mapdashboard;

/*default*/ class ShowErrorRunnable implements Runnable {
  final MapDashboardTabFragment_ fragment;
  final Throwable error;

  /*default*/ ShowErrorRunnable(MapDashboardTabFragment_ mapDashboardTabFragment,
      Throwable throwable) {
    fragment = mapDashboardTabFragment;
    error = throwable;
  }

  @Override
  public void run() {
    fragment.showError(error);
  }
}
