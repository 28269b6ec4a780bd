/*
 * Stream sink that writes each LocationRecord through ActivityDatabase.persist on the store fixed
 * at construction. Any input that is not a LocationRecord fails with ClassCastException before
 * reaching the store.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.activity.ActivityDatabase;
import co.sytenia.android.data.activity.LocationRecord;

import com.annimon.stream.function.Consumer;

final class LocationRecordWriter implements Consumer {

    private final ActivityDatabase store;

    private LocationRecordWriter(ActivityDatabase store) {
        this.store = store;
    }

    public static Consumer of(ActivityDatabase store) {
        return new LocationRecordWriter(store);
    }

    @Override
    public void accept(Object record) {
        store.persist((LocationRecord)record);
    }

}
