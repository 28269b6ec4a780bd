/*
 * Shared, stateless RxJava mapper from a TrackerPreferences to its lastRawDataProcessed value.
 * Input of any other type fails the cast.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.TrackerPreferences;

final class LastProcessedMapper implements rx.functions.Func1 {
    private static final LastProcessedMapper instance = new LastProcessedMapper();

    private LastProcessedMapper() { }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override public Object call(final Object tracker) {
        return ((TrackerPreferences) tracker).lastRawDataProcessed();
    }
}
