package co.sytenia.android.activity;

import co.sytenia.android.util.Tuple;

import rx.functions.Func1;

/**
 * Combines the flag fixed at creation with each incoming value through PulseRepository.combineFlags.
 */
final class BooleanToggleFunc implements Func1<Boolean, Boolean> {

    private final boolean flag;

    private BooleanToggleFunc(boolean flag) {
        this.flag = flag;
    }

    public static Func1<Boolean, Boolean> create(boolean flag) {
        return new BooleanToggleFunc(flag);
    }

    @Override
    public Boolean call(Boolean value) {
        return PulseRepository.combineFlags(flag, value);
    }

}
