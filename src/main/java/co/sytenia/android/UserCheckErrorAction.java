/*
 * Action1 that forwards a failed user load to SecurityCheckCallbacks.onUserCheckError, which logs
 * it and redirects to signup; the error must be a Throwable.
 */
package co.sytenia.android;

import rx.functions.Action1;

final class UserCheckErrorAction
  implements Action1
{
  private final SecurityCheckCallbacks callback;
  
  private UserCheckErrorAction(SecurityCheckCallbacks callback)
  {
    this.callback = callback;
  }
  
  public static Action1 create(SecurityCheckCallbacks callback)
  {
    return new UserCheckErrorAction(callback);
  }
  
  public void call(Object error)
  {
    callback.onUserCheckError((Throwable) error);
  }
}
