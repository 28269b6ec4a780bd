/*
 * Stateless singleton BiFunction that casts both arguments to Integer and returns
 * TimelineAdapter.addDurationsF of them; non-Integer arguments throw ClassCastException.
 */
package co.sytenia.android.ui.timeline;

final class IntegerOpF implements com.annimon.stream.function.BiFunction {
  private static final IntegerOpF INSTANCE = new IntegerOpF();

  private IntegerOpF() {
  }

  public static com.annimon.stream.function.BiFunction instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object left, Object right) {
    return TimelineAdapter.addDurationsF((Integer) left, (Integer) right);
  }
}
