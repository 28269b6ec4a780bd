package co.sytenia.android.activity;

import co.sytenia.android.data.activity.ActivityDatabase;
import co.sytenia.android.data.activity.LocationRecord;

import com.b.a.a.c;

final class LocationRecordSaver implements c {

    private final ActivityDatabase store;

    private LocationRecordSaver(ActivityDatabase store) {
        this.store = store;
    }

    public static c of(ActivityDatabase store) {
        return new LocationRecordSaver(store);
    }

    @Override
    public void a(Object record) {
        // The cast selects the LocationRecord overload of store.a; any other argument type throws
        // ClassCastException.
        store.a((LocationRecord)record);
    }

}
