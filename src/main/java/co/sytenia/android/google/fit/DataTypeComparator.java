/*
 * Stateless shared rx Func2 that casts both arguments to DataType and returns whatever
 * UnsubscribeDataTypesObservable.combineTypes gives for the pair; an argument of any other type
 * throws ClassCastException.
 */
package co.sytenia.android.google.fit;

import com.google.android.gms.fitness.data.DataType;

/**
 * Function that passes two data types to {@link UnsubscribeDataTypesObservable#combineTypes}.
 */
final class DataTypeComparator implements rx.functions.Func2
{
    private static final DataTypeComparator INSTANCE = new DataTypeComparator();

    private DataTypeComparator()
    {
    }


    public static rx.functions.Func2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(final Object o, final Object o2)
    {
        return UnsubscribeDataTypesObservable.combineTypes((DataType) o, (DataType) o2);
    }
}
