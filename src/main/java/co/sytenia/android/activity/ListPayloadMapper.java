/*
 * Shared Func1 that passes each incoming List to Checks.isNotNull and returns that result. An
 * input that is not a List fails with ClassCastException.
 */
package co.sytenia.android.activity;

import co.sytenia.android.util.Checks;

import java.util.List;

import rx.functions.Func1;

final class ListPayloadMapper implements Func1 {

    private static final ListPayloadMapper INSTANCE = new ListPayloadMapper();

    private ListPayloadMapper() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t) { return Checks.isNotNull((List)t); }
}
