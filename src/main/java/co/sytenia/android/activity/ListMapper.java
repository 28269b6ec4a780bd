package co.sytenia.android.activity;

import java.util.List;

/**
 * Shared, stateless mapper that turns an activity list into ActivityRepository.alwaysTrue output.
 */
final class ListMapper implements rx.functions.Func1 {
    private static final ListMapper instance = new ListMapper();

    private ListMapper() { }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override public Object call(final Object activities) {
        return ActivityRepository.alwaysTrue((List) activities);
    }
}
