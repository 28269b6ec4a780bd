/*
 * onNext callback of the blocking subscribe in cacheActivities. For each loaded user it calls
 * cacheActivitiesForUser, which replaces the whole activity and location cache with the captured
 * list inside one transaction.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.User;

import java.util.List;

final class CacheActivitiesForUserAction implements rx.functions.Action1 {
  private final ActivityRepository repository;
  private final List activities;

  private CacheActivitiesForUserAction(ActivityRepository repository, List activities) {
    this.repository = repository;
    this.activities = activities;
  }

  public static rx.functions.Action1 create(ActivityRepository repository, List activities) {
    return new CacheActivitiesForUserAction(repository, activities);
  }

  @Override
  public void call(Object o) {
    repository.cacheActivitiesForUser(activities, (User) o);
  }
}
