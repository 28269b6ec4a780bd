/*
 * Stateless filter in getActivitiesForDay that lets a list through only when Checks.isNotNull
 * accepts it, before the lists are narrowed to one day.
 */
package co.sytenia.android.activity;

import co.sytenia.android.util.Checks;

import java.util.List;

final class IsEmptyListFunc implements rx.functions.Func1 {
  private static final IsEmptyListFunc INSTANCE = new IsEmptyListFunc();

  private IsEmptyListFunc() {}

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object o) {
    return Checks.isNotNull((List) o);
  }
}
