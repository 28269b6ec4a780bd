/*
 * Filter in cacheActivities that drops a null user. This way cacheActivitiesForUser and
 * saveActivitiesForUser, which read user.id, only receive loaded users.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.User;

final class UserExistsFunc implements rx.functions.Func1 {
  private static final UserExistsFunc INSTANCE = new UserExistsFunc();

  private UserExistsFunc() {}

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object o) {
    return ActivityRepository.isUserLoaded((User) o);
  }
}
