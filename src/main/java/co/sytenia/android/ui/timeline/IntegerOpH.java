/*
 * Stateless singleton BiFunction that casts both arguments to Integer and returns
 * TimelineAdapter.addDurationsH of them; non-Integer arguments throw ClassCastException.
 */
package co.sytenia.android.ui.timeline;

final class IntegerOpH implements com.annimon.stream.function.BiFunction {
  private static final IntegerOpH INSTANCE = new IntegerOpH();

  private IntegerOpH() {
  }

  public static com.annimon.stream.function.BiFunction instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object left, Object right) {
    return TimelineAdapter.addDurationsH((Integer) left, (Integer) right);
  }
}
