/*
 * Stateless shared test that returns Checks.isNotNull for each PulseData, the same check as
 * PulseDataConvertFunc and PulseDataSummaryFunc. Its one INSTANCE comes from getInstance.
 */
package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;
import co.sytenia.android.util.Checks;

import rx.functions.Func1;

final class PulseDataMapperFunc implements Func1<PulseData, Boolean> {

    private static final PulseDataMapperFunc INSTANCE = new PulseDataMapperFunc();

    private PulseDataMapperFunc() {

    }

    public static Func1<PulseData, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(PulseData pulseData) {
        return Checks.isNotNull(pulseData);
    }

}
