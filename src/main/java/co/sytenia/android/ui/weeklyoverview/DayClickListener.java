/*
 * Callback receiving the tapped day column and its zero-based index.
 */
package co.sytenia.android.ui.weeklyoverview;

import android.view.View;

public interface DayClickListener {
  public void onDayClick(View v, int index);
}
