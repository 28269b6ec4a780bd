/*
 * Every time an activity starts, loads the stored user asynchronously and acts on it on the main
 * thread. With no user it redirects to signup. Otherwise it prompts for missing runtime
 * permissions and Google services availability. A failed load also redirects to signup. Only
 * activities whose package starts with HumanApplication's package name and that do not implement
 * ViewMarker are checked.
 */
package co.sytenia.android;

import android.app.Activity;
import android.content.Context;

import co.sytenia.android.google.availability.AvailabilityChecker;
import co.sytenia.android.model.User;
import co.sytenia.android.permissions.PermissionChecker;
import co.sytenia.android.ui.core.ViewMarker;
import co.sytenia.android.util.LifecycleCallbacks;

import logging.tree.Logger;

import rx.android.schedulers.AndroidSchedulers;

class SecurityCheckCallbacks
  extends LifecycleCallbacks
{
  final HumanApplication application;
  
  SecurityCheckCallbacks(HumanApplication application)
  {
    this.application = application;
  }
  
  protected boolean redirectIfNotLoggedIn(Context context, User user)
  {
    boolean redirected = false;
    // This is a prefix match on the package name, so any subpackage of the app's package passes,
    // while activities from other packages are skipped.
    if ((!(context instanceof ViewMarker)) && (context.getClass().getPackage().getName().startsWith(HumanApplication.class.getPackage().getName())))
    {
      if (user == null)
      {
        Logger.d("Not logged in, redirecting from: " + context.getClass());
        application.redirectToSignup(context);
        redirected = true;
      }
      else
      {
        Logger.d("Logged in as: " + user);
      }
    }
    else
    {
      Logger.d("Skipping security check for: " + context.getClass());
    }
    return redirected;
  }
  
  public void onActivityStarted(Activity activity)
  {
    // observeOn moves the result to the main thread, so the redirect and the prompts run on the UI
    // thread. A new subscription is made on every start, including when the app returns from the
    // background.
    application.userStore.loadAsync().observeOn(AndroidSchedulers.mainThread()).subscribe(UserCheckAction.create(this, activity), UserCheckErrorAction.create(this));
  }
  
  void checkUserAndPermissions(Activity activity, User user)
  {
    if (user != null) {
      application.updateCrashlyticsUser(user);
    }
    // Permission and availability checks run only when no redirect took place.
    if (!redirectIfNotLoggedIn(activity, user))
    {
      Logger.d("Checking runtime permissions");
      PermissionChecker.forActivity(activity).notifyMissingActivity();
      Logger.d("Checking google services availability");
      AvailabilityChecker.forActivity(activity).promptIfUnavailable();
    }
  }
  
  final void onUserCheckError(Throwable t)
  {
    Logger.e(t, "Error while checking user. Redirecting to sign in", new Object[0]);
    // Passing the Application as the context takes the non-activity branch of redirectToSignup.
    application.redirectToSignup(application);
  }
}
