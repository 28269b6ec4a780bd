package co.sytenia.android.testing;

import android.content.Context;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.SquidDatabase;
import com.yahoo.squidb.sql.Query;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/** What the data-layer tests share: subscribing like a screen does, and counting cached rows. */
public final class DataSupport {

    private DataSupport() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The values and the error an observable delivered on the main thread, as a screen sees them. */
    public static final class Recorder<T> {
        public final List<T> values = new ArrayList<>();
        public Throwable error;
        public boolean completed;

        public T last() {
            return values.isEmpty() ? null : values.get(values.size() - 1);
        }
    }

    public static <T> Recorder<T> record(Observable<T> observable) {
        Recorder<T> r = new Recorder<>();
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(r.values::add, e -> r.error = e, () -> r.completed = true);
        return r;
    }

    /** Number of rows of the model's table. */
    public static int rows(SquidDatabase db, Class<? extends AbstractModel> model) {
        try (SquidCursor<?> cursor = db.query(model, Query.select())) {
            return cursor.getCount();
        }
    }
}
