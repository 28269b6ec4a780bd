/*
 * Settings view contract plus a callback that receives the current User.
 */
package co.sytenia.android.ui.settings.main;

import co.sytenia.android.model.User;

public interface MainSettingsView extends co.sytenia.android.ui.settings.rows.SettingsView {
  void showUser(User user);
}
