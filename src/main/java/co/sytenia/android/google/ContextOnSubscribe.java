/*
 * Base for Rx subscribe functions that need a Context. release() nulls the stored context, so
 * subclasses reading it afterwards get null.
 */
package co.sytenia.android.google;

import android.content.Context;

import logging.tree.Logger;
import rx.Observable;

public abstract class ContextOnSubscribe<T> implements Observable.OnSubscribe<T> {

  protected Context context;

  protected ContextOnSubscribe(Context context) {
    this.context = context;
  }

  public void release() {
    Logger.v("Releasing context");
    this.context = null;
  }
}
