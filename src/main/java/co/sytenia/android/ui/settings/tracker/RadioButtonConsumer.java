/*
 * Stateless Consumer that casts each item to RadioButton and passes it to the fragment's static
 * uncheck, so the one shared instance can serve any number of streams.
 */
package co.sytenia.android.ui.settings.tracker;

import android.widget.RadioButton;

import com.annimon.stream.function.Consumer;

final class RadioButtonConsumer implements Consumer {

  private static final RadioButtonConsumer instance = new RadioButtonConsumer();

  private RadioButtonConsumer() {
  }

  public static Consumer getInstance() {
    return instance;
  }

  @Override
  public void accept(Object input) {
      TrackerSettingsFragment.uncheck((RadioButton) input);
  }
}
