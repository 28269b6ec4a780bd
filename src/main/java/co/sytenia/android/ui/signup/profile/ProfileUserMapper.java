/*
 * Filter predicate for the account stream: returns Checks.isNotNull of the cast user, so null
 * users are dropped before UserLoadedAction; one shared instance serves every call.
 */
package co.sytenia.android.ui.signup.profile;

import co.sytenia.android.model.User;
import co.sytenia.android.util.Checks;

import rx.functions.Func1;

final class ProfileUserMapper implements Func1 {
  private static final ProfileUserMapper INSTANCE = new ProfileUserMapper();

  private ProfileUserMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object user) {
    return Checks.isNotNull((User) user);
  }
}
