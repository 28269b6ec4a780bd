/*
 * Holds one saved user and, given a host listener, forwards it through dispatchUser; onUserSaved
 * sends it via notifyParent.
 */
package co.sytenia.android.ui.signup.profile;

import co.sytenia.android.model.User;
import co.sytenia.android.rx.functions.ValueConsumer;

final class UserUpdateAction implements ValueConsumer {
  private final User user;

  private UserUpdateAction(User user) {
    this.user = user;
  }

  public static ValueConsumer of(User user) {
    return new UserUpdateAction(user);
  }

  @Override public void accept(Object listener) {
    ProfileSetupFragment.dispatchUser(user, (ProfileSetupListener) listener);
  }
}
