package co.sytenia.android.activity;

import co.sytenia.android.model.User;

/**
 * Filter that lets a User through only when it is non-null. No activities are cached otherwise.
 */
final class UserExistsFunc implements rx.b.f {
  private static final UserExistsFunc INSTANCE = new UserExistsFunc();

  private UserExistsFunc() {}

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object o) {
    return ActivityRepository.isUserLoaded((User) o);
  }
}
