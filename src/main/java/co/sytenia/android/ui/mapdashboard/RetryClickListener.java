/*
 * Click listener that calls retry on the LeaderBoardFragment it was given, whichever view was
 * clicked.
 */
package co.sytenia.android.ui.mapdashboard;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
  final LeaderBoardFragment owner;

  RetryClickListener(LeaderBoardFragment mapDashboardMapFragment) {
    owner = mapDashboardMapFragment;
  }

  @Override
  public void onClick(final View v) {
    owner.retry();
  }
}
