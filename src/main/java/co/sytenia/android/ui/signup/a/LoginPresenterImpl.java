/*
 * Concrete LoginPresenter whose private constructor stores the Context and fills userService,
 * preferences and context right away, so instances from create are ready for login and reset.
 */
package co.sytenia.android.ui.signup.a;

import android.content.Context;

import co.sytenia.android.activity.AppServices;
import co.sytenia.android.events.ContextEventBus;

public final class LoginPresenterImpl extends LoginPresenter {
    private Context context_;

    private LoginPresenterImpl(Context context) {
        this.context_ = context;
        initDependencies();
    }

    public static LoginPresenterImpl create(Context context) {
        return new LoginPresenterImpl(context);
    }

    private void initDependencies() {
        this.userService = AppServices.redirectToSignup(this.context_);
        this.preferences = ContextEventBus.getInstance(this.context_);
        this.context = this.context_;
    }
}
