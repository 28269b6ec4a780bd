/*
 * Concrete login fragment that wires LoginFragment to its layout and arguments. onCreate reads the
 * arguments, creates and attaches the presenter and registers for view callbacks; onCreateView
 * supplies the fragment_login layout, and onViewCreated triggers onViewChanged, which binds the
 * fields, sets the click listeners and restores the email. findViewById resolves against the
 * stored root view, which exists only between onCreateView and onDestroyView, and showError is
 * forced onto the main thread.
 */
package co.sytenia.android.ui.signup.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import co.sytenia.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginFragmentImpl extends LoginFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so the registration in initAnnotations attaches to it,
        // then restores the previous one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        this.initAnnotations(savedInstanceState);
        // The presenter is already assigned here, so createPresenter returns it rather than null
        // if the base onCreate asks for it.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, which is why onViewChanged
        // checks each button for null.
        return this.rootView == null?null:this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A layout supplied by the base class wins; fragment_login is inflated only when it
        // returns null.
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_login, container, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        this.rootView = null;
        super.onDestroyView();
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.readArguments();
        this.presenter = LoginPresenterImpl.create(this.getActivity());
        this.attachPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged with this fragment as the view source, after the root view is
        // stored.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public static LoginFragmentBuilder builder() {
        return new LoginFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.passwordField = (EditText) hasViews.findViewById(R.id.login_password);
        this.emailField = (EditText) hasViews.findViewById(R.id.login_email);
        View viewSignin = hasViews.findViewById(R.id.signin_btn);
        if(viewSignin != null) {
            viewSignin.setOnClickListener(new EmailClickListener(this));
        }

        View viewForgot = hasViews.findViewById(R.id.forgot_btn);
        if(viewForgot != null) {
            viewForgot.setOnClickListener(new ForgotClickListener(this));
        }

        // Runs last so the email field is already bound when the argument value is written.
        this.restoreEmail();
    }

    private void readArguments() {
        Bundle args = this.getArguments();
        // Keys absent from the bundle keep the defaults, a null email and emailDisabled false.
        if(args != null) {
            if(args.containsKey("emailAddress")) {
                this.initialEmail = args.getString("emailAddress");
            }

            if(args.containsKey("emailDisabled")) {
                this.emailDisabled = args.getBoolean("emailDisabled");
            }
        }

    }

    // Shows the error on the main thread, posting there when called from elsewhere.
    @Override
    public void showError(Throwable t) {
        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(t);
        } else {
            // Posting to the main-looper Handler defers the display; the runnable calls
            // superShowError so it skips this thread check.
            this.handler.post(new ShowErrorRunnable(this, t));
        }
    }

    /**
     * Lets ShowErrorRunnable reach the base showError without re-entering the override.
     */
    void superShowError(Throwable t) {
        super.showError(t);
    }
}
