package co.sytenia.android.ui.signup.profile;

import android.content.Context;

import co.sytenia.android.activity.AppServices_;

/**
 * Presenter whose repository comes from AppServices_ for the given context. That context is also
 * kept for sign-out.
 */
public final class InjectedProfileSetupPresenter extends ProfileSetupPresenter {

  private Context rootContext;

  private InjectedProfileSetupPresenter(Context context) {
    rootContext = context;
    injectDependencies();
  }

  public static InjectedProfileSetupPresenter create(Context context) {
    return new InjectedProfileSetupPresenter(context);
  }

  private void injectDependencies() {
    AppServices_ appServices_ = AppServices_.redirectToSignup(rootContext);
    userService = appServices_;
    context = rootContext;
  }

}
