/*
 * Stateless singleton Func1 used as the filter in loadCurrentUser; it casts each value to User and
 * returns whatever Checks.isNotNull gives for it.
 */
package co.sytenia.android;

import co.sytenia.android.model.User;
import co.sytenia.android.util.Checks;

import rx.functions.Func1;

final class UserMapper
  implements Func1
{
  private static final UserMapper INSTANCE = new UserMapper();
  
  private UserMapper() {}
  
  public static Func1 getInstance()
  {
    return INSTANCE;
  }
  
  public Object call(Object user)
  {
    return Checks.isNotNull((User) user);
  }
}
