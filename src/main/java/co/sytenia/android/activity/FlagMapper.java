/*
 * RxJava mapper bound to one presenter that turns each emitted Boolean into that presenter's
 * fetchAfterCheck result. The input must be a Boolean.
 */
package co.sytenia.android.activity;

final class FlagMapper implements rx.functions.Func1 {
    private final ActivityRepository presenter;

    private FlagMapper(final ActivityRepository presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(final ActivityRepository presenter) {
        return new FlagMapper(presenter);
    }

    @Override public Object call(final Object loading) {
        return presenter.fetchAfterCheck((Boolean) loading);
    }
}
