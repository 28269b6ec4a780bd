package co.sytenia.android.google.fit;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;

import rx.functions.Func2;

/**
 * The zip combiner in subscribeAll. It pairs the activity sample type (first) with the location
 * sample type (second) into a two-element ArrayList through combineTypes, keeping that order.
 */
final class MergeTypesFunc implements Func2<DataType, DataType, ArrayList<DataType>> {

    private static final MergeTypesFunc INSTANCE = new MergeTypesFunc();

    private MergeTypesFunc() {
    }

    public static Func2<DataType, DataType, ArrayList<DataType>> instance() {
        return INSTANCE;
    }

    @Override
    public ArrayList<DataType> call(final DataType first, final DataType second) {
        return SubscriptionDataTypesObservable.combineTypes(first, second);
    }
}
