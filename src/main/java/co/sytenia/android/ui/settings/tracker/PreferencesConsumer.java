/*
 * Rx Action1 that hands each emitted item to the view's showPreferences, created through create
 * around one TrackingSettingsView.
 */
package co.sytenia.android.ui.settings.tracker;

import co.sytenia.android.model.TrackerPreferences;

import rx.functions.Action1;

final class PreferencesConsumer implements Action1 {

  private final TrackingSettingsView view;

  private PreferencesConsumer(TrackingSettingsView view) {
    this.view = view;
  }

  public static Action1 create(TrackingSettingsView view) {
    return new PreferencesConsumer(view);
  }

  @Override
  public void call(Object tuple) {
    // The cast means any item that is not a TrackerPreferences fails here with ClassCastException.
    view.showPreferences((TrackerPreferences) tuple);
  }
}
