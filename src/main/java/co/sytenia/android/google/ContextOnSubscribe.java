package co.sytenia.android.google;

import android.content.Context;

import logging.tree.a_2;
import rx.q;

public abstract class ContextOnSubscribe<T> implements q<T> {

  protected Context context;

  protected ContextOnSubscribe(Context context) {
    this.context = context;
  }

  /**
   * Drops the context; later subscriptions see a null context.
   */
  public void release() {
    a_2.a("Releasing context");
    this.context = null;
  }
}
