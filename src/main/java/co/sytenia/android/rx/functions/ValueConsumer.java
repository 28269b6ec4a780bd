/*
 * Callback that accepts a single value and returns nothing.
 */
package co.sytenia.android.rx.functions;

public interface ValueConsumer<E> {
  void accept(E value);
}
