package co.sytenia.android.ui.timeline;

/**
 * Shared stateless combiner: casts both operands to Integer and returns
 * TimelineAdapter.addDurationsJ.
 */
final class IntegerOpJ implements com.b.a.a.b_2 {
  private static final IntegerOpJ INSTANCE = new IntegerOpJ();

  private IntegerOpJ() {
  }

  public static com.b.a.a.b_2 instance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object left, Object right) {
    return TimelineAdapter.addDurationsJ((Integer) left, (Integer) right);
  }
}
