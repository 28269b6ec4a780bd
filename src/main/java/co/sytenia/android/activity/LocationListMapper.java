/*
 * Shared, stateless function that turns each incoming List into a Stream of its elements via
 * Stream.of, so it can serve as a flatMap mapper over lists.
 */
package co.sytenia.android.activity;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import java.util.List;

final class LocationListMapper implements Function {

    private static final LocationListMapper INSTANCE = new LocationListMapper();

    private LocationListMapper() { }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object t) { return Stream.of((List)t); }

}
