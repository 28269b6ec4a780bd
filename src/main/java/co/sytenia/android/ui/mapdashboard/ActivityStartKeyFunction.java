/*
 * Shared stateless Func1 used as the availability filter in onStart. It returns the Boolean
 * unchanged, so only true values pass.
 */
package co.sytenia.android.ui.mapdashboard;

import rx.functions.Func1;

final class ActivityStartKeyFunction implements Func1 {

    private static final ActivityStartKeyFunction INSTANCE = new ActivityStartKeyFunction();

    private ActivityStartKeyFunction() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return ActivityListPresenter.passThroughBoolean((Boolean) value);
    }
}
