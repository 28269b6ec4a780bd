package co.sytenia.android.ui.settings;

import co.sytenia.android.ui.core.View2;

/**
 * Contract that SettingsActivity implements, so SettingsBasePresenter can be typed against it.
 */
public interface SettingsView extends View2 {}
