/*
 * Adapts HumanApplication.updateCrashlyticsUser to an RxJava Action1, used as the success callback
 * in loadCurrentUser; call casts each emitted value to User, so any other type raises
 * ClassCastException.
 */
package co.sytenia.android;

import co.sytenia.android.model.User;

import rx.functions.Action1;

final class CrashlyticsUserAction
  implements Action1
{
  private final HumanApplication application;
  
  private CrashlyticsUserAction(HumanApplication application)
  {
    this.application = application;
  }
  
  public static Action1 create(HumanApplication application)
  {
    return new CrashlyticsUserAction(application);
  }
  
  public void call(Object user)
  {
    application.updateCrashlyticsUser((User) user);
  }
}
