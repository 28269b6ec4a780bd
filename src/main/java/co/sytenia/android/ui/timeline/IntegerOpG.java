package co.sytenia.android.ui.timeline;

/**
 * Shared stateless combiner: casts both operands to Integer and returns
 * TimelineAdapter.addDurationsG.
 */
final class IntegerOpG implements com.b.a.a.b_2 {
  private static final IntegerOpG INSTANCE = new IntegerOpG();

  private IntegerOpG() {
  }

  public static com.b.a.a.b_2 instance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object left, Object right) {
    return TimelineAdapter.addDurationsG((Integer) left, (Integer) right);
  }
}
