package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;
import co.sytenia.android.util.Checks;

import rx.b.f;

/**
 * Same Checks.isNotNull test as PulseDataMapperFunc and PulseDataSummaryFunc, kept as its own
 * shared instance.
 */
final class PulseDataConvertFunc implements f<PulseData, Boolean> {

    private static final PulseDataConvertFunc INSTANCE = new PulseDataConvertFunc();

    private PulseDataConvertFunc() {

    }

    public static f<PulseData, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(PulseData pulseData) {
        return Checks.isNotNull(pulseData);
    }

}
