package co.sytenia.android.ui.signup.profile;

import android.content.Context;

import co.sytenia.android.activity.AppServices;

/**
 * Presenter whose repository comes from AppServices for the given context. That context is also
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
    AppServices appServices_ = AppServices.redirectToSignup(rootContext);
    userService = appServices_;
    context = rootContext;
  }

}
