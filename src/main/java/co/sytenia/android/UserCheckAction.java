/*
 * Action1 that binds a SecurityCheckCallbacks to the activity whose start triggered a user load,
 * then passes the loaded value, cast to User, to checkUserAndPermissions. It holds the activity
 * strongly for as long as the action itself is referenced.
 */
package co.sytenia.android;

import android.app.Activity;

import co.sytenia.android.model.User;

import rx.functions.Action1;

final class UserCheckAction
  implements Action1
{
  private final SecurityCheckCallbacks callback;
  private final Activity activity;
  
  private UserCheckAction(SecurityCheckCallbacks callback, Activity activity)
  {
    this.callback = callback;
    this.activity = activity;
  }
  
  public static Action1 create(SecurityCheckCallbacks callback, Activity activity)
  {
    return new UserCheckAction(callback, activity);
  }
  
  public void call(Object user)
  {
    callback.checkUserAndPermissions(activity, (User) user);
  }
}
