/*
 * Settings view contract, implemented by SettingsActivity, that adds nothing to PresenterView.
 */
package co.sytenia.android.ui.settings;

import co.sytenia.android.ui.core.PresenterView;

public interface SettingsView extends PresenterView {}
