/*
 * Single-method function from E to T, used by applyTransform.
 */
package co.sytenia.android.permissions;

public interface Transformer<E,T> {
    T transform(E i);
}
