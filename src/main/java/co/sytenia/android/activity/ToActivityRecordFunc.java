/*
 * Mapping step in saveActivitiesForUser that converts each Activity into an ActivityRecord via
 * toRecord. That method stores start and end multiplied by 1000 and rounded, so 12.3456 becomes
 * 12346.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.Activity;

final class ToActivityRecordFunc implements com.annimon.stream.function.Function {
  private final ActivityRepository repository;

  private ToActivityRecordFunc(ActivityRepository repository) {
    this.repository = repository;
  }

  public static com.annimon.stream.function.Function create(ActivityRepository repository) {
    return new ToActivityRecordFunc(repository);
  }

  @Override
  public Object apply(Object o) {
    return repository.toRecord((Activity) o);
  }
}
