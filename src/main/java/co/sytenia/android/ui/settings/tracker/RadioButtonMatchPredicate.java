/*
 * Predicate bound at creation to one view: test casts each candidate to RadioButton and returns
 * whatever the fragment's static isOtherButton reports for that view and the candidate.
 */
package co.sytenia.android.ui.settings.tracker;

import android.view.View;
import android.widget.RadioButton;

import com.annimon.stream.function.Predicate;

final class RadioButtonMatchPredicate implements Predicate {

  private final View view;

  private RadioButtonMatchPredicate(View view) {
    this.view = view;
  }

  public static Predicate create(View view) {
    return new RadioButtonMatchPredicate(view);
  }

  @Override
  public boolean test(Object rb) {
    // A candidate that is not a RadioButton fails the cast with ClassCastException instead of
    // returning false.
    return TrackerSettingsFragment.isOtherButton(view, (RadioButton) rb);
  }
}
