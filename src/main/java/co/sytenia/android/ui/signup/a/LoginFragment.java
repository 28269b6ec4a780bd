/*
 * Login form screen: clicks read the email and password fields and call the presenter, which
 * reports back through the LoginFormView methods. Login results and loading changes are not shown
 * here but forwarded to the parent fragment as consumers, while reset outcomes and login failures
 * appear as toasts. The fields are not assigned in this class; LoginFragmentImpl sets the
 * presenter in onCreate and the two EditTexts and initial email from its arguments and view
 * binding.
 */
package co.sytenia.android.ui.signup.a;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.Toast;

import co.sytenia.android.R;
import co.sytenia.android.model.User;
import co.sytenia.android.rx.functions.ValueConsumer;
import co.sytenia.android.ui.core.BaseFragment;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.signup.BackNavigable;
import co.sytenia.android.ui.signup.google.SignInCallbacks;

public class LoginFragment extends BaseFragment implements BackNavigable, LoginFormView {
    LoginPresenter presenter;

    EditText emailField;

    EditText passwordField;

    String initialEmail;

    boolean emailDisabled;

    /**
     * Last value passed to setLoading, stored only after the parent has been told.
     */
    boolean loading;

    @Override
    public Presenter createPresenter() {
        return getPresenter();
    }

    public LoginPresenter getPresenter() {
        return presenter;
    }

    public void onSignInClicked() {
        presenter.login(emailField.getText().toString(), passwordField.getText().toString());
    }

    public void onForgotClicked() {
        presenter.resetPassword(emailField.getText().toString());
    }

    /**
     * Called once the views are bound; a null initial email leaves the field untouched, and
     * emailDisabled locks the field only when an email was supplied.
     */
    public void restoreEmail() {
        if (initialEmail != null) {
            emailField.setText(initialEmail);
            if (emailDisabled) {
                emailField.setEnabled(false);
            }
        }
    }

    @Override
    public void setTitle(String msg) {
        // LoginPresenter.handleError passes the HTTP response reason here, so a 401 reading
        // Unauthorized shows Login failed: Unauthorized, and non-HTTP errors show Login failed:
        // Unknown.
        Toast.makeText(getActivity(), "Login failed: " + msg, Toast.LENGTH_LONG).show();

    }

    static void notifyLoggedIn(User user, LoginView view) {
        view.onLoggedIn(user); }

    @Override
    public void onLoggedIn(User user) {
        dispatchToParent(LoggedInSuccessAction.create(user));
    }

    @Override
    public void onResetSent() {
        Toast.makeText(getContext(), R.string.forgot_email_sent, Toast.LENGTH_LONG).show();

    }

    @Override
    public void showResetError(Throwable t) {
        Toast.makeText(getContext(), R.string.forgot_email_error, Toast.LENGTH_LONG).show();
    }

    static void notifyLoading(boolean settingLoading, LoginView loginView) {
        loginView.setLoading(settingLoading); }

    @Override
    public void setLoading(boolean loadingState) {
        dispatchToParent(LoadingStateAction.create(loadingState));
        this.loading = loadingState;
    }

    // Hands the consumer to the parent fragment, if it is the sign-in host.
    protected void dispatchToParent(ValueConsumer<LoginView> cc) {
        Fragment parent = getParentFragment();
        if (parent instanceof SignInCallbacks) {
            cc.accept((LoginView) parent);
        }
    }

    @Override
    public boolean handleBackPress() {
        // Subscribes to the sign-out stream and returns false, so the back press is not consumed
        // here.
        presenter.trackLogin();
        return false;
    }

    @Override
    public boolean canGoBack() {
        return true;
    }
}
