/*
 * Carries an rx subscriber and a data type into a Play services result callback so the outcome of
 * an unsubscribe call can be routed back to them. When the pending call finishes, onResult passes
 * subscriber, data type and status to UnsubscribeDataTypesObservable.handleUnsubscribeResult.
 */
package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.data.DataType;

/**
 * Result callback that passes the status to {@link UnsubscribeDataTypesObservable#handleUnsubscribeResult}.
 */
final class UnsubscribeResultCallback implements ResultCallback
{
    private final rx.Subscriber subscriber;
    private final DataType dataType;


    private UnsubscribeResultCallback(final rx.Subscriber subscriber, final DataType dataType)
    {
        this.subscriber = subscriber;
        this.dataType = dataType;
    }


    /**
     * Factory behind the private constructor; each call makes a new callback bound to one
     * subscriber and one data type.
     */
    public static ResultCallback create(final rx.Subscriber subscriber, final DataType dataType)
    {
        return new UnsubscribeResultCallback(subscriber, dataType);
    }

    @Override
    public void onResult(final Result status)
    {
        // A result that is not a Status throws ClassCastException here.
        UnsubscribeDataTypesObservable.handleUnsubscribeResult(subscriber, dataType, (Status) status);
    }
}
