package co.sytenia.android.activity;

/**
 * Maps each incoming date to the presenter's update result. Input must be an org.joda.time.b_2.
 */
final class DateMapper implements rx.b.f {
    private final ActivityRepository presenter;

    private DateMapper(final ActivityRepository presenter) {
        this.presenter = presenter;
    }

    public static rx.b.f create(
            final ActivityRepository presenter) {
        return new DateMapper(presenter);
    }

    @Override public Object call(final Object date) {
        return presenter.update((org.joda.time.b_2) date);
    }
}
