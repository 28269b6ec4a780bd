/*
 * emptySubscriber gives a fresh NoOpSubscriber. createObservable wraps a Producer so each
 * subscription calls get() once, emits its result, then completes.
 */
package co.sytenia.android.rx.bridge;

import co.sytenia.android.rx.functions.Producer;

import rx.Observable;
import rx.Subscriber;

public class RxHelper {

  public static final <T> Subscriber<T> emptySubscriber() {
    return new NoOpSubscriber<>();
  }

  public static final <T> Observable<T> createObservable(Producer<T> function) {
    return Observable.create(subscriber -> runProducer(function, subscriber));
  }

  static void runProducer(Producer function, Subscriber subscriber) {
    subscriber.onNext(function.get());
    subscriber.onCompleted();
  }
}
