/*
 * Rx callback that casts its argument to Tuple and hands it to presenter.applyUnits; a value of
 * another type throws ClassCastException.
 */
package co.sytenia.android.ui.activity.details;

import co.sytenia.android.util.Tuple;

import rx.functions.Action1;

final class SyncStatusAction implements Action1
{
    private final ActivityDetailsPresenter presenter;

    private SyncStatusAction(ActivityDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ActivityDetailsPresenter presenter) {
        return new SyncStatusAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.applyUnits((Tuple) obj);
    }
}
