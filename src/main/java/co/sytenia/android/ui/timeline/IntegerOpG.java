/*
 * Stateless singleton BiFunction that casts both arguments to Integer and returns
 * TimelineAdapter.addDurationsG of them; non-Integer arguments throw ClassCastException.
 */
package co.sytenia.android.ui.timeline;

final class IntegerOpG implements com.annimon.stream.function.BiFunction {
  private static final IntegerOpG INSTANCE = new IntegerOpG();

  private IntegerOpG() {
  }

  public static com.annimon.stream.function.BiFunction instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object left, Object right) {
    return TimelineAdapter.addDurationsG((Integer) left, (Integer) right);
  }
}
