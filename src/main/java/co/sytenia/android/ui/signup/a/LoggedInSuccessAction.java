/*
 * Consumer holding the logged-in User; LoginFragment.onLoggedIn passes it to dispatchToParent, and
 * accept calls notifyLoggedIn to deliver that user to the parent's onLoggedIn.
 */
package co.sytenia.android.ui.signup.a;

import co.sytenia.android.model.User;
import co.sytenia.android.rx.functions.ValueConsumer;

final class LoggedInSuccessAction implements ValueConsumer {
    private final User user;

    private LoggedInSuccessAction(User user) {
        this.user = user;
    }

    public static ValueConsumer create(User user) {
        return new LoggedInSuccessAction(user);
    }

    @Override
    public void accept(Object o) {
        LoginFragment.notifyLoggedIn(user, (LoginView) o);
    }
}
