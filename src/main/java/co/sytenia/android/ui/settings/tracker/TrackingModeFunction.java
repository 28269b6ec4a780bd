/*
 * Transformer that captures one TrackingMode at creation and maps each incoming TrackerPreferences
 * to the result of the presenter's static withTrackingMode for that mode and those preferences.
 */
package co.sytenia.android.ui.settings.tracker;

import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.TrackingMode;
import co.sytenia.android.rx.functions.Transformer;

final class TrackingModeFunction implements Transformer {

  private final TrackingMode mode;

  private TrackingModeFunction(TrackingMode mode) {
    this.mode = mode;
  }

  public static Transformer create(TrackingMode mode) {
    return new TrackingModeFunction(mode);
  }

  @Override
  public Object apply(Object tuple) {
    // The input must be a TrackerPreferences or the cast throws; the mode is fixed per instance,
    // so each mode needs its own transformer.
    return TrackerSettingsPresenter.withTrackingMode(mode, (TrackerPreferences) tuple);
  }
}
