/*
 * Stateless singleton BiFunction that casts both arguments to Integer and returns
 * TimelineAdapter.addDurationsJ of them; non-Integer arguments throw ClassCastException.
 */
package co.sytenia.android.ui.timeline;

final class IntegerOpJ implements com.annimon.stream.function.BiFunction {
  private static final IntegerOpJ INSTANCE = new IntegerOpJ();

  private IntegerOpJ() {
  }

  public static com.annimon.stream.function.BiFunction instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object left, Object right) {
    return TimelineAdapter.addDurationsJ((Integer) left, (Integer) right);
  }
}
