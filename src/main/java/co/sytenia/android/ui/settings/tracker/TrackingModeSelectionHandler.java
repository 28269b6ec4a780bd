/*
 * PairConsumer that forwards a clicked view and a TrackingMode, together with the layout captured
 * at creation, to the fragment's onModeSelected.
 */
package co.sytenia.android.ui.settings.tracker;

import android.view.View;
import android.widget.LinearLayout;

import co.sytenia.android.model.TrackingMode;
import co.sytenia.android.rx.functions.PairConsumer;

final class TrackingModeSelectionHandler implements PairConsumer {

  private final TrackerSettingsFragment fragment;

  /**
   * Held so every selection made through this handler reports the same layout, whichever view was
   * clicked.
   */
  private final LinearLayout layout;

  private TrackingModeSelectionHandler(TrackerSettingsFragment fragment, LinearLayout layout) {
    this.fragment = fragment;
    this.layout = layout;
  }

  public static PairConsumer create(TrackerSettingsFragment fragment, LinearLayout layout) {
    return new TrackingModeSelectionHandler(fragment, layout);
  }

  @Override
  public void accept(Object view, final Object mode) {
    // The first argument must be a View and the second a TrackingMode, or the casts throw
    // ClassCastException.
    fragment.onModeSelected(layout, (View) view, (TrackingMode) mode);
  }
}
