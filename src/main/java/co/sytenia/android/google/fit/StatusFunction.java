/*
 * Stateless shared rx Func1 that FitSubscriptionCheck maps over the subscription count; it casts
 * the value to Integer and yields true only when it equals 2.
 */
package co.sytenia.android.google.fit;

/**
 * Function that delegates to {@link FitSubscriptionCheck#isStatusOk(Integer)}.
 */
final class StatusFunction implements rx.functions.Func1
{
    private static final StatusFunction INSTANCE = new StatusFunction();

    private StatusFunction()
    {
    }


    public static rx.functions.Func1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(final Object o)
    {
        return FitSubscriptionCheck.isStatusOk((Integer) o);
    }
}
