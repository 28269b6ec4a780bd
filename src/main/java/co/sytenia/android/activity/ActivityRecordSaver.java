/*
 * Consumer that writes each ActivityRecord it receives through ActivityDatabase.persist. The store
 * is fixed when the saver is built, and each accepted record is persisted with one call.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.activity.ActivityDatabase;
import co.sytenia.android.data.activity.ActivityRecord;

import com.annimon.stream.function.Consumer;

final class ActivityRecordSaver implements Consumer {

    private final ActivityDatabase store;

    private ActivityRecordSaver(ActivityDatabase store) {
        this.store = store;
    }

    public static Consumer of(ActivityDatabase store) {
        return new ActivityRecordSaver(store);
    }

    @Override
    public void accept(Object record) {
        store.persist((ActivityRecord) record);
    }

}
