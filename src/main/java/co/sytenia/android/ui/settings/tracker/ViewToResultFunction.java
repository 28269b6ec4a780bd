/*
 * Stateless Function shared as one instance: it casts each item to View and returns whatever the
 * fragment's static asRadioButton yields for it.
 */
package co.sytenia.android.ui.settings.tracker;

import android.view.View;

import com.annimon.stream.function.Function;

final class ViewToResultFunction implements Function {

  private static final ViewToResultFunction instance = new ViewToResultFunction();

  private ViewToResultFunction() {
  }

  public static Function getInstance() {
    return instance;
  }

  @Override
  public Object apply(Object view) {
      return TrackerSettingsFragment.asRadioButton((View) view);
  }
}
