/*
 * Mapping step in getCachedActivities that turns the loaded user into that user's cached
 * activities. It calls loadCachedActivities, which queries activity records whose user ID equals
 * user.id.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.User;

final class ActivitiesForUserFunc implements rx.functions.Func1 {
  private final ActivityRepository repository;

  private ActivitiesForUserFunc(ActivityRepository repository) {
    this.repository = repository;
  }

  public static rx.functions.Func1 create(ActivityRepository repository) {
    return new ActivitiesForUserFunc(repository);
  }

  @Override
  public Object call(Object o) {
    return repository.loadCachedActivities((User) o);
  }
}
