/*
 * Single-method function mapping an input of one type to an output.
 */
package co.sytenia.android.rx.functions;

public interface Transformer<I,O> {
  O apply(I input);
}
