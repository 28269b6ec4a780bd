/*
 * Callback that takes two values of possibly different types and returns nothing.
 */
package co.sytenia.android.rx.functions;

public interface PairConsumer<E, F> {
  void accept(E value1, F value2);
}
