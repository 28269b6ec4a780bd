/*
 * Handler for a request outcome: success value, failure details, then always.
 */
package co.sytenia.android.rest;

import com.google.common.base.Optional;

public interface Callback<T> {
    void then(T object);
    void fail(Optional<Integer> status, Optional<String> message);
    void always();
}
