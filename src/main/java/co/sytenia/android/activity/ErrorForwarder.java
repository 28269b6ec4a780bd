/*
 * RxJava error action bound to one presenter, passing each throwable it receives to that
 * presenter's clearLastUpdated. Non-Throwable input fails the cast.
 */
package co.sytenia.android.activity;

final class ErrorForwarder implements rx.functions.Action1 {
    private final ActivityRepository presenter;

    private ErrorForwarder(final ActivityRepository presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(final ActivityRepository presenter) {
        return new ErrorForwarder(presenter);
    }

    @Override public void call(final Object throwable) {
        presenter.clearLastUpdated((Throwable) throwable);
    }
}
