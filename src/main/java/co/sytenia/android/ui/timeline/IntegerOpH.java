package co.sytenia.android.ui.timeline;

/**
 * Shared stateless combiner: casts both operands to Integer and returns
 * TimelineAdapter.addDurationsH.
 */
final class IntegerOpH implements com.b.a.a.b_2 {
  private static final IntegerOpH INSTANCE = new IntegerOpH();

  private IntegerOpH() {
  }

  public static com.b.a.a.b_2 instance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object left, Object right) {
    return TimelineAdapter.addDurationsH((Integer) left, (Integer) right);
  }
}
