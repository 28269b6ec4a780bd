/*
 * Contract LoginPresenter drives on its view: the logged-in user, reset outcome, titles through
 * TitleView and loading state through LoadingListener.
 */
package co.sytenia.android.ui.signup.a;

import co.sytenia.android.model.User;

import co.sytenia.android.ui.core.TitleView;
import co.sytenia.android.ui.signup.LoadingListener;

public interface LoginFormView extends TitleView, LoadingListener {
    void onLoggedIn(User user);

    void showResetError(Throwable error);

    void onResetSent();
}
