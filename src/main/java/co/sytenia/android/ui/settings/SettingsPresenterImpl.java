/*
 * Settings presenter made through create, which stores the given context; SettingsActivity_ builds
 * one per activity instance during initialization.
 */
package co.sytenia.android.ui.settings;

import android.content.Context;

public final class SettingsPresenterImpl extends SettingsBasePresenter {

  private Context context;

  private SettingsPresenterImpl(Context context) {
    this.context = context;
    this.init();
  }

  private void init() {
  }

  public static SettingsPresenterImpl create(Context context) {
    return new SettingsPresenterImpl(context);
  }
}
