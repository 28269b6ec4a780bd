package co.sytenia.android.ui.settings.tracker;

import co.sytenia.android.model.TrackerPreferences;

import rx.b.b_2;

/**
 * Passes each emitted value to the view; the value must be a TrackerPreferences, or the cast
 * throws.
 */
final class PreferencesConsumer implements b_2 {

  private final TrackingSettingsView view;

  private PreferencesConsumer(TrackingSettingsView view) {
    this.view = view;
  }

  public static b_2 create(TrackingSettingsView view) {
    return new PreferencesConsumer(view);
  }

  @Override
  public void call(Object tuple) {
    view.showPreferences((TrackerPreferences) tuple);
  }
}
