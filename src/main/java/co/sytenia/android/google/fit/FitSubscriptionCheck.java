package co.sytenia.android.google.fit;

import android.content.Context;

import co.sytenia.android.google.ContextOnSubscribe;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Observes whether the user is already subscribed to receive Google Fit data.
 */
public class FitSubscriptionCheck extends ContextOnSubscribe
{
    @Override
    public void call(final Object o)
    {
        subscribe((rx.Subscriber) o);
    }


    public static Observable<Boolean> observeSubscribed(final Context context)
    {
        // Instances are built only through this method, since the constructor is private.
        return Observable.create(new FitSubscriptionCheck(context)).subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * A blocking method to check whether the user is already subscribed to Google Fit data. This method
     * should not be called in the main thread.
     *
     * @param context the context to use
     * @return true if already subscribed, otherwise false
     */
    public static boolean isSubscribed(final Context context)
    {
        // Starts false so that any failure below reports "not subscribed" instead of propagating.
        boolean subscribed = false;
        try
        {
            // Any exception from this chain is caught below, logged, and turned into false.
            subscribed = observeSubscribed(context).timeout(1, TimeUnit.MINUTES).toBlocking().firstOrDefault(false);
        } catch (Exception e)
        {
            logging.tree.Logger.e(e, "Could not find out if fit is subscribed");
        }
        return subscribed;
    }


    private FitSubscriptionCheck(final Context context)
    {
        super(context);
    }

    /**
     * Fetches the current Google Fit subscriptions and emits the result to the given subscriber.
     *
     * @param singleSubscriber the subscriber
     */
    public void subscribe(final rx.Subscriber<? super Boolean> singleSubscriber)
    {
        ListSubscriptionsObservable.create(context).count().map(StatusFunction.getInstance()).subscribe(singleSubscriber);
    }


    static Boolean isStatusOk(final Integer status)
    {
        // Only the exact value 2 counts as OK. A null status throws NullPointerException on
        // unboxing.
        return status == 2;
    }
}
