/*
 * Stateless Rx predicate that is true for a non-null User and false for null; the profile
 * subscription uses it to skip null users.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.model.User;
import co.sytenia.android.util.Checks;

import rx.functions.Func1;

final class UserStateFunc implements Func1<User, Boolean> {
  private static final UserStateFunc instance = new UserStateFunc();

  private UserStateFunc() {
  }

  public static Func1<User, Boolean> getInstance() {
    return instance;
  }

  @Override
  public Boolean call(final User in) {
    return Checks.isNotNull(in);
  }
}
