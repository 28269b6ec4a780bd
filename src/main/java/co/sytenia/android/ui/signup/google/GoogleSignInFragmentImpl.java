/*
 * Adds the Android lifecycle wiring to GoogleSignInFragment. In onCreate, this instance's notifier
 * is made current while it registers for view callbacks and attaches the presenter; the previous
 * notifier is then restored. onViewCreated fires that notifier, and onViewChanged finds the
 * sign-in button in the inflated root and points its clicks at signIn. Activity results with
 * request code 1 go to handleActivityResult, and showError always runs the base handler on the
 * main thread.
 */
package co.sytenia.android.ui.signup.google;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.SignInButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import co.sytenia.android.R;

public final class GoogleSignInFragmentImpl extends GoogleSignInFragment
        implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier taskScope = new OnViewChangedNotifier();

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier is restored after super.onCreate, so only registrations made in
        // between land in taskScope.
        OnViewChangedNotifier previousTaskScope = OnViewChangedNotifier.replaceNotifier(taskScope);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousTaskScope);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks the button for null.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Used only when the base class returns no view.
            rootView = inflater.inflate(R.layout.fragment_google_sign_in, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        attachPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        taskScope.notifyViewChanged((HasViews) this);
    }

    public static GoogleSignInFragmentBuilder builder() {
        return new GoogleSignInFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        signInButton = (SignInButton) hasViews
                .findViewById(R.id.sign_in_button);
        if (signInButton != null) {
            signInButton.setOnClickListener(new SignInButtonClickListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one that signIn and both resolution paths launch with; other codes
        // are ignored.
        switch (requestCode) {
            case (1):
                handleActivityResult(resultCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(Throwable error) {
        // Off the main thread the error is posted to a main-looper Handler, and ShowErrorRunnable
        // re-enters this method on that thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(error);
        } else {
            handler.post(new ShowErrorRunnable(this, error));
        }
    }
}
