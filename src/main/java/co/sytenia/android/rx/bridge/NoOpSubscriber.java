/*
 * Subscriber that ignores every value, error and completion signal; RxHelper.emptySubscriber
 * returns a new one.
 */
package co.sytenia.android.rx.bridge;

import rx.Subscriber;

final class NoOpSubscriber<T> extends Subscriber<T> {

  @Override
  public void onNext(T t) {
    /* no-op */
  }

  @Override
  public void onError(Throwable error) {
    /* no-op */
  }

  @Override
  public void onCompleted() {
    /* no-op */
  }
}
