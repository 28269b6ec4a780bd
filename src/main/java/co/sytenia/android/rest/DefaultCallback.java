/*
 * Callback whose three methods all do nothing, so a subclass can override only those it needs.
 */
package co.sytenia.android.rest;

import com.google.common.base.Optional;

public class DefaultCallback<T> implements Callback<T> {
    @Override
    public void then(T object) {

    }

    @Override
    public void fail(Optional<Integer> status, Optional<String> message) {

    }

    @Override
    public void always() {

    }
}
