package co.sytenia.android.activity;

/**
 * Maps each incoming date to the presenter's update result. Input must be an org.joda.time.DateTime.
 */
final class DateMapper implements rx.functions.Func1 {
    private final ActivityRepository presenter;

    private DateMapper(final ActivityRepository presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(
            final ActivityRepository presenter) {
        return new DateMapper(presenter);
    }

    @Override public Object call(final Object date) {
        return presenter.isStale((org.joda.time.DateTime) date);
    }
}
