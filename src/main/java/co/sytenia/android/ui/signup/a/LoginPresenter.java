/*
 * Runs login and password reset against userService and reports to a LoginFormView. Each call sets
 * loading first, subscribes to an Observable moved to the Android main thread and registers the
 * subscription with the base presenter; callbacks are small action classes that route back into
 * this presenter or straight to the view.
 */
package co.sytenia.android.ui.signup.a;

import android.content.Context;

import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.events.AppEventBus;
import co.sytenia.android.google.signin.SignOutObservable;
import co.sytenia.android.model.User;
import co.sytenia.android.rx.bridge.RxHelper;
import co.sytenia.android.ui.core.BasePresenter;

import retrofit.RetrofitError;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LoginPresenter extends BasePresenter<LoginFormView> {

    Context context;

    UserRepository userService;

    AppEventBus preferences;

    public void login(String username, String password) {
        view.setLoading(true);
        // Logging sits before observeOn, so it runs on whichever thread emits; only the view and
        // error callbacks are moved to the main thread.
        Observable<User> userStream = userService.login(username, password)
                .doOnNext(LoggedInLogAction.getInstance())
                .observeOn(AndroidSchedulers.mainThread());

        addSubscription(userStream.subscribe(ViewUserAction.create(view), LoginErrorAction.create(this)));
    }

    static void logLogin(User user) {
        logging.tree.Logger.i("Logged in: " + user.id);
    }

    void handleError(Throwable t) {
        view.setLoading(false);
        // Only HTTP-kind RetrofitErrors carry a response whose reason is shown; every other
        // failure falls back to Unknown.
        if (t instanceof RetrofitError && ((RetrofitError)t).getKind().equals(RetrofitError.Kind.HTTP)) {
            view.setTitle(((RetrofitError)t).getResponse().getReason());
        } else {
            view.setTitle("Unknown");
        }
    }

    public void resetPassword(String email) {
        view.setLoading(true);
        Observable<Void> stream = userService.resetPassword(email)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(HideLoadingAction.create(this));
        addSubscription(stream.subscribe(ResetSuccessAction.create(this), ResetErrorAction.create(view)));
    }

    void hideLoading() {
        view.setLoading(false);
    }

    void onResetSuccess(Void v2) {
        view.onResetSent();
    }

    public void trackLogin() {
        SignOutObservable.create(context).subscribe(RxHelper.emptySubscriber());
    }
}
