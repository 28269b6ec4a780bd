/*
 * Stateless shared rx Action1 that casts its argument to a List and hands it to
 * UnsubscribeDataTypesObservable.logList; an argument that is not a List throws
 * ClassCastException.
 */
package co.sytenia.android.google.fit;

import java.util.List;

/**
 * Action that passes the received list to {@link UnsubscribeDataTypesObservable#logList(List)}.
 */
final class DataListHandler implements rx.functions.Action1
{
    private static final DataListHandler INSTANCE = new DataListHandler();

    private DataListHandler()
    {
    }


    public static rx.functions.Action1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(final Object list)
    {
        UnsubscribeDataTypesObservable.logList((List) list);
    }
}
