/*
 * Consumer that persists each LocationRecord it receives to the ActivityDatabase given to of. It
 * behaves the same as LocationRecordWriter, with one persist call per record.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.activity.ActivityDatabase;
import co.sytenia.android.data.activity.LocationRecord;

import com.annimon.stream.function.Consumer;

final class LocationRecordSaver implements Consumer {

    private final ActivityDatabase store;

    private LocationRecordSaver(ActivityDatabase store) {
        this.store = store;
    }

    public static Consumer of(ActivityDatabase store) {
        return new LocationRecordSaver(store);
    }

    @Override
    public void accept(Object record) {
        store.persist((LocationRecord)record);
    }

}
