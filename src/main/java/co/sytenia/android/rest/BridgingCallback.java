package co.sytenia.android.rest;

import com.google.common.base.Optional;

import retrofit.RetrofitError;
import retrofit.client.Response;

//
// This class is named 'bridging' because it bridges between Retrofit's retrofit.Callback interface
// and the app's own co.sytenia.android.rest.Callback interface
//
public abstract class BridgingCallback<T> implements retrofit.Callback<T> {
    private co.sytenia.android.rest.Callback<T> delegate;

    public BridgingCallback(co.sytenia.android.rest.Callback<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * always() sits in finally, so it runs even if then() throws.
     */
    @Override
    public void success(T object, Response response) {
        try {
            this.delegate.then(object);
        } finally {
            this.delegate.always();
        }
    }

    /**
     * The status is built from the HTTP response only when Retrofit got one; network or conversion
     * failures have no response and get Optional.absent().
     */
    @Override
    public void failure(RetrofitError error) {
        try {
            Optional<Integer> status;
            if (error.getResponse() != null) {
                status = Optional.fromNullable(error.getResponse().getStatus());
            } else {
                status = Optional.absent();
            }
            // parseErrorMessage is only called when status.isPresent() holds; otherwise fail() gets
            // Optional.absent() as the message.
            this.delegate.fail(status, status.isPresent() ? Optional.fromNullable(parseErrorMessage(error)) : Optional.absent());
        } finally {
            // always() runs after fail() even if fail() or parsing throws.
            this.delegate.always();
        }
    }

    /**
     * Subclasses extract a message from the error body.
     */
    protected abstract String parseErrorMessage(RetrofitError error);
}
