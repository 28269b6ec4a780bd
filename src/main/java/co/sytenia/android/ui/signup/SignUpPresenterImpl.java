/*
 * Builds a SignupPresenter with its collaborators filled in: the private constructor stores the
 * Context and immediately calls initDependencies, so every dependency field is set by the time
 * create returns.
 */
package co.sytenia.android.ui.signup;

import android.content.Context;

import co.sytenia.android.activity.AppServices;
import co.sytenia.android.activity.GcmRegistrarImpl;
import co.sytenia.android.activity.TrackerManager;

public final class SignUpPresenterImpl extends SignupPresenter {
    private Context context_;

    private SignUpPresenterImpl(Context context) {
        this.context_ = context;
        initDependencies();
    }

    public static SignUpPresenterImpl create(Context context) {
        return new SignUpPresenterImpl(context);
    }

    /**
     * Fills the inherited userService, api, trackerService and context fields, each obtained from
     * the one stored Context.
     */
    private void initDependencies() {
        this.userService = GcmRegistrarImpl.create(this.context_);
        this.api = AppServices.redirectToSignup(this.context_);
        this.trackerService = TrackerManager.getInstance(this.context_);
        this.context = this.context_;
    }
}
