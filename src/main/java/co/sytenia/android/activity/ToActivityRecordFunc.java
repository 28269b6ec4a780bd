package co.sytenia.android.activity;

import co.sytenia.android.model.Activity;

/**
 * Converts each Activity to an ActivityRecord for saving. Locations are not included and are saved
 * separately.
 */
final class ToActivityRecordFunc implements com.b.a.a.d {
  private final ActivityRepository repository;

  private ToActivityRecordFunc(ActivityRepository repository) {
    this.repository = repository;
  }

  public static com.b.a.a.d create(ActivityRepository repository) {
    return new ToActivityRecordFunc(repository);
  }

  @Override
  public Object apply(Object o) {
    return repository.toRecord((Activity) o);
  }
}
