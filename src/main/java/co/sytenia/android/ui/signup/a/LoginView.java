/*
 * Narrow callback set that parent hosts receive through LoginFragment's consumers.
 */
package co.sytenia.android.ui.signup.a;

import co.sytenia.android.model.User;

import co.sytenia.android.ui.signup.LoadingListener;

public interface LoginView extends LoadingListener {

    void onLoggedIn(User user);

}
