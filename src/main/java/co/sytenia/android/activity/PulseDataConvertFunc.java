/*
 * Stateless shared test that returns Checks.isNotNull for each PulseData. PulseDataMapperFunc and
 * PulseDataSummaryFunc run the identical check, so all three give the same answer for any input.
 */
package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;
import co.sytenia.android.util.Checks;

import rx.functions.Func1;

final class PulseDataConvertFunc implements Func1<PulseData, Boolean> {

    private static final PulseDataConvertFunc INSTANCE = new PulseDataConvertFunc();

    private PulseDataConvertFunc() {

    }

    public static Func1<PulseData, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(PulseData pulseData) {
        return Checks.isNotNull(pulseData);
    }

}
