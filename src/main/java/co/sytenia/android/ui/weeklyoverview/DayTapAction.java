/*
 * Deferred action bound to one day column: when run, it passes the stored column view and index to
 * its owning overview view, which forwards them to the registered day listener.
 */
package co.sytenia.android.ui.weeklyoverview;

import android.view.View;

import co.sytenia.android.rx.functions.VoidAction;

final class DayTapAction implements VoidAction {

  public static VoidAction create(WeeklyOverviewView owner, View v, int blockIndex) {
    return new DayTapAction(owner, v, blockIndex);
  }

  private final WeeklyOverviewView owner;
  private final int blockIndex;
  private final View v;

  private DayTapAction(WeeklyOverviewView owner, View v, int blockIndex) {
    this.owner = owner;
    this.v = v;
    this.blockIndex = blockIndex;
  }

  @Override
  public void run() {
    owner.notifyDayClick(v, blockIndex);
  }
}
