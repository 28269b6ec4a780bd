package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;
import co.sytenia.android.util.Checks;

import rx.b.f;

/**
 * Same Checks.isNotNull test as PulseDataConvertFunc and PulseDataSummaryFunc, held in a separate
 * shared instance.
 */
final class PulseDataMapperFunc implements f<PulseData, Boolean> {

    private static final PulseDataMapperFunc INSTANCE = new PulseDataMapperFunc();

    private PulseDataMapperFunc() {

    }

    public static f<PulseData, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(PulseData pulseData) {
        return Checks.isNotNull(pulseData);
    }

}
