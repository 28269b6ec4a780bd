/*
 * Presenter base bound to SettingsView and extended by SettingsPresenterImpl.
 */
package co.sytenia.android.ui.settings;

import co.sytenia.android.ui.core.BasePresenter;

public class SettingsBasePresenter extends BasePresenter<SettingsView> {}
