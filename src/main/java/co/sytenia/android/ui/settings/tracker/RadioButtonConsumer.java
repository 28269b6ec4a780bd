package co.sytenia.android.ui.settings.tracker;

import android.widget.RadioButton;

import com.b.a.a.c;

/**
 * Has no state, so one shared instance is enough; each input must be a RadioButton.
 */
final class RadioButtonConsumer implements c {

  private static final RadioButtonConsumer instance = new RadioButtonConsumer();

  private RadioButtonConsumer() {
  }

  public static c getInstance() {
    return instance;
  }

  @Override
  public void a(Object input) {
      TrackerSettingsFragment.uncheck((RadioButton) input);
  }
}
