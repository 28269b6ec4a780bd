/*
 * Callbacks the parent SignupFragment receives: loading changes, and the user after a save.
 */
package co.sytenia.android.ui.signup.profile;

import co.sytenia.android.model.User;
import co.sytenia.android.ui.signup.LoadingListener;

public interface ProfileSetupListener extends LoadingListener {
  void onUserSaved(User user);
}
