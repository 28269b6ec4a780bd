package co.sytenia.android.ui.settings.tracker;

import android.view.View;
import android.widget.RadioButton;

import com.b.a.a.e;

/**
 * Checks each candidate against the view given at creation; candidates must be RadioButtons, or
 * the cast throws.
 */
final class RadioButtonMatchPredicate implements e {

  private final View view;

  private RadioButtonMatchPredicate(View view) {
    this.view = view;
  }

  public static e create(View view) {
    return new RadioButtonMatchPredicate(view);
  }

  @Override
  public boolean test(Object rb) {
    return TrackerSettingsFragment.isOtherButton(view, (RadioButton) rb);
  }
}
