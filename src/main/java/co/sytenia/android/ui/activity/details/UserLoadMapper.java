/*
 * Rx mapping step that turns each User it receives into the result of presenter.loadPreferences
 * for that user; non-User input throws ClassCastException.
 */
package co.sytenia.android.ui.activity.details;

import co.sytenia.android.model.User;

import rx.functions.Func1;

final class UserLoadMapper implements Func1 {
    private final ActivityDetailsPresenter presenter;

    private UserLoadMapper(ActivityDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(ActivityDetailsPresenter presenter) {
        return new UserLoadMapper(presenter);
    }

    @Override
    public Object call(Object obj) {
        return presenter.loadPreferences((User) obj);
    }
}
