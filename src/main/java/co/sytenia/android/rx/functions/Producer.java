/*
 * Supplies a value on demand; RxHelper.createObservable emits one per subscription.
 */
package co.sytenia.android.rx.functions;

public interface Producer<T> {
  T get();
}
