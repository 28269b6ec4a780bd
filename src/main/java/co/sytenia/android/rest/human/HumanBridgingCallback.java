package co.sytenia.android.rest.human;

import co.sytenia.android.rest.BridgingCallback;
import co.sytenia.android.rest.Callback;
import co.sytenia.android.rest.human.types.Error;

import retrofit.RetrofitError;

//
// This class is named 'bridging' because it bridges between Retrofit's retrofit.Callback interface
// and the app's own co.sytenia.android.rest.Callback interface
//
public class HumanBridgingCallback<T> extends BridgingCallback<T> {
    /**
     * Bridges Retrofit callbacks for the Human API, reading error messages from an Error body.
     */
    public HumanBridgingCallback(Callback<T> delegate) {
        super(delegate);
    }

    @Override
    protected String parseErrorMessage(RetrofitError error) {
        // Any failure to read the body as Error, or a body that does not parse, gives a null
        // message.
        try {
            return ((Error) error.getBodyAs(Error.class)).reason;
        } catch (Exception e) {
            return null;
        }
    }
}
