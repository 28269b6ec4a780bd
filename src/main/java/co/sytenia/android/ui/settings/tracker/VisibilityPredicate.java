/*
 * Stateless ViewMatcher shared as one instance: matches returns exactly what the fragment's static
 * isRadioButton reports for the given view.
 */
package co.sytenia.android.ui.settings.tracker;

import android.view.View;

import co.sytenia.android.util.ViewMatcher;

final class VisibilityPredicate implements ViewMatcher {

  private static final VisibilityPredicate instance = new VisibilityPredicate();

  private VisibilityPredicate() {
  }

  public static ViewMatcher getInstance() {
    return instance;
  }

  @Override
  public boolean matches(View view) {
      return TrackerSettingsFragment.isRadioButton(view);
  }
}
