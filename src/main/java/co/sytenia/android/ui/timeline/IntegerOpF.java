package co.sytenia.android.ui.timeline;

/**
 * Shared stateless combiner: casts both operands to Integer and returns
 * TimelineAdapter.addDurationsF.
 */
final class IntegerOpF implements com.b.a.a.b_2 {
  private static final IntegerOpF INSTANCE = new IntegerOpF();

  private IntegerOpF() {
  }

  public static com.b.a.a.b_2 instance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object left, Object right) {
    return TimelineAdapter.addDurationsF((Integer) left, (Integer) right);
  }
}
