package co.sytenia.android.activity;

import co.sytenia.android.util.Checks;

import java.util.List;

/**
 * Filter that passes a list on only when Checks.isNotNull holds for it.
 */
final class IsEmptyListFunc implements rx.b.f {
  private static final IsEmptyListFunc INSTANCE = new IsEmptyListFunc();

  private IsEmptyListFunc() {}

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object o) {
    return Checks.isNotNull((List) o);
  }
}
