/*
 * Stateless singleton Action1 that sends any error it receives to
 * HumanApplication.logMetaDataError; it is the error callback in loadCurrentUser.
 */
package co.sytenia.android;

import rx.functions.Action1;

final class MetaDataErrorAction
  implements Action1
{
  private static final MetaDataErrorAction INSTANCE = new MetaDataErrorAction();
  
  private MetaDataErrorAction() {}
  
  public static Action1 getInstance()
  {
    return INSTANCE;
  }
  
  public void call(Object error)
  {
    HumanApplication.logMetaDataError((Throwable) error);
  }
}
